/*
 * Declares the read, write and clear operations on the completed manga list, which
 * MangaCompleteDao_Impl carries out.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivaza.mangareader.us.data.model.local.MangaComplete;

import io.reactivex.Single;

import java.util.List;

/**
 * The manga_complete table: the completed manga list as last downloaded.
 */
@Dao
public interface MangaCompleteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MangaComplete mangaComplete);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MangaComplete> list);

    /**
     * insertAll alone keeps rows that are absent from a new list, so a full refresh needs
     * deleteAll first.
     */
    @Query("DELETE FROM manga_complete")
    void deleteAll();

    @Query("SELECT * FROM manga_complete")
    Single<List<MangaComplete>> loadAll();
}
