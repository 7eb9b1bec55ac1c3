package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivaza.mangareader.us.data.model.local.ImageData;

import io.reactivex.Single;

import java.util.List;

/**
 * The image_data table: the pages of the chapters whose page list has been loaded.
 */
@Dao
public interface ImageDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ImageData> list);

    /**
     * The pages of one chapter, in page order.
     */
    @Query("SELECT * FROM image_data WHERE chapterId = :chapterId ORDER BY number ASC")
    Single<List<ImageData>> loadAllByChapter(String chapterId);
}
