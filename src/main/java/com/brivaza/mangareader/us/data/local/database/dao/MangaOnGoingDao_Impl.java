/*
 * Implements MangaOnGoingDao over a RoomDatabase for the manga_on_going table. Inserts go through
 * one insertion adapter whose INSERT OR REPLACE statement overwrites any row that conflicts on a
 * key. deleteAll runs a shared DELETE statement, and loadAll maps every row back into MangaOnGoing
 * objects. Each write runs inside a transaction that is ended in a finally block, so an exception
 * rolls the change back. The insert and delete statements belong to this instance and are reused
 * across calls.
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

import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MangaOnGoingDao_Impl implements MangaOnGoingDao {
	// Every write checks, begins and ends its transaction on this database, and loadAll queries it
	// only when its Single is subscribed.
	private final RoomDatabase __db;

	// Binds one MangaOnGoing per execution and is shared by insert and insertAll.
	private final EntityInsertionAdapter<MangaOnGoing> __insertionAdapterOfMangaOnGoing;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public MangaOnGoingDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfMangaOnGoing = new EntityInsertionAdapter<MangaOnGoing>(__db) {
			@Override
			public String createQuery() {
				// The twelve columns match the twelve placeholders in order, and bind fills them
				// by index 1 to 12, so adding a column means changing both. With OR REPLACE, a
				// conflicting row is deleted and the new one written, so inserting the same id
				// again overwrites instead of failing.
				return "INSERT OR REPLACE INTO `manga_on_going` (`id`,`title`,`artist`,`author`,`categories`,`chapterLength`,`description`,`image`,`created`,`status`,`lastChapterUpdated`,`hits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, MangaOnGoing value) {
				// Each String field is bound as SQL NULL when it is null, because bindString does
				// not take null.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getTitle() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTitle());
				}
				if (value.getArtist() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getArtist());
				}
				if (value.getAuthor() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getAuthor());
				}
				if (value.getCategories() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getCategories());
				}
				// Primitive fields need no null check. chapterLength is an int widened to long.
				stmt.bindLong(6, value.getChapterLength());
				if (value.getDescription() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getDescription());
				}
				if (value.getImage() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getImage());
				}
				// Placeholders 9 to 12 take created, status, lastChapterUpdated and hits. status
				// is an int widened to long.
				stmt.bindLong(9, value.getCreated());
				stmt.bindLong(10, value.getStatus());
				stmt.bindLong(11, value.getLastChapterUpdated());
				stmt.bindLong(12, value.getHits());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// No WHERE clause, so every row of the table is removed.
				final String _query = "DELETE FROM manga_on_going";
				return _query;
			}
		};
	}

	@Override
	public void insert(MangaOnGoing mangaOnGoing) {
		// Rejects a call made from inside a suspending transaction before any work starts.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfMangaOnGoing.insert(mangaOnGoing);
			// endTransaction commits only if this line was reached. An exception skips it, and
			// endTransaction then rolls back.
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertAll(List<MangaOnGoing> list) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list goes in one transaction, so a failure partway leaves none of it
			// written. An empty list commits no rows.
			__insertionAdapterOfMangaOnGoing.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction and released in finally after it ends,
		// so it goes back to the shared slot even when the delete fails.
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
	public Single<List<MangaOnGoing>> loadAll() {
		final String _sql = "SELECT * FROM manga_on_going";
		// Zero arguments, because the SQL has no placeholders.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Nothing runs until subscription, and each subscription runs call() again with the same
		// statement.
		return RxRoom.createSingle(new Callable<List<MangaOnGoing>>() {
			@Override
			public List<MangaOnGoing> call() throws Exception {
				// The cursor is read in place rather than copied, and it is closed in finally
				// whether mapping succeeds or throws.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Indexes are looked up by name once before the loop, so the column order of
					// SELECT * does not matter. A missing column throws.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
					final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
					final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
					final int _cursorIndexOfChapterLength = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLength");
					final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final int _cursorIndexOfLastChapterUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterUpdated");
					final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
					// getCount presizes the list. An empty table yields an empty list, not an
					// error.
					final List<MangaOnGoing> _result = new ArrayList<MangaOnGoing>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final MangaOnGoing _item;
						_item = new MangaOnGoing();
						final String _tmpId;
						// A NULL column comes back as a null String and is stored as is.
						_tmpId = _cursor.getString(_cursorIndexOfId);
						_item.setId(_tmpId);
						final String _tmpTitle;
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						_item.setTitle(_tmpTitle);
						final String _tmpArtist;
						_tmpArtist = _cursor.getString(_cursorIndexOfArtist);
						_item.setArtist(_tmpArtist);
						final String _tmpAuthor;
						_tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
						_item.setAuthor(_tmpAuthor);
						final String _tmpCategories;
						_tmpCategories = _cursor.getString(_cursorIndexOfCategories);
						_item.setCategories(_tmpCategories);
						final int _tmpChapterLength;
						_tmpChapterLength = _cursor.getInt(_cursorIndexOfChapterLength);
						_item.setChapterLength(_tmpChapterLength);
						final String _tmpDescription;
						_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
						_item.setDescription(_tmpDescription);
						final String _tmpImage;
						_tmpImage = _cursor.getString(_cursorIndexOfImage);
						_item.setImage(_tmpImage);
						final long _tmpCreated;
						_tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
						_item.setCreated(_tmpCreated);
						final int _tmpStatus;
						_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
						_item.setStatus(_tmpStatus);
						final long _tmpLastChapterUpdated;
						_tmpLastChapterUpdated = _cursor.getLong(_cursorIndexOfLastChapterUpdated);
						_item.setLastChapterUpdated(_tmpLastChapterUpdated);
						final long _tmpHits;
						_tmpHits = _cursor.getLong(_cursorIndexOfHits);
						_item.setHits(_tmpHits);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// The pooled query is released only when this Callable is garbage-collected, not
				// after each call, which keeps repeated subscriptions working.
				_statement.release();
			}
		});
	}
}
