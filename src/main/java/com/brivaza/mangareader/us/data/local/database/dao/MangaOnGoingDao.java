/*
 * Declares the read, write and clear operations on the on-going manga list, backed by the
 * manga_on_going table.
 */
package com.brivaza.mangareader.us.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;

import io.reactivex.Single;

import java.util.List;

/**
 * The manga_on_going table: the on-going manga list as last downloaded.
 */
@Dao
public interface MangaOnGoingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MangaOnGoing mangaOnGoing);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MangaOnGoing> list);

    /**
     * Clears the table; because REPLACE inserts keep rows missing from a new list, a full refresh
     * calls this before insertAll.
     */
    @Query("DELETE FROM manga_on_going")
    void deleteAll();

    @Query("SELECT * FROM manga_on_going")
    Single<List<MangaOnGoing>> loadAll();
}
