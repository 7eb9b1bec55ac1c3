/*
 * Defines the data-access contract for the local store. It has writers that return
 * Observable<Boolean>, readers that return Observables of entities or lists, emptiness checks for
 * the list tables, and getters and setters for reading progress and download status.
 * DatabaseHelper implements it on Room, where every write is deferred until subscription and emits
 * true once.
 */
package com.brivaza.mangareader.us.data.local.database;

import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaComplete;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaNew;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;

import io.reactivex.Observable;

import java.util.List;

public interface DatabaseHelperInterface {
    Observable<Boolean> saveCategory(CategoryData categoryData);

    Observable<Boolean> savePopularManga(MangaPopular mangaPopular);

    Observable<Boolean> saveNewManga(MangaNew mangaNew);

    Observable<Boolean> saveOnGoingManga(MangaOnGoing mangaOnGoing);

    Observable<Boolean> saveCompleteManga(MangaComplete mangaComplete);

    /**
     * In DatabaseHelper the list savers replace the target table's rows; the manga list variants
     * also merge into the shared MangaData table.
     */
    Observable<Boolean> saveListCategory(List<CategoryData> categoryDataList);

    Observable<Boolean> saveListPopularManga(List<MangaPopular> listManga);

    Observable<Boolean> saveListNewManga(List<MangaNew> listManga);

    Observable<Boolean> saveListOnGoingManga(List<MangaOnGoing> listManga);

    Observable<Boolean> saveListCompleteManga(List<MangaComplete> listManga);

    /**
     * The FromLocal writers store the given object without first reading the existing row, unlike
     * saveListMangaData and saveListChapter, which keep locally held fields.
     */
    Observable<Boolean> saveMangaDataFromLocal(MangaData mangaData);

    Observable<Boolean> saveListMangaData(List<MangaData> listManga);

    Observable<Boolean> saveChapterFromLocal(ChapterData chapterData);

    Observable<Boolean> saveListChapter(List<ChapterData> listChapter);

    Observable<Boolean> saveListChapterFromLocal(List<ChapterData> listChapter);

    /**
     * Expects the images of a single chapter; DatabaseHelper sets that chapter's page count to the
     * list size.
     */
    Observable<Boolean> saveListImageChapter(List<ImageData> listImage);

    Observable<List<CategoryData>> getListCategory();

    Observable<List<MangaPopular>> getListMangaPopular();

    Observable<List<MangaNew>> getListMangaNew();

    Observable<List<MangaOnGoing>> getListMangaOnGoing();

    Observable<List<MangaComplete>> getListMangaComplete();

    Observable<List<MangaData>> getListMangaData();

    Observable<List<MangaData>> getListMangaDataByCategory(String category);

    Observable<List<ChapterData>> getListChapter(String mangaId);

    Observable<MangaData> getMangaData(String mangaId);

    Observable<ChapterData> getChapterData(String chapterId);

    Observable<List<MangaData>> getListFavouriteManga();

    Observable<List<MangaData>> getListHistoryManga();

    Observable<List<ChapterData>> getListHistoryChapter(String mangaId);

    Observable<List<ChapterData>> getListDownloadedChapter();

    Observable<List<ImageData>> getListImageOfChapter(String chapterId);

    /**
     * Each emits true when its table has no rows and false otherwise.
     */
    Observable<Boolean> isCategoryEmpty();

    Observable<Boolean> isMangaPopularEmpty();

    Observable<Boolean> isMangaNewEmpty();

    Observable<Boolean> isMangaOnGoingEmpty();

    Observable<Boolean> isMangaCompleteEmpty();

    /**
     * Emits -999 for a manga merged in by a list save but never read, per DatabaseHelper.
     */
    Observable<Float> getLatestChapterReading(String mangaId);

    /**
     * Records the chapter and the manga as read at the same timestamp, in seconds.
     */
    Observable<Boolean> setLatestChapterReading(String mangaId, String chapterId, float chapterNumber);

    Observable<Boolean> clearHistoryManga(String mangaId);

    /**
     * Emits -1 for a chapter merged in by saveListChapter that has not been read.
     */
    Observable<Integer> getLatestPageReading(String chapterId);

    Observable<Boolean> setLatestPageReading(String chapterId, int page);

    Observable<Integer> getDownloadStatus(String chapterId);

    Observable<Boolean> setDownloadStatus(String chapterId, int downloadStatus);

    Observable<ChapterData> getNextChapter(float currentChapterNumber, String mangaId);
}
