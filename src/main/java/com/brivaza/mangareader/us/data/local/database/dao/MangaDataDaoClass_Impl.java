/*
 * Stores, updates, deletes and reads rows of the manga_data table, turning each MangaData object
 * into the sixteen table columns and each cursor row back into an object. Writes go through
 * adapters that are built once in the constructor. Each one runs its statement inside a database
 * transaction that is committed only if no exception escapes. Reads come in two forms: getById
 * queries at once on the calling thread, while the other queries are wrapped in an RxJava Single
 * that runs the SQL each time it is subscribed. Several write methods defer to superclass logic
 * and only add a surrounding transaction, so that logic commits or rolls back as one unit.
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

import com.brivaza.mangareader.us.data.model.local.MangaData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MangaDataDaoClass_Impl extends MangaDataDaoClass {
  // Database every adapter and query in this class runs against; it also opens, commits and ends
  // the transactions around each write.
  private final RoomDatabase __db;

  // Insert adapter that skips rows whose key already exists (INSERT OR IGNORE), so an existing row
  // keeps all its stored values.
  private final EntityInsertionAdapter<MangaData> __insertionAdapterOfMangaData;

  // Insert adapter that overwrites an existing row with the same key (INSERT OR REPLACE), so every
  // stored column takes the incoming object's value.
  private final EntityInsertionAdapter<MangaData> __insertionAdapterOfMangaDataFromLocal;

  // Delete adapter that matches rows by id only; the other fields of the passed object play no
  // part.
  private final EntityDeletionOrUpdateAdapter<MangaData> __deletionAdapterOfMangaData;

  // Update adapter that rewrites all sixteen columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<MangaData> __updateAdapterOfMangaData;

  // Reusable DELETE statement with no arguments, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter up front against the same database, so later calls only bind values and
  // run the statements.
  public MangaDataDaoClass_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMangaData = new EntityInsertionAdapter<MangaData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 16 follow the column list in this exact order, and bind below
        // fills them by the same numbers; adding or reordering a column means changing both places
        // together.
        return "INSERT OR IGNORE INTO `manga_data` (`id`,`isLiked`,`timeLiked`,`lastReadMangaTime`,`lastReadChapterNumber`,`title`,`artist`,`author`,`categories`,`chapterLength`,`description`,`image`,`created`,`status`,`lastChapterUpdated`,`hits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaData value) {
        // String columns are nullable, so a null getter value is bound as SQL NULL. A null id
        // stored this way cannot later be found by an equality lookup such as findById.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Numeric fields are bound as they are, with no null checks.
        stmt.bindLong(2, value.getIsLiked());
        stmt.bindLong(3, value.getTimeLiked());
        stmt.bindLong(4, value.getLastReadMangaTime());
        // The chapter number is bound as a double. A value such as 12.5f widens to 12.5, which
        // reads back as 12.5f through getFloat in the queries.
        stmt.bindDouble(5, value.getLastReadChapterNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArtist());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategories());
        }
        stmt.bindLong(10, value.getChapterLength());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
        stmt.bindLong(13, value.getCreated());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getLastChapterUpdated());
        stmt.bindLong(16, value.getHits());
      }
    };
    // Same sixteen-column binding as the ignoring adapter; only the conflict clause differs, so
    // both bind methods must be kept in step.
    this.__insertionAdapterOfMangaDataFromLocal = new EntityInsertionAdapter<MangaData>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict SQLite deletes the old row before inserting this one. Any column not
        // filled here would therefore be lost rather than kept.
        return "INSERT OR REPLACE INTO `manga_data` (`id`,`isLiked`,`timeLiked`,`lastReadMangaTime`,`lastReadChapterNumber`,`title`,`artist`,`author`,`categories`,`chapterLength`,`description`,`image`,`created`,`status`,`lastChapterUpdated`,`hits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIsLiked());
        stmt.bindLong(3, value.getTimeLiked());
        stmt.bindLong(4, value.getLastReadMangaTime());
        stmt.bindDouble(5, value.getLastReadChapterNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArtist());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategories());
        }
        stmt.bindLong(10, value.getChapterLength());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
        stmt.bindLong(13, value.getCreated());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getLastChapterUpdated());
        stmt.bindLong(16, value.getHits());
      }
    };
    this.__deletionAdapterOfMangaData = new EntityDeletionOrUpdateAdapter<MangaData>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a row is removed when its id matches the object's id. If no row
        // matches, nothing changes and no error is raised.
        return "DELETE FROM `manga_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMangaData = new EntityDeletionOrUpdateAdapter<MangaData>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the first sixteen set the new column values and the seventeenth
        // selects the row by id. Because index 1 and index 17 receive the same id, the key itself
        // is never changed by this statement.
        return "UPDATE OR ABORT `manga_data` SET `id` = ?,`isLiked` = ?,`timeLiked` = ?,`lastReadMangaTime` = ?,`lastReadChapterNumber` = ?,`title` = ?,`artist` = ?,`author` = ?,`categories` = ?,`chapterLength` = ?,`description` = ?,`image` = ?,`created` = ?,`status` = ?,`lastChapterUpdated` = ?,`hits` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIsLiked());
        stmt.bindLong(3, value.getTimeLiked());
        stmt.bindLong(4, value.getLastReadMangaTime());
        stmt.bindDouble(5, value.getLastReadChapterNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArtist());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategories());
        }
        stmt.bindLong(10, value.getChapterLength());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
        stmt.bindLong(13, value.getCreated());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getLastChapterUpdated());
        stmt.bindLong(16, value.getHits());
        // Binds the WHERE id the same way as index 1, including NULL for a missing id. In SQL, id
        // = NULL is never true, so such an object updates no row.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // The statement is shared and reused across calls; acquire and release in deleteAll bracket
    // each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM manga_data";
        return _query;
      }
    };
  }

  // Inserts one object and returns the SQLite row id. When the ignore clause skips a duplicate
  // key, the returned value is -1 instead of a row id.
  @Override
  public long insert(final MangaData mangaData) {
    // Throws if called inside a suspending transaction, because this blocking call cannot take
    // part in one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or executing throws, the commit flag below is never set, and endTransaction in
      // the finally block rolls back.
      long _result = __insertionAdapterOfMangaData.insertAndReturnId(mangaData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one object and returns the row id of the row written. Unlike insert, an
  // existing id does not produce -1 here, because the old row is replaced.
  @Override
  public long insertFromLocal(final MangaData mangaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMangaDataFromLocal.insertAndReturnId(mangaData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a list in one transaction and returns one row id per element, in list order, with -1
  // for each element skipped as a duplicate. For example, if only the second of two ids already
  // exists, the result is [rowid, -1].
  @Override
  public List<Long> insertAll(final List<MangaData> mangaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is written within the one transaction opened above, so an exception on any
      // element rolls back all elements written before it.
      List<Long> _result = __insertionAdapterOfMangaData.insertAndReturnIdsList(mangaData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of insertFromLocal. The whole list is written in one transaction, and each element
  // replaces any existing row with its id.
  @Override
  public List<Long> insertAllFromLocal(final List<MangaData> mangaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order. If the list has the same id twice, the later
      // element replaces the earlier one.
      List<Long> _result = __insertionAdapterOfMangaDataFromLocal.insertAndReturnIdsList(mangaData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this object's id inside its own transaction; the number of rows affected
  // is not returned.
  @Override
  public void delete(final MangaData mangaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the statement throws, the transaction is left unmarked and the finally block rolls it
      // back.
      __deletionAdapterOfMangaData.handle(mangaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with the object's id. An id with no stored row leaves the table unchanged and
  // gives no error.
  @Override
  public void update(final MangaData mangaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under the abort conflict rule, a constraint failure throws. The transaction is then not
      // marked successful and is rolled back.
      __updateAdapterOfMangaData.handle(mangaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every element of the list in one transaction, so a failure on any element undoes the
  // updates already applied to earlier ones.
  @Override
  public void update(final List<MangaData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are applied in list order; if two elements share an id, the later one's values
      // are what remain stored.
      __updateAdapterOfMangaData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass upsert in a transaction so its steps commit together or not at all.
  // Because transactions nest, any writes it makes through this object's own methods join this
  // outer transaction.
  @Override
  public void upsert(final MangaData mangaData) {
    __db.beginTransaction();
    try {
      // If the superclass call throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back whatever it had already written.
      super.upsert(mangaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass logic for recording the chapter number and read time inside one
  // transaction, so its reads and writes for this id see and leave a single consistent state.
  @Override
  public void setLatestChapterReading(final String mangaId, final float chapterNumber,
      final long readTime) {
    __db.beginTransaction();
    try {
      super.setLatestChapterReading(mangaId, chapterNumber, readTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass history-clearing logic for one id in a transaction; an exception from it
  // rolls back every change it made.
  @Override
  public void clearHistory(final String mangaId) {
    __db.beginTransaction();
    try {
      super.clearHistory(mangaId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass batch upsert in a single outer transaction, so the whole list is applied
  // or none of it is.
  @Override
  public void upsertAll(final List<MangaData> mangaData) {
    __db.beginTransaction();
    try {
      super.upsertAll(mangaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of manga_data in one transaction; an empty table simply leaves zero rows
  // affected.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and given back only after the
    // transaction ends, so it stays held for the full duration of this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the statement for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a Single that loads the one row with this id. Each subscription runs the query again.
  // The Single errors with EmptyResultSetException, instead of emitting a value, when no row
  // matches.
  @Override
  public Single<MangaData> findById(final String id) {
    final String _sql = "SELECT * FROM manga_data WHERE id = ? LIMIT 1";
    // Acquires a query holder with room for one argument; the id is bound once here and reused by
    // every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since id = NULL never matches, the Single then fails with
    // the empty-result exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable runs only when the Single is subscribed, on whatever scheduler the subscriber
    // uses, not when findById is called.
    return RxRoom.createSingle(new Callable<MangaData>() {
      @Override
      public MangaData call() throws Exception {
        // The last two arguments run the query without a cancellation signal and without copying
        // the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so a missing column throws instead of reading
          // the wrong field. The same name-to-setter mapping is repeated in each query method
          // below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfTimeLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLiked");
          final int _cursorIndexOfLastReadMangaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMangaTime");
          final int _cursorIndexOfLastReadChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadChapterNumber");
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
          final MangaData _result;
          // LIMIT 1 means at most one row comes back, so only moveToFirst is needed. A false
          // result leaves the object null, which is then handled below.
          if(_cursor.moveToFirst()) {
            _result = new MangaData();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpIsLiked;
            _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
            _result.setIsLiked(_tmpIsLiked);
            final long _tmpTimeLiked;
            _tmpTimeLiked = _cursor.getLong(_cursorIndexOfTimeLiked);
            _result.setTimeLiked(_tmpTimeLiked);
            final long _tmpLastReadMangaTime;
            _tmpLastReadMangaTime = _cursor.getLong(_cursorIndexOfLastReadMangaTime);
            _result.setLastReadMangaTime(_tmpLastReadMangaTime);
            final float _tmpLastReadChapterNumber;
            // The chapter number is read as a float, matching the double bound by the adapters;
            // values such as 3.0 or 12.5 round-trip exactly.
            _tmpLastReadChapterNumber = _cursor.getFloat(_cursorIndexOfLastReadChapterNumber);
            _result.setLastReadChapterNumber(_tmpLastReadChapterNumber);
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
          // Converts "no row" into an error, so Single subscribers get onError with the SQL text
          // rather than a null value, which a Single cannot emit.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when the empty-result exception is
          // thrown.
          _cursor.close();
        }
      }

      // The query holder is released only when this callable is finalized, because repeated
      // subscriptions keep reusing the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous lookup by id on the calling thread. Unlike findById, it returns null when no row
  // matches instead of raising an error.
  @Override
  public MangaData getById(final String id) {
    final String _sql = "SELECT * FROM manga_data WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Refuses to run inside a suspending transaction, because the query below blocks the thread
    // until it finishes.
    __db.assertNotSuspendingTransaction();
    // The query runs right away, so the caller must be on a thread where blocking database work is
    // allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfTimeLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLiked");
      final int _cursorIndexOfLastReadMangaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMangaTime");
      final int _cursorIndexOfLastReadChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadChapterNumber");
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
      final MangaData _result;
      if(_cursor.moveToFirst()) {
        _result = new MangaData();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIsLiked;
        _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
        _result.setIsLiked(_tmpIsLiked);
        final long _tmpTimeLiked;
        _tmpTimeLiked = _cursor.getLong(_cursorIndexOfTimeLiked);
        _result.setTimeLiked(_tmpTimeLiked);
        final long _tmpLastReadMangaTime;
        _tmpLastReadMangaTime = _cursor.getLong(_cursorIndexOfLastReadMangaTime);
        _result.setLastReadMangaTime(_tmpLastReadMangaTime);
        final float _tmpLastReadChapterNumber;
        _tmpLastReadChapterNumber = _cursor.getFloat(_cursorIndexOfLastReadChapterNumber);
        _result.setLastReadChapterNumber(_tmpLastReadChapterNumber);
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
      // Null when the cursor had no first row, for example when the id is not stored or the id
      // argument is null.
      return _result;
    } finally {
      _cursor.close();
      // The query holder is released as soon as this single use ends, since nothing else keeps a
      // reference to it.
      _statement.release();
    }
  }

  // Returns a Single with all liked rows, most recently liked first. An empty table or no liked
  // rows yields an empty list, not an error.
  @Override
  public Single<List<MangaData>> findFavouriteManga() {
    // Only rows whose isLiked equals exactly 1 are returned; a row with isLiked 0 or 2 is left
    // out. Rows are ordered by timeLiked, so one liked at 200 comes before one liked at 100.
    final String _sql = "SELECT * FROM manga_data WHERE isLiked = 1 ORDER BY timeLiked DESC";
    // No arguments are bound here, so this holder is created with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MangaData>>() {
      @Override
      public List<MangaData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfTimeLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLiked");
          final int _cursorIndexOfLastReadMangaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMangaTime");
          final int _cursorIndexOfLastReadChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadChapterNumber");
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
          // The list is sized to the row count up front so adding each row never has to grow it; a
          // count of 0 gives an empty list.
          final List<MangaData> _result = new ArrayList<MangaData>(_cursor.getCount());
          // moveToNext starts before the first row, so each row, including the first, is visited
          // exactly once, in the order the SQL sorted them.
          while(_cursor.moveToNext()) {
            final MangaData _item;
            _item = new MangaData();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLiked;
            _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
            _item.setIsLiked(_tmpIsLiked);
            final long _tmpTimeLiked;
            _tmpTimeLiked = _cursor.getLong(_cursorIndexOfTimeLiked);
            _item.setTimeLiked(_tmpTimeLiked);
            final long _tmpLastReadMangaTime;
            _tmpLastReadMangaTime = _cursor.getLong(_cursorIndexOfLastReadMangaTime);
            _item.setLastReadMangaTime(_tmpLastReadMangaTime);
            final float _tmpLastReadChapterNumber;
            _tmpLastReadChapterNumber = _cursor.getFloat(_cursorIndexOfLastReadChapterNumber);
            _item.setLastReadChapterNumber(_tmpLastReadChapterNumber);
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
          // A fresh list is built on every subscription, so emitted lists are never shared between
          // subscribers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on finalization, for the same reason as in findById: every later
      // subscription reruns this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Single with every row that has a non-zero last-read time, newest read first, as an
  // empty list when there are none.
  @Override
  public Single<List<MangaData>> findHistoryManga() {
    // A lastReadMangaTime of 0 marks a row as not in history; any other value includes it. For
    // example, rows read at 500 and 300 come back in that order, and a row with 0 is excluded.
    final String _sql = "SELECT * FROM manga_data WHERE lastReadMangaTime != 0 ORDER BY lastReadMangaTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MangaData>>() {
      @Override
      public List<MangaData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfTimeLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLiked");
          final int _cursorIndexOfLastReadMangaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMangaTime");
          final int _cursorIndexOfLastReadChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadChapterNumber");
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
          // Same row-to-object mapping as the other list queries; a row count of 0 produces an
          // empty list.
          final List<MangaData> _result = new ArrayList<MangaData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MangaData _item;
            _item = new MangaData();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLiked;
            _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
            _item.setIsLiked(_tmpIsLiked);
            final long _tmpTimeLiked;
            _tmpTimeLiked = _cursor.getLong(_cursorIndexOfTimeLiked);
            _item.setTimeLiked(_tmpTimeLiked);
            final long _tmpLastReadMangaTime;
            _tmpLastReadMangaTime = _cursor.getLong(_cursorIndexOfLastReadMangaTime);
            _item.setLastReadMangaTime(_tmpLastReadMangaTime);
            final float _tmpLastReadChapterNumber;
            _tmpLastReadChapterNumber = _cursor.getFloat(_cursorIndexOfLastReadChapterNumber);
            _item.setLastReadChapterNumber(_tmpLastReadChapterNumber);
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

  // Returns a Single with every stored row and no WHERE or ORDER BY, so the list order is whatever
  // SQLite's scan yields.
  @Override
  public Single<List<MangaData>> loadAll() {
    // With no filter the whole table is read into memory on each subscription, so the list size
    // grows with the table.
    final String _sql = "SELECT * FROM manga_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MangaData>>() {
      @Override
      public List<MangaData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfTimeLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLiked");
          final int _cursorIndexOfLastReadMangaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMangaTime");
          final int _cursorIndexOfLastReadChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadChapterNumber");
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
          // Capacity comes from the cursor count, so a table of n rows allocates room for n
          // objects at once.
          final List<MangaData> _result = new ArrayList<MangaData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MangaData _item;
            _item = new MangaData();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLiked;
            _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
            _item.setIsLiked(_tmpIsLiked);
            final long _tmpTimeLiked;
            _tmpTimeLiked = _cursor.getLong(_cursorIndexOfTimeLiked);
            _item.setTimeLiked(_tmpTimeLiked);
            final long _tmpLastReadMangaTime;
            _tmpLastReadMangaTime = _cursor.getLong(_cursorIndexOfLastReadMangaTime);
            _item.setLastReadMangaTime(_tmpLastReadMangaTime);
            final float _tmpLastReadChapterNumber;
            _tmpLastReadChapterNumber = _cursor.getFloat(_cursorIndexOfLastReadChapterNumber);
            _item.setLastReadChapterNumber(_tmpLastReadChapterNumber);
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

  // Returns a Single with rows whose categories text contains the given string anywhere, as an
  // empty list when none match.
  @Override
  public Single<List<MangaData>> getByCategory(final String category) {
    // The argument is wrapped in % wildcards, which makes this a substring test. For example,
    // "act" matches "Action, Drama", because SQLite's LIKE ignores ASCII letter case. A % or _
    // inside the argument also acts as a wildcard.
    final String _sql = "SELECT * FROM manga_data WHERE categories LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as SQL NULL. Concatenating NULL gives NULL and LIKE NULL is never
    // true, so the Single emits an empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // The bound category is fixed when getByCategory is called; later subscriptions rerun the same
    // search with that value.
    return RxRoom.createSingle(new Callable<List<MangaData>>() {
      @Override
      public List<MangaData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfTimeLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLiked");
          final int _cursorIndexOfLastReadMangaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMangaTime");
          final int _cursorIndexOfLastReadChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadChapterNumber");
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
          // Each matching row becomes a new MangaData added in cursor order; rows whose categories
          // column is NULL never match LIKE and so never appear.
          final List<MangaData> _result = new ArrayList<MangaData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MangaData _item;
            _item = new MangaData();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLiked;
            _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
            _item.setIsLiked(_tmpIsLiked);
            final long _tmpTimeLiked;
            _tmpTimeLiked = _cursor.getLong(_cursorIndexOfTimeLiked);
            _item.setTimeLiked(_tmpTimeLiked);
            final long _tmpLastReadMangaTime;
            _tmpLastReadMangaTime = _cursor.getLong(_cursorIndexOfLastReadMangaTime);
            _item.setLastReadMangaTime(_tmpLastReadMangaTime);
            final float _tmpLastReadChapterNumber;
            _tmpLastReadChapterNumber = _cursor.getFloat(_cursorIndexOfLastReadChapterNumber);
            _item.setLastReadChapterNumber(_tmpLastReadChapterNumber);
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
          // The cursor is closed after each run, while the query holder stays alive for later
          // subscriptions until this callable is finalized.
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
