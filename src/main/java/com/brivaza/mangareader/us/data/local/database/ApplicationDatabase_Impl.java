/*
 * Backs ApplicationDatabase with eight SQLite tables: manga_data, four list tables of identical
 * shape, category_data, chapter_data and image_data. createOpenHelper hands SQLite a
 * RoomOpenHelper whose delegate creates, drops, opens and validates those tables, and whose
 * identity hash must agree with the one written into room_master_table. createInvalidationTracker
 * names the same eight tables so change tracking covers them, and clearAllTables empties them
 * inside one transaction. Each DAO getter builds its implementation once on first use, passing
 * this database, and returns that same instance afterward.
 */
package com.brivaza.mangareader.us.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivaza.mangareader.us.data.local.database.dao.MangaDataDaoClass;
import com.brivaza.mangareader.us.data.local.database.dao.ChapterDataDaoClass;
import com.brivaza.mangareader.us.data.local.database.dao.ImageDataDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaCompleteDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaNewDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaOnGoingDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaPopularDao;
import com.brivaza.mangareader.us.data.local.database.dao.CategoryDataDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaDataDaoClass_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.ChapterDataDaoClass_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.ImageDataDao_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.MangaCompleteDao_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.MangaNewDao_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.MangaOnGoingDao_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.MangaPopularDao_Impl;
import com.brivaza.mangareader.us.data.local.database.dao.CategoryDataDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
	// Each DAO field starts null and is set at most once by its getter below; volatile lets the
	// unlocked first read in a getter see an instance published by another thread inside the
	// synchronized block.
	private volatile MangaDataDaoClass _mangaDataDaoClass;

	private volatile ChapterDataDaoClass _chapterDataDaoClass;

	private volatile ImageDataDao _imageDataDao;

	private volatile MangaCompleteDao _mangaCompleteDao;

	private volatile MangaNewDao _mangaNewDao;

	private volatile MangaOnGoingDao _mangaOnGoingDao;

	private volatile MangaPopularDao _mangaPopularDao;

	private volatile CategoryDataDao _categoryDataDao;

	// Builds the SQLite open helper for this database. The RoomOpenHelper callback created here
	// runs createAllTables on a new file, checks the stored identity hash and runs migrations or
	// validation on an existing one, and then onOpen; the helper obtained from the configuration's
	// factory drives that callback.
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The 2 given to the delegate is the schema version, so a file at an older version goes
		// through the builder's migrations, or through dropAllTables and createAllTables when
		// destructive fallback is allowed. The same identity hash is passed twice after the
		// delegate, as current and legacy hash, and must stay equal to the literal inserted into
		// room_master_table in createAllTables.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
			// Runs when the file has no schema yet, and again after dropAllTables on a destructive
			// migration; IF NOT EXISTS keeps a repeated call from failing on tables that are
			// already there.
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// manga_data keys each row by its TEXT id. Columns declared NOT NULL, such as
				// isLiked, the times, chapterLength, status, hits and the REAL
				// lastReadChapterNumber, must always be bound, while title, artist, author,
				// categories, description and image may hold NULL. These definitions must match
				// the expected TableInfo built in onValidateSchema column for column, or a later
				// open of an existing file fails validation.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `manga_data` (`id` TEXT NOT NULL, `isLiked` INTEGER NOT NULL, `timeLiked` INTEGER NOT NULL, `lastReadMangaTime` INTEGER NOT NULL, `lastReadChapterNumber` REAL NOT NULL, `title` TEXT, `artist` TEXT, `author` TEXT, `categories` TEXT, `chapterLength` INTEGER NOT NULL, `description` TEXT, `image` TEXT, `created` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastChapterUpdated` INTEGER NOT NULL, `hits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// manga_complete, manga_new, manga_on_going and manga_popular share the same
				// twelve columns, which are the manga_data columns without isLiked, timeLiked,
				// lastReadMangaTime and lastReadChapterNumber. Each table keys by id on its own,
				// so one id may appear in several of them at once.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `manga_complete` (`id` TEXT NOT NULL, `title` TEXT, `artist` TEXT, `author` TEXT, `categories` TEXT, `chapterLength` INTEGER NOT NULL, `description` TEXT, `image` TEXT, `created` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastChapterUpdated` INTEGER NOT NULL, `hits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `manga_new` (`id` TEXT NOT NULL, `title` TEXT, `artist` TEXT, `author` TEXT, `categories` TEXT, `chapterLength` INTEGER NOT NULL, `description` TEXT, `image` TEXT, `created` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastChapterUpdated` INTEGER NOT NULL, `hits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `manga_on_going` (`id` TEXT NOT NULL, `title` TEXT, `artist` TEXT, `author` TEXT, `categories` TEXT, `chapterLength` INTEGER NOT NULL, `description` TEXT, `image` TEXT, `created` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastChapterUpdated` INTEGER NOT NULL, `hits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `manga_popular` (`id` TEXT NOT NULL, `title` TEXT, `artist` TEXT, `author` TEXT, `categories` TEXT, `chapterLength` INTEGER NOT NULL, `description` TEXT, `image` TEXT, `created` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastChapterUpdated` INTEGER NOT NULL, `hits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// category_data holds an id key, a nullable name and a NOT NULL totalManga count.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `category_data` (`id` TEXT NOT NULL, `name` TEXT, `totalManga` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// chapter_data keeps reading and download progress per chapter id next to a copy
				// of the manga's id, image and title. mangaId is a plain nullable TEXT column with
				// no foreign key, so deleting a manga_data row leaves its chapters in place.
				// number is REAL, so a chapter numbered 10.5 keeps its fraction.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_data` (`id` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `downloadTime` INTEGER NOT NULL, `lastTimeRead` INTEGER NOT NULL, `lastPageRead` INTEGER NOT NULL, `totalTimeRead` INTEGER NOT NULL, `numberPage` INTEGER NOT NULL, `number` REAL NOT NULL, `chapterCreatedAt` INTEGER NOT NULL, `mangaId` TEXT, `mangaImage` TEXT, `mangaTitle` TEXT, PRIMARY KEY(`id`))");
				// image_data refers to a chapter only through the nullable chapterId text, again
				// without a foreign key; number is a NOT NULL INTEGER and url may be NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `image_data` (`id` TEXT NOT NULL, `chapterId` TEXT, `number` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
				// Creates room_master_table and stores the identity hash in it; on later opens the
				// helper reads this value back and compares it with the hash passed to
				// RoomOpenHelper, so both literals must change together with any schema change.
				_db.execSQL(RoomMasterTable.CREATE_QUERY);
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61c4177cca9142d0dd5da0882244e37a')");
			}

			// Drops every table of the schema except room_master_table, then tells each registered
			// callback about the destructive migration; the drops come first so callbacks see the
			// emptied file.
			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `manga_data`");
				_db.execSQL("DROP TABLE IF EXISTS `manga_complete`");
				_db.execSQL("DROP TABLE IF EXISTS `manga_new`");
				_db.execSQL("DROP TABLE IF EXISTS `manga_on_going`");
				_db.execSQL("DROP TABLE IF EXISTS `manga_popular`");
				_db.execSQL("DROP TABLE IF EXISTS `category_data`");
				_db.execSQL("DROP TABLE IF EXISTS `chapter_data`");
				_db.execSQL("DROP TABLE IF EXISTS `image_data`");
				// mCallbacks may be null, so each callback loop in this delegate is guarded.
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			// Called after createAllTables on a new file; it only forwards the event to registered
			// callbacks, which therefore find the tables already present.
			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			// mDatabase is assigned and the invalidation tracker initialized before user callbacks
			// run, so a callback that queries or observes tables already finds a working database
			// and tracker.
			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			// Runs before migrations and has DBUtil drop any FTS synchronization triggers present
			// in the file.
			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				DBUtil.dropFtsSyncTriggers(_db);
			}

			// Nothing runs after a migration here; checking the result is left to
			// onValidateSchema.
			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			// Checks an existing file against the schema this class expects. For each table it
			// builds the expected TableInfo, reads the actual one from the file with
			// TableInfo.read, and compares them with equals. The first mismatch returns a failed
			// result carrying the table, its entity class and both descriptions, and the tables
			// after it are not checked.
			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// The map is sized to the sixteen columns. Each Column gives name, SQL type,
				// whether it is NOT NULL, its position in the primary key and no default value;
				// for example id is TEXT, NOT NULL, position 1, while isLiked is INTEGER, NOT NULL
				// and position 0, meaning outside the key.
				final HashMap<String, TableInfo.Column> _columnsMangaData = new HashMap<String, TableInfo.Column>(16);
				_columnsMangaData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("timeLiked", new TableInfo.Column("timeLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("lastReadMangaTime", new TableInfo.Column("lastReadMangaTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("lastReadChapterNumber", new TableInfo.Column("lastReadChapterNumber", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("chapterLength", new TableInfo.Column("chapterLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("lastChapterUpdated", new TableInfo.Column("lastChapterUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaData.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// No foreign keys or indices are expected, matching the CREATE statements; adding
				// one to the table without adding it here makes validation fail.
				final HashSet<TableInfo.ForeignKey> _foreignKeysMangaData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMangaData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoMangaData = new TableInfo("manga_data", _columnsMangaData, _foreignKeysMangaData, _indicesMangaData);
				// TableInfo.read describes the table as it exists in the file, so a column with
				// another type, nullability or key position makes the equals check below fail.
				final TableInfo _existingMangaData = TableInfo.read(_db, "manga_data");
				if (!_infoMangaData.equals(_existingMangaData)) {
					// The message lists the expected description and then the found one, which is
					// where the differing column can be spotted.
					return new RoomOpenHelper.ValidationResult(false, "manga_data(com.brivaza.mangareader.us.data.model.local.MangaData).\n"
							+ " Expected:\n" + _infoMangaData + "\n"
							+ " Found:\n" + _existingMangaData);
				}
				// manga_complete and, in the blocks that follow, manga_new, manga_on_going and
				// manga_popular are checked against the same twelve columns, differing only in
				// table name and entity class.
				final HashMap<String, TableInfo.Column> _columnsMangaComplete = new HashMap<String, TableInfo.Column>(12);
				_columnsMangaComplete.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("chapterLength", new TableInfo.Column("chapterLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("lastChapterUpdated", new TableInfo.Column("lastChapterUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaComplete.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMangaComplete = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMangaComplete = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoMangaComplete = new TableInfo("manga_complete", _columnsMangaComplete, _foreignKeysMangaComplete, _indicesMangaComplete);
				final TableInfo _existingMangaComplete = TableInfo.read(_db, "manga_complete");
				if (!_infoMangaComplete.equals(_existingMangaComplete)) {
					return new RoomOpenHelper.ValidationResult(false, "manga_complete(com.brivaza.mangareader.us.data.model.local.MangaComplete).\n"
							+ " Expected:\n" + _infoMangaComplete + "\n"
							+ " Found:\n" + _existingMangaComplete);
				}
				final HashMap<String, TableInfo.Column> _columnsMangaNew = new HashMap<String, TableInfo.Column>(12);
				_columnsMangaNew.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("chapterLength", new TableInfo.Column("chapterLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("lastChapterUpdated", new TableInfo.Column("lastChapterUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaNew.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMangaNew = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMangaNew = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoMangaNew = new TableInfo("manga_new", _columnsMangaNew, _foreignKeysMangaNew, _indicesMangaNew);
				final TableInfo _existingMangaNew = TableInfo.read(_db, "manga_new");
				if (!_infoMangaNew.equals(_existingMangaNew)) {
					return new RoomOpenHelper.ValidationResult(false, "manga_new(com.brivaza.mangareader.us.data.model.local.MangaNew).\n"
							+ " Expected:\n" + _infoMangaNew + "\n"
							+ " Found:\n" + _existingMangaNew);
				}
				final HashMap<String, TableInfo.Column> _columnsMangaOnGoing = new HashMap<String, TableInfo.Column>(12);
				_columnsMangaOnGoing.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("chapterLength", new TableInfo.Column("chapterLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("lastChapterUpdated", new TableInfo.Column("lastChapterUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaOnGoing.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMangaOnGoing = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMangaOnGoing = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoMangaOnGoing = new TableInfo("manga_on_going", _columnsMangaOnGoing, _foreignKeysMangaOnGoing, _indicesMangaOnGoing);
				final TableInfo _existingMangaOnGoing = TableInfo.read(_db, "manga_on_going");
				if (!_infoMangaOnGoing.equals(_existingMangaOnGoing)) {
					return new RoomOpenHelper.ValidationResult(false, "manga_on_going(com.brivaza.mangareader.us.data.model.local.MangaOnGoing).\n"
							+ " Expected:\n" + _infoMangaOnGoing + "\n"
							+ " Found:\n" + _existingMangaOnGoing);
				}
				final HashMap<String, TableInfo.Column> _columnsMangaPopular = new HashMap<String, TableInfo.Column>(12);
				_columnsMangaPopular.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("chapterLength", new TableInfo.Column("chapterLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("lastChapterUpdated", new TableInfo.Column("lastChapterUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMangaPopular.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysMangaPopular = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesMangaPopular = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoMangaPopular = new TableInfo("manga_popular", _columnsMangaPopular, _foreignKeysMangaPopular, _indicesMangaPopular);
				final TableInfo _existingMangaPopular = TableInfo.read(_db, "manga_popular");
				if (!_infoMangaPopular.equals(_existingMangaPopular)) {
					return new RoomOpenHelper.ValidationResult(false, "manga_popular(com.brivaza.mangareader.us.data.model.local.MangaPopular).\n"
							+ " Expected:\n" + _infoMangaPopular + "\n"
							+ " Found:\n" + _existingMangaPopular);
				}
				// category_data is expected with three columns, id being the only key column.
				final HashMap<String, TableInfo.Column> _columnsCategoryData = new HashMap<String, TableInfo.Column>(3);
				_columnsCategoryData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategoryData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsCategoryData.put("totalManga", new TableInfo.Column("totalManga", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesCategoryData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoCategoryData = new TableInfo("category_data", _columnsCategoryData, _foreignKeysCategoryData, _indicesCategoryData);
				final TableInfo _existingCategoryData = TableInfo.read(_db, "category_data");
				if (!_infoCategoryData.equals(_existingCategoryData)) {
					return new RoomOpenHelper.ValidationResult(false, "category_data(com.brivaza.mangareader.us.data.model.local.CategoryData).\n"
							+ " Expected:\n" + _infoCategoryData + "\n"
							+ " Found:\n" + _existingCategoryData);
				}
				// chapter_data is expected with twelve columns; number is the only REAL one, and
				// mangaId, mangaImage and mangaTitle are the only ones allowed to be NULL.
				final HashMap<String, TableInfo.Column> _columnsChapterData = new HashMap<String, TableInfo.Column>(12);
				_columnsChapterData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("lastTimeRead", new TableInfo.Column("lastTimeRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("lastPageRead", new TableInfo.Column("lastPageRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("totalTimeRead", new TableInfo.Column("totalTimeRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("numberPage", new TableInfo.Column("numberPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("number", new TableInfo.Column("number", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("chapterCreatedAt", new TableInfo.Column("chapterCreatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("mangaId", new TableInfo.Column("mangaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("mangaImage", new TableInfo.Column("mangaImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsChapterData.put("mangaTitle", new TableInfo.Column("mangaTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChapterData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesChapterData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoChapterData = new TableInfo("chapter_data", _columnsChapterData, _foreignKeysChapterData, _indicesChapterData);
				final TableInfo _existingChapterData = TableInfo.read(_db, "chapter_data");
				if (!_infoChapterData.equals(_existingChapterData)) {
					return new RoomOpenHelper.ValidationResult(false, "chapter_data(com.brivaza.mangareader.us.data.model.local.ChapterData).\n"
							+ " Expected:\n" + _infoChapterData + "\n"
							+ " Found:\n" + _existingChapterData);
				}
				// image_data is expected with four columns, where chapterId and url may be NULL.
				final HashMap<String, TableInfo.Column> _columnsImageData = new HashMap<String, TableInfo.Column>(4);
				_columnsImageData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsImageData.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsImageData.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsImageData.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysImageData = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesImageData = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoImageData = new TableInfo("image_data", _columnsImageData, _foreignKeysImageData, _indicesImageData);
				final TableInfo _existingImageData = TableInfo.read(_db, "image_data");
				if (!_infoImageData.equals(_existingImageData)) {
					return new RoomOpenHelper.ValidationResult(false, "image_data(com.brivaza.mangareader.us.data.model.local.ImageData).\n"
							+ " Expected:\n" + _infoImageData + "\n"
							+ " Found:\n" + _existingImageData);
				}
				// Reached only when all eight tables matched; the null message means there is no
				// error to report.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "61c4177cca9142d0dd5da0882244e37a", "61c4177cca9142d0dd5da0882244e37a");
		// The configuration carries the context and database name from the builder and installs
		// the RoomOpenHelper callback, which is how create, migrate, validate and open reach the
		// delegate above.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name)
				.callback(_openCallback)
				.build();
		// The factory from the builder's configuration chooses the concrete SQLite helper; the
		// file itself is opened when the helper is first asked for a readable or writable
		// database.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	// Watches the eight tables by name for writes made through this database. There are no FTS
	// shadow tables and no views, so both maps are empty; a table left out of the list below would
	// not be tracked.
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "manga_data","manga_complete","manga_new","manga_on_going","manga_popular","category_data","chapter_data","image_data");
	}

	// Deletes every row in all eight tables without dropping them or touching room_master_table,
	// so schema and identity hash remain. The deletes share one transaction, so either all tables
	// are emptied or, when a delete throws, none are.
	@Override
	public void clearAllTables() {
		// Throws when called on the main thread unless main-thread queries were allowed on the
		// builder.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// The writable database is fetched first, so opening the file, including any create or
			// migration, has finished before the deletes begin.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `manga_data`");
			_db.execSQL("DELETE FROM `manga_complete`");
			_db.execSQL("DELETE FROM `manga_new`");
			_db.execSQL("DELETE FROM `manga_on_going`");
			_db.execSQL("DELETE FROM `manga_popular`");
			_db.execSQL("DELETE FROM `category_data`");
			_db.execSQL("DELETE FROM `chapter_data`");
			_db.execSQL("DELETE FROM `image_data`");
			super.setTransactionSuccessful();
		} finally {
			// Runs whether or not the deletes succeeded; without setTransactionSuccessful,
			// endTransaction rolls them back.
			super.endTransaction();
			// A full WAL checkpoint writes journaled changes back into the main file before it is
			// vacuumed.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite cannot VACUUM inside a transaction, so when clearAllTables was called within
			// an outer transaction that is still open, the file is left without a vacuum.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	// Every DAO maps to an empty list, so the builder has no required type converters to check for
	// any of them.
	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(MangaDataDaoClass.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(ChapterDataDaoClass.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(ImageDataDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(MangaCompleteDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(MangaNewDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(MangaOnGoingDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(MangaPopularDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(CategoryDataDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	// No auto-migration specs are required, and getAutoMigrations below supplies no migrations, so
	// reaching version 2 from an older file depends on migrations given to the builder or on
	// destructive fallback.
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		return Arrays.asList();
	}

	// Returns one shared DAO created on first call. The unlocked read returns at once when the
	// field is set; when it is null the lock on this database object is taken and the field
	// checked again, so two threads racing on the first call still receive the same instance.
	@Override
	public MangaDataDaoClass mangaDataDao() {
		if (_mangaDataDaoClass != null) {
			return _mangaDataDaoClass;
		} else {
			synchronized(this) {
				if (_mangaDataDaoClass == null) {
					// The DAO receives this database, so its statements and transactions run
					// through it.
					_mangaDataDaoClass = new MangaDataDaoClass_Impl(this);
				}
				return _mangaDataDaoClass;
			}
		}
	}

	// Same once-only creation as mangaDataDao under the same lock on this object; once the field
	// is set, later calls never take the lock.
	@Override
	public ChapterDataDaoClass chapterDataDao() {
		if (_chapterDataDaoClass != null) {
			return _chapterDataDaoClass;
		} else {
			synchronized(this) {
				if (_chapterDataDaoClass == null) {
					_chapterDataDaoClass = new ChapterDataDaoClass_Impl(this);
				}
				return _chapterDataDaoClass;
			}
		}
	}

	@Override
	public ImageDataDao imageDataDao() {
		if (_imageDataDao != null) {
			return _imageDataDao;
		} else {
			synchronized(this) {
				if (_imageDataDao == null) {
					_imageDataDao = new ImageDataDao_Impl(this);
				}
				return _imageDataDao;
			}
		}
	}

	@Override
	public MangaCompleteDao mangaCompleteDao() {
		if (_mangaCompleteDao != null) {
			return _mangaCompleteDao;
		} else {
			synchronized(this) {
				if (_mangaCompleteDao == null) {
					_mangaCompleteDao = new MangaCompleteDao_Impl(this);
				}
				return _mangaCompleteDao;
			}
		}
	}

	@Override
	public MangaNewDao mangaNewDao() {
		if (_mangaNewDao != null) {
			return _mangaNewDao;
		} else {
			synchronized(this) {
				if (_mangaNewDao == null) {
					_mangaNewDao = new MangaNewDao_Impl(this);
				}
				return _mangaNewDao;
			}
		}
	}

	@Override
	public MangaOnGoingDao mangaOnGoingDao() {
		if (_mangaOnGoingDao != null) {
			return _mangaOnGoingDao;
		} else {
			synchronized(this) {
				if (_mangaOnGoingDao == null) {
					_mangaOnGoingDao = new MangaOnGoingDao_Impl(this);
				}
				return _mangaOnGoingDao;
			}
		}
	}

	@Override
	public MangaPopularDao mangaPopularDao() {
		if (_mangaPopularDao != null) {
			return _mangaPopularDao;
		} else {
			synchronized(this) {
				if (_mangaPopularDao == null) {
					_mangaPopularDao = new MangaPopularDao_Impl(this);
				}
				return _mangaPopularDao;
			}
		}
	}

	// Constructing CategoryDataDao_Impl prepares its insertion adapter and shared delete
	// statement, so that setup happens on the first call to this getter rather than when the
	// database is built.
	@Override
	public CategoryDataDao categoryDataDao() {
		if (_categoryDataDao != null) {
			return _categoryDataDao;
		} else {
			synchronized(this) {
				if (_categoryDataDao == null) {
					_categoryDataDao = new CategoryDataDao_Impl(this);
				}
				return _categoryDataDao;
			}
		}
	}
}
