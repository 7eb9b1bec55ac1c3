/*
 * Stores and reads ChapterData rows in the chapter_data table of one RoomDatabase. The constructor
 * builds five reusable statement helpers: two insert variants that differ only in conflict policy,
 * a delete by id, an update by id, and a delete of every row. Each write method runs one helper
 * inside a begin, setTransactionSuccessful, end sequence, and the methods that delegate to the
 * superclass only wrap its logic in a transaction. Reads either run at once on the calling thread
 * and return a plain value, or are deferred into an RxJava Single that runs the query on each
 * subscription; both kinds map every cursor row field by field into a new ChapterData.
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

import com.brivaza.mangareader.us.data.model.local.ChapterData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDataDaoClass_Impl extends ChapterDataDaoClass {
  // Shared database handle. Every transaction, query and statement helper below runs against it,
  // and each helper caches its compiled statement for this database.
  private final RoomDatabase __db;

  // Writes all twelve columns with INSERT OR IGNORE, so a row that clashes with an existing key is
  // skipped and the stored row is left untouched. Backs insert and insertAll.
  private final EntityInsertionAdapter<ChapterData> __insertionAdapterOfChapterData;

  // Same column list and binding as the field above but uses INSERT OR REPLACE, so a clashing row
  // is dropped and rewritten. Backs insertFromLocal and insertAllFromLocal.
  private final EntityInsertionAdapter<ChapterData> __insertionAdapterOfChapterData_1;

  // Deletes by the id column only. The other fields of the passed ChapterData play no part.
  private final EntityDeletionOrUpdateAdapter<ChapterData> __deletionAdapterOfChapterData;

  // Rewrites all twelve columns of the row matched by id. Backs both update overloads.
  private final EntityDeletionOrUpdateAdapter<ChapterData> __updateAdapterOfChapterData;

  // A DELETE with no WHERE clause, compiled once and reused by deleteAll through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helpers and runs no SQL. Each helper compiles its statement the first time it
  // is acquired.
  public ChapterDataDaoClass_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterData = new EntityInsertionAdapter<ChapterData>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 follow this column list in exactly this order. The bind method
        // below must use the same positions, so adding or reordering a column means changing both.
        return "INSERT OR IGNORE INTO `chapter_data` (`id`,`downloadStatus`,`downloadTime`,`lastTimeRead`,`lastPageRead`,`totalTimeRead`,`numberPage`,`number`,`chapterCreatedAt`,`mangaId`,`mangaImage`,`mangaTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterData value) {
        // A nullable string is bound with bindNull, which stores SQL NULL, and Android's SQLite
        // cursor hands that back as null through getString on later reads.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Numeric fields are bound without any null check, so they are written as they are, zero
        // included.
        stmt.bindLong(2, value.getDownloadStatus());
        stmt.bindLong(3, value.getDownloadTime());
        stmt.bindLong(4, value.getLastTimeRead());
        stmt.bindLong(5, value.getLastPageRead());
        stmt.bindLong(6, value.getTotalTimeRead());
        stmt.bindLong(7, value.getNumberPage());
        // number is bound as a double, but every read below narrows it back with getFloat, so only
        // float precision survives a round trip.
        stmt.bindDouble(8, value.getNumber());
        stmt.bindLong(9, value.getChapterCreatedAt());
        if (value.getMangaId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMangaId());
        }
        if (value.getMangaImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMangaImage());
        }
        if (value.getMangaTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMangaTitle());
        }
      }
    };
    // Second insertion adapter. It is identical to the first except for the conflict clause in
    // createQuery.
    this.__insertionAdapterOfChapterData_1 = new EntityInsertionAdapter<ChapterData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a clash on a unique key deletes the old row and inserts this one. Every
        // column, including lastTimeRead and lastPageRead, then takes the passed object's values.
        return "INSERT OR REPLACE INTO `chapter_data` (`id`,`downloadStatus`,`downloadTime`,`lastTimeRead`,`lastPageRead`,`totalTimeRead`,`numberPage`,`number`,`chapterCreatedAt`,`mangaId`,`mangaImage`,`mangaTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDownloadStatus());
        stmt.bindLong(3, value.getDownloadTime());
        stmt.bindLong(4, value.getLastTimeRead());
        stmt.bindLong(5, value.getLastPageRead());
        stmt.bindLong(6, value.getTotalTimeRead());
        stmt.bindLong(7, value.getNumberPage());
        stmt.bindDouble(8, value.getNumber());
        stmt.bindLong(9, value.getChapterCreatedAt());
        if (value.getMangaId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMangaId());
        }
        if (value.getMangaImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMangaImage());
        }
        if (value.getMangaTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMangaTitle());
        }
      }
    };
    this.__deletionAdapterOfChapterData = new EntityDeletionOrUpdateAdapter<ChapterData>(__db) {
      @Override
      public String createQuery() {
        // If the id is null, id = NULL matches no row in SQL, so nothing is deleted and no error
        // is raised.
        return "DELETE FROM `chapter_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChapterData = new EntityDeletionOrUpdateAdapter<ChapterData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 13 belongs to the WHERE clause, and SET writes id from the same getter, so
        // the key stays the same. OR ABORT makes a constraint violation fail this statement and
        // throw.
        return "UPDATE OR ABORT `chapter_data` SET `id` = ?,`downloadStatus` = ?,`downloadTime` = ?,`lastTimeRead` = ?,`lastPageRead` = ?,`totalTimeRead` = ?,`numberPage` = ?,`number` = ?,`chapterCreatedAt` = ?,`mangaId` = ?,`mangaImage` = ?,`mangaTitle` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDownloadStatus());
        stmt.bindLong(3, value.getDownloadTime());
        stmt.bindLong(4, value.getLastTimeRead());
        stmt.bindLong(5, value.getLastPageRead());
        stmt.bindLong(6, value.getTotalTimeRead());
        stmt.bindLong(7, value.getNumberPage());
        stmt.bindDouble(8, value.getNumber());
        stmt.bindLong(9, value.getChapterCreatedAt());
        if (value.getMangaId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMangaId());
        }
        if (value.getMangaImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMangaImage());
        }
        if (value.getMangaTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMangaTitle());
        }
        // Binds the id a second time for the WHERE clause. Positions 1 and 13 must both come from
        // getId, or the SET would move a different row's key.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    // Shared statement for deleteAll. acquire hands out the compiled instance and release returns
    // it for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter_data";
        return _query;
      }
    };
  }

  // Inserts one row in its own transaction and returns SQLite's row id, not the string id column.
  // When OR IGNORE skips a duplicate, the returned value is -1.
  @Override
  public long insert(ChapterData item) {
    // Room check that throws if this blocking call is made while a coroutine-based transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChapterData.insertAndReturnId(item);
      // Marking success before endTransaction makes the end commit. If insertAndReturnId throws,
      // this line is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or overwrites one row via OR REPLACE. Unlike insert, it returns no row id.
  @Override
  public void insertFromLocal(ChapterData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterData_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts each item with OR IGNORE in one transaction. It returns one row id per input item in
  // the same order, with -1 for each duplicate skipped, and an empty input gives an empty list.
  @Override
  public List<Long> insertAll(List<ChapterData> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item throws, the loop stops before setTransactionSuccessful, so none of the earlier
      // inserts from this call are kept.
      List<Long> _result = __insertionAdapterOfChapterData.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Like insertAll but with OR REPLACE, so clashing rows are overwritten rather than skipped. Each
  // returned id then refers to a row holding the passed values.
  @Override
  public List<Long> insertAllFromLocal(List<ChapterData> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChapterData_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the item's id. Deleting an id that is not stored changes
  // nothing and does not throw.
  @Override
  public void delete(ChapterData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here.
      __deletionAdapterOfChapterData.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the same id as item. When no such row exists, nothing changes
  // and nothing is inserted.
  @Override
  public void update(ChapterData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChapterData.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update to each item in list order within one transaction, so an exception on any
  // item rolls back the whole batch.
  @Override
  public void update(List<ChapterData> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChapterData.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's upsert inside one transaction, so every statement it issues commits
  // together or rolls back together.
  @Override
  public void upsert(final ChapterData chapterData) {
    __db.beginTransaction();
    try {
      // The qualified super call reaches the abstract class's own implementation instead of
      // recursing into this override.
      ChapterDataDaoClass_Impl.super.upsert(chapterData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapping for the list form. An exception anywhere in the superclass logic
  // rolls back every item of this call.
  @Override
  public void upsertAll(final List<ChapterData> chapterDataList) {
    __db.beginTransaction();
    try {
      ChapterDataDaoClass_Impl.super.upsertAll(chapterDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the superclass with chapterId and time inside one transaction. Any DAO method it
  // calls that begins its own transaction nests inside this one and is only committed when this
  // outer one ends successfully.
  @Override
  public void setLatestChapterReading(final String chapterId, final long time) {
    __db.beginTransaction();
    try {
      ChapterDataDaoClass_Impl.super.setLatestChapterReading(chapterId, time);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper around the superclass method taking chapterId and lastPageRead. What gets
  // written is decided there.
  @Override
  public void setLatestPageReading(final String chapterId, final int lastPageRead) {
    __db.beginTransaction();
    try {
      ChapterDataDaoClass_Impl.super.setLatestPageReading(chapterId, lastPageRead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's handling of chapterId and numberPage so its writes land together or not
  // at all.
  @Override
  public void setNumberPage(final String chapterId, final int numberPage) {
    __db.beginTransaction();
    try {
      ChapterDataDaoClass_Impl.super.setNumberPage(chapterId, numberPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's handling of chapterId and downloadStatus in one transaction, committing
  // only if it returns normally.
  @Override
  public void setDownloadStatus(final String chapterId, final int downloadStatus) {
    __db.beginTransaction();
    try {
      ChapterDataDaoClass_Impl.super.setDownloadStatus(chapterId, downloadStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates the clear for mangaId to the superclass inside one transaction, so a partial clear
  // is never committed if it throws.
  @Override
  public void clearHistory(final String mangaId) {
    __db.beginTransaction();
    try {
      ChapterDataDaoClass_Impl.super.clearHistory(mangaId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of chapter_data in one transaction. The affected-row count from
  // executeUpdateDelete is ignored.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is acquired before the transaction begins and released only after it
    // ends, in the finally block, so it goes back to the helper even when the delete throws.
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

  // Looks up one row by id lazily. Nothing runs until the Single is subscribed, and the query runs
  // again on each subscription.
  @Override
  public Single<ChapterData> findById(final String id) {
    final String _sql = "SELECT * FROM chapter_data WHERE id = ? LIMIT 1";
    // acquire takes a pooled query object sized for one argument. It is released in finalize
    // rather than after the query, because the Single may run the same bound statement more than
    // once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id, the clause becomes id = NULL, which SQL never treats as true, so the Single
    // fails with EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle wraps the callable so that each subscription invokes call once and emits its
    // return value or its exception.
    return RxRoom.createSingle(new Callable<ChapterData>() {
      @Override
      public ChapterData call() throws Exception {
        // false makes the cursor be used directly rather than copied, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read.
          // getColumnIndexOrThrow throws if the table lacks a column, so the entity and this
          // mapping must stay in step.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
          final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
          final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
          final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
          final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
          final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
          final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
          final ChapterData _result;
          // LIMIT 1 yields at most one row. moveToFirst returns false on an empty result, which
          // leaves _result null.
          if(_cursor.moveToFirst()) {
            _result = new ChapterData();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
            _result.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
            _result.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
            _result.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
            _result.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
            _result.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
            final float _tmpNumber;
            // Read with getFloat, so the stored double is narrowed to float before setNumber.
            _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
            _result.setNumber(_tmpNumber);
            _result.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
            _result.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
            _result.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
            _result.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
          } else {
            _result = null;
          }
          // An empty result becomes an error rather than null, because an RxJava Single cannot
          // emit null. Subscribers receive EmptyResultSetException carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the mapping or the empty-result check
          // throws.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable object is garbage-collected, so the
      // Single can keep re-running the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the row of mangaId whose number is the smallest one strictly greater than chapter. With
  // stored numbers 1, 2, 2.5 and 3, chapter = 2 yields the row numbered 2.5, while chapter = 3
  // matches nothing and the Single fails with EmptyResultSetException.
  @Override
  public Single<ChapterData> getNextChapter(final float chapter, final String mangaId) {
    final String _sql = "SELECT * FROM chapter_data WHERE mangaId = ? AND number > ? ORDER BY number ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mangaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mangaId);
    }
    _argIndex = 2;
    // The float is widened to double for binding, so it is compared by the float's exact value;
    // 1.1f, for example, binds as about 1.1000000238. A null mangaId matches no row.
    _statement.bindDouble(_argIndex, chapter);
    return RxRoom.createSingle(new Callable<ChapterData>() {
      @Override
      public ChapterData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
          final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
          final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
          final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
          final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
          final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
          final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
          final ChapterData _result;
          if(_cursor.moveToFirst()) {
            _result = new ChapterData();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
            _result.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
            _result.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
            _result.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
            _result.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
            _result.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
            final float _tmpNumber;
            _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
            _result.setNumber(_tmpNumber);
            _result.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
            _result.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
            _result.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
            _result.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Synchronous single-row lookup by id on the calling thread. Unlike findById, a missing row or a
  // null chapterId returns null instead of an error.
  @Override
  public ChapterData getById(final String chapterId) {
    final String _sql = "SELECT * FROM chapter_data WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    // The check runs after binding and before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
      final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
      final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
      final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
      final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
      final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
      final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
      final ChapterData _result;
      if(_cursor.moveToFirst()) {
        _result = new ChapterData();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
        _result.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
        _result.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
        _result.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
        _result.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
        final float _tmpNumber;
        _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        _result.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
        _result.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
        _result.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
        _result.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
      } else {
        _result = null;
      }
      // Null when moveToFirst found no row. Callers must handle that case themselves.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single variants, the statement is released right after this single execution,
      // since nothing can re-run it.
      _statement.release();
    }
  }

  // Lists the rows of mangaId with a nonzero lastTimeRead, latest first. A null mangaId, or a
  // manga with no such rows, gives an empty list rather than an error.
  @Override
  public Single<List<ChapterData>> findHistoryChapter(final String mangaId) {
    // Rows that tie on lastTimeRead have no further ORDER BY key, so SQLite decides their relative
    // order.
    final String _sql = "SELECT * FROM chapter_data WHERE mangaId = ? AND lastTimeRead != 0 ORDER BY lastTimeRead DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mangaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mangaId);
    }
    return RxRoom.createSingle(new Callable<List<ChapterData>>() {
      @Override
      public List<ChapterData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
          final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
          final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
          final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
          final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
          final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
          final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
          // The list is presized to the row count. An empty cursor skips the loop, and the method
          // then returns an empty list.
          final List<ChapterData> _result = new ArrayList<ChapterData>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop ends after the last row.
          while(_cursor.moveToNext()) {
            final ChapterData _item;
            _item = new ChapterData();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
            _item.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
            _item.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
            _item.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
            _item.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
            _item.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
            final float _tmpNumber;
            _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            _item.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
            _item.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
            _item.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
            _item.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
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

  // Lists every row, across all manga, whose downloadStatus equals 1, with the largest
  // downloadTime first.
  @Override
  public Single<List<ChapterData>> findDownloadedChapter() {
    final String _sql = "SELECT * FROM chapter_data WHERE downloadStatus = 1 ORDER BY downloadTime DESC";
    // There are no arguments to bind, so the acquired statement is used as it is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChapterData>>() {
      @Override
      public List<ChapterData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
          final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
          final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
          final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
          final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
          final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
          final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
          final List<ChapterData> _result = new ArrayList<ChapterData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterData _item;
            _item = new ChapterData();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
            _item.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
            _item.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
            _item.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
            _item.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
            _item.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
            final float _tmpNumber;
            _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            _item.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
            _item.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
            _item.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
            _item.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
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

  // Returns every row of chapter_data. There is no ORDER BY, so the list order is whatever SQLite
  // yields.
  @Override
  public Single<List<ChapterData>> loadAll() {
    final String _sql = "SELECT * FROM chapter_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChapterData>>() {
      @Override
      public List<ChapterData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
          final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
          final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
          final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
          final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
          final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
          final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
          final List<ChapterData> _result = new ArrayList<ChapterData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterData _item;
            _item = new ChapterData();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
            _item.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
            _item.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
            _item.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
            _item.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
            _item.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
            final float _tmpNumber;
            _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            _item.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
            _item.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
            _item.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
            _item.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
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

  // Deferred list of all rows for mangaId in no set order. getAllByManga runs the same SQL
  // synchronously.
  @Override
  public Single<List<ChapterData>> loadAllByManga(final String mangaId) {
    final String _sql = "SELECT * FROM chapter_data WHERE mangaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mangaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mangaId);
    }
    return RxRoom.createSingle(new Callable<List<ChapterData>>() {
      @Override
      public List<ChapterData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
          final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
          final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
          final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
          final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
          final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
          final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
          final List<ChapterData> _result = new ArrayList<ChapterData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterData _item;
            _item = new ChapterData();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
            _item.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
            _item.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
            _item.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
            _item.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
            _item.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
            final float _tmpNumber;
            _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            _item.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
            _item.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
            _item.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
            _item.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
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

  // Blocking counterpart of loadAllByManga. It runs the same SQL at once on the calling thread and
  // returns an empty list when nothing matches or mangaId is null.
  @Override
  public List<ChapterData> getAllByManga(final String mangaId) {
    final String _sql = "SELECT * FROM chapter_data WHERE mangaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mangaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mangaId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfLastTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeRead");
      final int _cursorIndexOfLastPageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPageRead");
      final int _cursorIndexOfTotalTimeRead = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeRead");
      final int _cursorIndexOfNumberPage = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPage");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChapterCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCreatedAt");
      final int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaId");
      final int _cursorIndexOfMangaImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaImage");
      final int _cursorIndexOfMangaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mangaTitle");
      final List<ChapterData> _result = new ArrayList<ChapterData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterData _item;
        _item = new ChapterData();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
        _item.setLastTimeRead(_cursor.getLong(_cursorIndexOfLastTimeRead));
        _item.setLastPageRead(_cursor.getInt(_cursorIndexOfLastPageRead));
        _item.setTotalTimeRead(_cursor.getLong(_cursorIndexOfTotalTimeRead));
        _item.setNumberPage(_cursor.getInt(_cursorIndexOfNumberPage));
        final float _tmpNumber;
        _tmpNumber = _cursor.getFloat(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        _item.setChapterCreatedAt(_cursor.getLong(_cursorIndexOfChapterCreatedAt));
        _item.setMangaId(_cursor.getString(_cursorIndexOfMangaId));
        _item.setMangaImage(_cursor.getString(_cursorIndexOfMangaImage));
        _item.setMangaTitle(_cursor.getString(_cursorIndexOfMangaTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen whether the
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
