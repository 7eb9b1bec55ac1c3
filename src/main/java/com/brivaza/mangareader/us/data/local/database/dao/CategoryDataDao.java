/*
 * Declares the operations on category_data: inserts that replace by id, one bulk delete, and a
 * full read returned as an RxJava Single.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivaza.mangareader.us.data.model.local.CategoryData;

import io.reactivex.Single;

import java.util.List;

/**
 * The category_data table: the categories as last downloaded.
 */
@Dao
public interface CategoryDataDao {
    /**
     * REPLACE makes an insert whose id already exists overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CategoryData categoryData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryData> list);

    @Query("DELETE FROM category_data")
    void deleteAll();

    @Query("SELECT * FROM category_data")
    Single<List<CategoryData>> loadAll();
}
