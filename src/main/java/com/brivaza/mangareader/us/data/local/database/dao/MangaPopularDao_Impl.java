/*
 * Stores and reads MangaPopular rows in the manga_popular table through a Room database. Writes
 * run synchronously inside a transaction, while reads come back as RxJava Singles whose query runs
 * when they are subscribed to. The constructor builds three reusable statements tied to the
 * database: an insert-or-replace adapter that binds twelve columns, a delete-by-id adapter, and a
 * shared delete-all statement. Each read maps cursor rows to new MangaPopular objects through
 * setters, finding the column positions by name.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivaza.mangareader.us.data.model.local.MangaPopular;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MangaPopularDao_Impl implements MangaPopularDao {
	// Database that every adapter, shared statement and query in this class runs against; it also
	// owns the transactions.
	private final RoomDatabase __db;

	// Because the SQL uses OR REPLACE, a row that conflicts on a unique key replaces the stored
	// row instead of failing the insert.
	private final EntityInsertionAdapter<MangaPopular> __insertionAdapterOfMangaPopular;

	private final EntityDeletionOrUpdateAdapter<MangaPopular> __deletionAdapterOfMangaPopular;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public MangaPopularDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfMangaPopular = new EntityInsertionAdapter<MangaPopular>(__db) {
			@Override
			public String createQuery() {
				// Placeholder order must match the bind positions below: 1 is id, 12 is hits.
				return "INSERT OR REPLACE INTO `manga_popular` (`id`,`title`,`artist`,`author`,`categories`,`chapterLength`,`description`,`image`,`created`,`status`,`lastChapterUpdated`,`hits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, MangaPopular value) {
				// Nullable text fields are bound as SQL NULL when the getter returns null, so
				// bindString is never given null.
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
				// Numeric fields are bound with bindLong and no null check; int values widen to
				// long.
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
				stmt.bindLong(9, value.getCreated());
				stmt.bindLong(10, value.getStatus());
				stmt.bindLong(11, value.getLastChapterUpdated());
				stmt.bindLong(12, value.getHits());
			}
		};
		// Matches rows only by id, so the other fields of the passed entity do not affect what
		// gets deleted.
		this.__deletionAdapterOfMangaPopular = new EntityDeletionOrUpdateAdapter<MangaPopular>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `manga_popular` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, MangaPopular value) {
				// A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity
				// deletes nothing.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
			}
		};
		// The statement is compiled once and lent out through acquire and release, so repeated
		// deleteAll calls reuse it.
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM manga_popular";
				return _query;
			}
		};
	}

	@Override
	public void insert(MangaPopular mangaPopular) {
		// Room throws here if the call is made inside a coroutine-style suspending transaction,
		// which this blocking write would not join.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfMangaPopular.insert(mangaPopular);
			// The transaction is marked successful only after the write returns; if the write
			// throws, endTransaction in finally rolls it back.
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertAll(List<MangaPopular> list) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list is written in one transaction, so a failure on any element leaves
			// none of them stored.
			__insertionAdapterOfMangaPopular.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(MangaPopular mangaPopular) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// handle returns the number of deleted rows, but that count is dropped here.
			__deletionAdapterOfMangaPopular.handle(mangaPopular);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction starts and released in finally after it
		// ends, so it goes back to the pool even when the delete throws.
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
	public Single<MangaPopular> findById(int id) {
		// LIMIT 1 means at most one row is read, even if several rows share the id.
		final String _sql = "SELECT * FROM manga_popular WHERE id = ? LIMIT 1";
		// The id is bound once, here, so every later subscription to the returned Single reruns
		// the query with this same id.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		return RxRoom.createSingle(new Callable<MangaPopular>() {
			@Override
			public MangaPopular call() throws Exception {
				// false means the cursor is not copied into memory first; null means there is no
				// cancellation signal.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column positions are looked up by name, so column order in the table does
					// not matter; a missing column throws before any row is read.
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
					final MangaPopular _result;
					// moveToFirst returns false when the query matched no row, which leaves
					// _result null.
					if (_cursor.moveToFirst()) {
						_result = new MangaPopular();
						final String _tmpId;
						_tmpId = _cursor.getString(_cursorIndexOfId);
						_result.setId(_tmpId);
						final String _tmpTitle;
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						_result.setTitle(_tmpTitle);
						final String _tmpArtist;
						_tmpArtist = _cursor.getString(_cursorIndexOfArtist);
						_result.setArtist(_tmpArtist);
						final String _tmpAuthor;
						_tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
						_result.setAuthor(_tmpAuthor);
						final String _tmpCategories;
						_tmpCategories = _cursor.getString(_cursorIndexOfCategories);
						_result.setCategories(_tmpCategories);
						final int _tmpChapterLength;
						_tmpChapterLength = _cursor.getInt(_cursorIndexOfChapterLength);
						_result.setChapterLength(_tmpChapterLength);
						final String _tmpDescription;
						_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
						_result.setDescription(_tmpDescription);
						final String _tmpImage;
						_tmpImage = _cursor.getString(_cursorIndexOfImage);
						_result.setImage(_tmpImage);
						final long _tmpCreated;
						_tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
						_result.setCreated(_tmpCreated);
						final int _tmpStatus;
						_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
						_result.setStatus(_tmpStatus);
						final long _tmpLastChapterUpdated;
						_tmpLastChapterUpdated = _cursor.getLong(_cursorIndexOfLastChapterUpdated);
						_result.setLastChapterUpdated(_tmpLastChapterUpdated);
						final long _tmpHits;
						_tmpHits = _cursor.getLong(_cursorIndexOfHits);
						_result.setHits(_tmpHits);
					} else {
						_result = null;
					}
					// A Single cannot emit null, so an empty result becomes an error. For example,
					// findById(5) with no matching row calls the subscriber's onError with
					// EmptyResultSetException.
					if (_result == null) {
						throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
					}
					return _result;
				} finally {
					// The cursor is closed whether mapping succeeds or throws.
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public Single<List<MangaPopular>> loadAll() {
		final String _sql = "SELECT * FROM manga_popular";
		// No placeholders, so no argument slots are reserved.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createSingle(new Callable<List<MangaPopular>>() {
			@Override
			public List<MangaPopular> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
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
					// The list is sized to the row count, and an empty table gives an empty list
					// rather than an error.
					final List<MangaPopular> _result = new ArrayList<MangaPopular>(_cursor.getCount());
					// The cursor starts before the first row, so moveToNext visits each row
					// exactly once.
					while (_cursor.moveToNext()) {
						final MangaPopular _item;
						_item = new MangaPopular();
						final String _tmpId;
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
				_statement.release();
			}
		});
	}
}
