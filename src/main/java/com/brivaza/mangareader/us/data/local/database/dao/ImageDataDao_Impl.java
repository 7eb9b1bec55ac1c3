/*
 * Implements ImageDataDao over the RoomDatabase handle given to the constructor. insertAll writes
 * pages in one transaction through an INSERT OR REPLACE adapter. loadAllByChapter binds the
 * chapter id into a pooled query and returns a Single whose callable reads each row into an
 * ImageData, in page-number order.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivaza.mangareader.us.data.model.local.ImageData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDataDao_Impl implements ImageDataDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ImageData> __insertionAdapterOfImageData;

	public ImageDataDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		// The adapter pairs the SQL text with bind, which fills the four placeholders by position,
		// so the column list in createQuery and the indexes in bind must change together.
		this.__insertionAdapterOfImageData = new EntityInsertionAdapter<ImageData>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `image_data` (`id`,`chapterId`,`number`,`url`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ImageData value) {
				// A null id, chapter id or url is stored as SQL NULL, while number, an int, is
				// always bound.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getChapterId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getChapterId());
				}
				stmt.bindLong(3, value.getNumber());
				if (value.getUrl() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getUrl());
				}
			}
		};
	}

	@Override
	public void insertAll(List<ImageData> list) {
		// One transaction covers the whole list: if any row throws, setTransactionSuccessful is
		// skipped and endTransaction rolls back every row already written.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfImageData.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Single<List<ImageData>> loadAllByChapter(String chapterId) {
		final String _sql = "SELECT * FROM image_data WHERE chapterId = ? ORDER BY number ASC";
		// The statement is pooled and has room for one argument; it is released in finalize and
		// not after the query, because each new subscription runs call again with it.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// With a null chapter id the WHERE clause compares against NULL, which SQL never treats as
		// equal, so the list comes back empty.
		if (chapterId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, chapterId);
		}
		return RxRoom.createSingle(new Callable<List<ImageData>>() {
			@Override
			public List<ImageData> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
					final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
					final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
					// An unknown chapter id gives an empty list, not an error.
					final List<ImageData> _result = new ArrayList<ImageData>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final ImageData _item;
						_item = new ImageData();
						final String _tmpId;
						_tmpId = _cursor.getString(_cursorIndexOfId);
						_item.setId(_tmpId);
						final String _tmpChapterId;
						_tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
						_item.setChapterId(_tmpChapterId);
						final int _tmpNumber;
						_tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
						_item.setNumber(_tmpNumber);
						final String _tmpUrl;
						_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
						_item.setUrl(_tmpUrl);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
