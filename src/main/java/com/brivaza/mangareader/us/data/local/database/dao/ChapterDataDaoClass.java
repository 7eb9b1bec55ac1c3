package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter_data table: chapters with their local reading and download state. The set methods
 * read the stored row, change one part of it and write it back; an unknown id changes nothing.
 */
@Dao
public abstract class ChapterDataDaoClass {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(ChapterData chapterData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFromLocal(ChapterData chapterData);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insertAll(List<ChapterData> chapterData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertAllFromLocal(List<ChapterData> chapterData);

    @Delete
    public abstract void delete(ChapterData chapterData);

    @Update
    public abstract void update(ChapterData chapterData);

    @Update
    public abstract void update(List<ChapterData> chapterData);

    /**
     * Inserts the chapter, or updates the stored row when its id is already there.
     */
    @Transaction
    public void upsert(ChapterData chapterData) {
        if (insert(chapterData) == -1) update(chapterData);
    }

    /**
     * Inserts the new chapters of the list and updates the ones whose id is already stored.
     */
    @Transaction
    public void upsertAll(List<ChapterData> chapterDataList) {
        List<Long> ids = insertAll(chapterDataList);
        List<ChapterData> existing = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1) existing.add(chapterDataList.get(i));
        }
        if (!existing.isEmpty()) update(existing);
    }

    /**
     * Records when the chapter was last read (unix seconds).
     */
    @Transaction
    public void setLatestChapterReading(String chapterId, long time) {
        ChapterData chapterData = getById(chapterId);
        if (chapterData == null) return;
        chapterData.setLastTimeRead(time);
        update(chapterData);
    }

    @Transaction
    public void setLatestPageReading(String chapterId, int lastPageRead) {
        ChapterData chapterData = getById(chapterId);
        if (chapterData == null) return;
        chapterData.setLastPageRead(lastPageRead);
        update(chapterData);
    }

    /**
     * Stores how many pages of the chapter are saved in image_data.
     */
    @Transaction
    public void setNumberPage(String chapterId, int numberPage) {
        ChapterData chapterData = getById(chapterId);
        if (chapterData == null) return;
        chapterData.setNumberPage(numberPage);
        update(chapterData);
    }

    /**
     * Status 1 marks the chapter downloaded now (unix seconds); any other status clears the time.
     */
    @Transaction
    public void setDownloadStatus(String chapterId, int downloadStatus) {
        ChapterData chapterData = getById(chapterId);
        if (chapterData == null) return;
        chapterData.setDownloadStatus(downloadStatus);
        chapterData.setDownloadTime(downloadStatus == DataConstants.CHAPTER_IS_DOWNLOADED ? System.currentTimeMillis() / 1000 : 0);
        update(chapterData);
    }

    /**
     * Forgets the reading history of every chapter of the manga: no read time, and the -1
     * "not read" last page.
     */
    @Transaction
    public void clearHistory(String mangaId) {
        List<ChapterData> chapterDataList = getAllByManga(mangaId);
        for (ChapterData chapterData : chapterDataList) {
            chapterData.setLastTimeRead(0);
            chapterData.setLastPageRead(-1);
        }
        update(chapterDataList);
    }

    @Query("DELETE FROM chapter_data")
    public abstract void deleteAll();

    @Query("SELECT * FROM chapter_data WHERE id = :id LIMIT 1")
    public abstract Single<ChapterData> findById(String id);

    @Query("SELECT * FROM chapter_data WHERE mangaId = :mangaId AND number > :chapter ORDER BY number ASC LIMIT 1")
    public abstract Single<ChapterData> getNextChapter(float chapter, String mangaId);

    @Query("SELECT * FROM chapter_data WHERE id = :chapterId LIMIT 1")
    public abstract ChapterData getById(String chapterId);

    @Query("SELECT * FROM chapter_data WHERE mangaId = :mangaId AND lastTimeRead != 0 ORDER BY lastTimeRead DESC")
    public abstract Single<List<ChapterData>> findHistoryChapter(String mangaId);

    @Query("SELECT * FROM chapter_data WHERE downloadStatus = 1 ORDER BY downloadTime DESC")
    public abstract Single<List<ChapterData>> findDownloadedChapter();

    @Query("SELECT * FROM chapter_data")
    public abstract Single<List<ChapterData>> loadAll();

    @Query("SELECT * FROM chapter_data WHERE mangaId = :mangaId")
    public abstract Single<List<ChapterData>> loadAllByManga(String mangaId);

    @Query("SELECT * FROM chapter_data WHERE mangaId = :mangaId")
    public abstract List<ChapterData> getAllByManga(String mangaId);
}
