/*
 * Declares the Room operations on manga_popular. Inserts use REPLACE, so a conflicting row is
 * overwritten, and rows can be deleted one at a time or all together. The reads return a Single
 * that runs its query when subscribed.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivaza.mangareader.us.data.model.local.MangaPopular;

import io.reactivex.Single;

import java.util.List;

/**
 * The manga_popular table: the popular list as last downloaded.
 */
@Dao
public interface MangaPopularDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MangaPopular mangaPopular);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MangaPopular> list);

    @Delete
    void delete(MangaPopular mangaPopular);

    @Query("DELETE FROM manga_popular")
    void deleteAll();

    /**
     * LIMIT 1 yields at most one row. When no row matches, the Single signals an error instead of
     * emitting a value.
     */
    @Query("SELECT * FROM manga_popular WHERE id = :id LIMIT 1")
    Single<MangaPopular> findById(int id);

    @Query("SELECT * FROM manga_popular")
    Single<List<MangaPopular>> loadAll();
}
