/*
 * Declares the data contract the rest of the app uses: reactive save, query and emptiness methods
 * for locally stored categories, manga lists, chapters and images; Single-returning requests for
 * server data; and methods that get and set reader and user settings at once. Stream-returning
 * methods report results and errors through the stream, while the settings methods return values
 * directly. DataManager in the same package implements it by handing each call to its database,
 * API or preferences helper.
 */
package com.brivaza.mangareader.us.data;

import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaComplete;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaNew;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;
import com.brivaza.mangareader.us.data.model.local.UserData;
import com.brivaza.mangareader.us.data.model.remote.CategoryResponse;
import com.brivaza.mangareader.us.data.model.remote.ChapterResponse;
import com.brivaza.mangareader.us.data.model.remote.ImageResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaCompleteResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaDataResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaNewResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaOnGoingResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaPopularResponse;
import com.brivaza.mangareader.us.data.model.remote.StatusResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface DataManagerInterface {
    /**
     * Save methods up to saveListChapterFromLocal report through an Observable<Boolean>, and
     * single-item and list forms exist for each stored type.
     */
    Observable<Boolean> saveCategory(CategoryData categoryData);

    Observable<Boolean> savePopularManga(MangaPopular mangaPopular);

    Observable<Boolean> saveNewManga(MangaNew mangaNew);

    Observable<Boolean> saveOnGoingManga(MangaOnGoing mangaOnGoing);

    Observable<Boolean> saveCompleteManga(MangaComplete mangaComplete);

    /**
     * MangaData and ChapterData have single-item saves only in FromLocal form, while their list
     * saves come in plain form, plus a FromLocal form for chapters.
     */
    Observable<Boolean> saveMangaDataFromLocal(MangaData mangaDataFromLocal);

    Observable<Boolean> saveChapterFromLocal(ChapterData chapterFromLocal);

    Observable<Boolean> saveListCategory(List<CategoryData> categoryDataList);

    Observable<Boolean> saveListPopularManga(List<MangaPopular> popularMangaList);

    Observable<Boolean> saveListNewManga(List<MangaNew> newMangaList);

    Observable<Boolean> saveListOnGoingManga(List<MangaOnGoing> onGoingMangaList);

    Observable<Boolean> saveListCompleteManga(List<MangaComplete> completeMangaList);

    Observable<Boolean> saveListMangaData(List<MangaData> mangaDataList);

    Observable<Boolean> saveListChapter(List<ChapterData> chapterList);

    Observable<Boolean> saveListImageChapter(List<ImageData> imageChapterList);

    Observable<Boolean> saveListChapterFromLocal(List<ChapterData> chapterFromLocalList);

    /**
     * Query methods return Observable streams; the list methods yield whole lists, and the by-id
     * methods yield one MangaData or ChapterData.
     */
    Observable<List<CategoryData>> getListCategory();

    Observable<List<MangaPopular>> getListMangaPopular();

    Observable<List<MangaNew>> getListMangaNew();

    Observable<List<MangaOnGoing>> getListMangaOnGoing();

    Observable<List<MangaComplete>> getListMangaComplete();

    Observable<List<MangaData>> getListMangaData();

    /**
     * The parameter is a category name, forwarded unchanged to the database query.
     */
    Observable<List<MangaData>> getListMangaDataByCategory(String category);

    Observable<List<ChapterData>> getListChapter(String mangaId);

    Observable<List<MangaData>> getListFavouriteManga();

    Observable<List<MangaData>> getListHistoryManga();

    /**
     * Keyed by manga id, unlike getListDownloadedChapter, which takes no argument.
     */
    Observable<List<ChapterData>> getListHistoryChapter(String mangaId);

    Observable<List<ChapterData>> getListDownloadedChapter();

    Observable<List<ImageData>> getListImageOfChapter(String chapterId);

    Observable<MangaData> getMangaData(String mangaId);

    Observable<ChapterData> getChapterData(String chapterId);

    /**
     * Emptiness checks cover categories and the four manga list types, each matching a getList and
     * saveList pair for the same type.
     */
    Observable<Boolean> isCategoryEmpty();

    Observable<Boolean> isMangaPopularEmpty();

    Observable<Boolean> isMangaNewEmpty();

    Observable<Boolean> isMangaOnGoingEmpty();

    Observable<Boolean> isMangaCompleteEmpty();

    /**
     * Server requests return Single; index and itemRequest set the page window, and choosing their
     * values is left to the caller.
     */
    Single<MangaNewResponse> downloadNewMangaFromServer(int index, int itemRequest);

    Single<MangaPopularResponse> downloadPopularMangaFromServer(int index, int itemRequest);

    Single<MangaOnGoingResponse> downloadOnGoingMangaFromServer(int index, int itemRequest);

    Single<MangaCompleteResponse> downloadCompleteMangaFromServer(int index, int itemRequest);

    /**
     * The only server request with no arguments.
     */
    Single<CategoryResponse> downloadCategoryFromServer();

    /**
     * Takes a categoryId, while the local getListMangaDataByCategory takes a category name.
     */
    Single<MangaDataResponse> downloadMangaByCategoryFromServer(String categoryId, int index, int itemRequest);

    Single<MangaDataResponse> searchMangaByNameFromServer(String query, int index, int itemRequest);

    Single<MangaDataResponse> downloadMangaDetailFromServer(String mangaId);

    Single<ChapterResponse> downloadChapterFromServer(String mangaId);

    Single<ImageResponse> downloadImagesOfChapterFromServer(String chapterId);

    Single<StatusResponse> downloadStatusFromServer(String statusId);

    /**
     * Chapter position is written as id plus float number but read back as the number alone.
     */
    Observable<Float> getLatestChapterReading(String mangaId);

    Observable<Boolean> setLatestChapterReading(String mangaId, String chapterId, float chapterNumber);

    /**
     * Page position is keyed by chapter id, apart from the per-manga chapter position.
     */
    Observable<Integer> getLatestPageReading(String chapterId);

    Observable<Boolean> setLatestPageReading(String chapterId, int page);

    Observable<Integer> getDownloadStatus(String chapterId);

    Observable<Boolean> setDownloadStatus(String chapterId, int downloadStatus);

    Observable<Boolean> clearHistoryManga(String mangaId);

    /**
     * The chapter number comes before mangaId here, the reverse of setLatestChapterReading's
     * order.
     */
    Observable<ChapterData> getNextChapter(float currentChapterNumber, String mangaId);

    /**
     * Settings methods from here on return plain values rather than streams.
     */
    void setReadMode(int mode);

    int getReadMode();

    void setBrightness(int brightness);

    int getBrightness();

    /**
     * Takes no value; the one implementation always stores the done code 1.
     */
    void setFirstTimeSeeOptionDone();

    /**
     * Returns an int to be compared with the first-time-option codes, not a boolean.
     */
    int getFirstTimeSeeOptionDone();

    /**
     * Builds a new UserData from stored preferences on each call.
     */
    UserData getUserData();

    /**
     * The implementation ignores a null argument and keeps the stored name when the name is null.
     */
    void saveUserData(UserData userData);

    void setRatingUsDone();

    /**
     * True once any nonzero value is stored, which setRatingUsDone supplies.
     */
    boolean checkRatingUsDone();

    /**
     * isReadEnabled is stored as 1 or 0, and getReadStatus reads it back as a boolean.
     */
    void setReadStatus(boolean isReadEnabled);

    /**
     * Any nonzero stored value reads as true.
     */
    boolean getReadStatus();
}
