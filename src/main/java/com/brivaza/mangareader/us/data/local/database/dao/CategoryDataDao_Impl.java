/*
 * Implements CategoryDataDao against the database passed in. Writes run synchronously inside a
 * transaction: inserts go through one INSERT OR REPLACE adapter and deleteAll reuses one shared
 * DELETE statement. loadAll defers its query until subscription and maps each cursor row into a
 * new CategoryData.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivaza.mangareader.us.data.model.local.CategoryData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDataDao_Impl implements CategoryDataDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<CategoryData> __insertionAdapterOfCategoryData;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public CategoryDataDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfCategoryData = new EntityInsertionAdapter<CategoryData>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `category_data` (`id`,`name`,`totalManga`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CategoryData value) {
				// A null id is bound as NULL, which the NOT NULL id column rejects, so the insert
				// throws and the transaction rolls back.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
				stmt.bindLong(3, value.getTotalManga());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM category_data";
				return _query;
			}
		};
	}

	@Override
	public void insert(CategoryData categoryData) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfCategoryData.insert(categoryData);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertAll(List<CategoryData> list) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list is written in one transaction, so a failing row undoes the rows
			// before it; an empty list commits nothing.
			__insertionAdapterOfCategoryData.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The shared statement is acquired before the transaction and released in finally, so it
		// goes back for reuse even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public Single<List<CategoryData>> loadAll() {
		final String _sql = "SELECT * FROM category_data";
		// Takes zero bind arguments; the pooled query is released in finalize below rather than
		// after each run, so it stays usable for every subscription.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Nothing runs until the Single is subscribed, and each subscription runs the query again.
		return RxRoom.createSingle(new Callable<List<CategoryData>>() {
			@Override
			public List<CategoryData> call() throws Exception {
				// Queries without copying the cursor and without a cancellation signal.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfTotalManga = CursorUtil.getColumnIndexOrThrow(_cursor, "totalManga");
					// Sized to the row count; an empty table gives an empty list, not an error.
					final List<CategoryData> _result = new ArrayList<CategoryData>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final CategoryData _item;
						_item = new CategoryData();
						final String _tmpId;
						_tmpId = _cursor.getString(_cursorIndexOfId);
						_item.setId(_tmpId);
						final String _tmpName;
						_tmpName = _cursor.getString(_cursorIndexOfName);
						_item.setName(_tmpName);
						final int _tmpTotalManga;
						_tmpTotalManga = _cursor.getInt(_cursorIndexOfTotalManga);
						_item.setTotalManga(_tmpTotalManga);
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
