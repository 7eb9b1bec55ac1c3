/*
 * Declares the read, write and clear operations on the newest manga list, which MangaNewDao_Impl
 * carries out.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivaza.mangareader.us.data.model.local.MangaNew;

import io.reactivex.Single;

import java.util.List;

/**
 * The manga_new table: the newest manga list as last downloaded.
 */
@Dao
public interface MangaNewDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MangaNew mangaNew);

    /**
     * Rows with a matching id are overwritten, but rows absent from the new list remain, so a full
     * refresh needs deleteAll first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MangaNew> list);

    @Query("DELETE FROM manga_new")
    void deleteAll();

    @Query("SELECT * FROM manga_new")
    Single<List<MangaNew>> loadAll();
}
