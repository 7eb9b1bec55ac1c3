/*
 * Declares the Room database that holds eight tables: a shared manga table, four manga list tables
 * (complete, new, on-going, popular), categories, chapters and chapter images. Room generates the
 * concrete subclass at build time, and each abstract method returns the DAO for one table.
 * DatabaseHelper builds the single instance and reaches every table through these getters.
 */
package com.brivaza.mangareader.us.data.local.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brivaza.mangareader.us.data.local.database.dao.CategoryDataDao;
import com.brivaza.mangareader.us.data.local.database.dao.ChapterDataDaoClass;
import com.brivaza.mangareader.us.data.local.database.dao.ImageDataDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaCompleteDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaDataDaoClass;
import com.brivaza.mangareader.us.data.local.database.dao.MangaNewDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaOnGoingDao;
import com.brivaza.mangareader.us.data.local.database.dao.MangaPopularDao;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaComplete;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaNew;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;

/**
 * Any change to the entity list or to their fields needs a higher version. With exportSchema false
 * no schema file is written.
 */
@Database(entities = {MangaData.class, MangaComplete.class, MangaNew.class,
        MangaOnGoing.class, MangaPopular.class, CategoryData.class, ChapterData.class,
        ImageData.class}, version = 2, exportSchema = false)
public abstract class ApplicationDatabase extends RoomDatabase {
    // Room implements these getters in its generated subclass; DatabaseHelper calls them again on
    // every operation rather than keeping the DAOs.
    public abstract MangaDataDaoClass mangaDataDao();
    public abstract ChapterDataDaoClass chapterDataDao();
    public abstract ImageDataDao imageDataDao();
    public abstract MangaCompleteDao mangaCompleteDao();
    public abstract MangaNewDao mangaNewDao();
    public abstract MangaOnGoingDao mangaOnGoingDao();
    public abstract MangaPopularDao mangaPopularDao();
    public abstract CategoryDataDao categoryDataDao();
}
