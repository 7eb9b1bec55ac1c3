package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.brivaza.mangareader.us.data.model.local.MangaData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The manga_data table: every manga the app has seen, with its local like and reading state.
 * Plain inserts keep an existing row; the FromLocal inserts replace it.
 */
@Dao
public abstract class MangaDataDaoClass {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(MangaData mangaData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertFromLocal(MangaData mangaData);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insertAll(List<MangaData> mangaData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertAllFromLocal(List<MangaData> mangaData);

    @Delete
    public abstract void delete(MangaData mangaData);

    @Update
    public abstract void update(MangaData mangaData);

    @Update
    public abstract void update(List<MangaData> data);

    /**
     * Inserts the manga, or updates the stored row when its id is already there.
     */
    @Transaction
    public void upsert(MangaData mangaData) {
        if (insert(mangaData) == -1) update(mangaData);
    }

    /**
     * Inserts the new manga of the list and updates the ones whose id is already stored.
     */
    @Transaction
    public void upsertAll(List<MangaData> mangaData) {
        List<Long> ids = insertAll(mangaData);
        List<MangaData> existing = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1) existing.add(mangaData.get(i));
        }
        if (!existing.isEmpty()) update(existing);
    }

    /**
     * Records the chapter number last read and when (unix seconds). An unknown id changes nothing.
     */
    @Transaction
    public void setLatestChapterReading(String mangaId, float chapterNumber, long readTime) {
        MangaData mangaData = getById(mangaId);
        if (mangaData == null) return;
        mangaData.setLastReadChapterNumber(chapterNumber);
        mangaData.setLastReadMangaTime(readTime);
        update(mangaData);
    }

    /**
     * Drops the manga from the history: no read time, and the -999 "never read" chapter number.
     */
    @Transaction
    public void clearHistory(String mangaId) {
        MangaData mangaData = getById(mangaId);
        if (mangaData == null) return;
        mangaData.setLastReadMangaTime(0);
        mangaData.setLastReadChapterNumber(-999);
        update(mangaData);
    }

    @Query("DELETE FROM manga_data")
    public abstract void deleteAll();

    @Query("SELECT * FROM manga_data WHERE id = :id LIMIT 1")
    public abstract Single<MangaData> findById(String id);

    @Query("SELECT * FROM manga_data WHERE id = :id LIMIT 1")
    public abstract MangaData getById(String id);

    @Query("SELECT * FROM manga_data WHERE isLiked = 1 ORDER BY timeLiked DESC")
    public abstract Single<List<MangaData>> findFavouriteManga();

    @Query("SELECT * FROM manga_data WHERE lastReadMangaTime != 0 ORDER BY lastReadMangaTime DESC")
    public abstract Single<List<MangaData>> findHistoryManga();

    @Query("SELECT * FROM manga_data")
    public abstract Single<List<MangaData>> loadAll();

    @Query("SELECT * FROM manga_data WHERE categories LIKE '%' || :category || '%'")
    public abstract Single<List<MangaData>> getByCategory(String category);
}
