/*
 * Single entry point for app data: database-backed methods return DatabaseHelper's Observable
 * unchanged, server methods return ApiHelper's Single unchanged, and settings methods read or
 * write through PreferencesHelper. The three helpers are fetched once in the private constructor
 * and shared by every caller through one lazily created instance. Only the preference-based
 * methods add logic of their own: they turn booleans into 1 and 0, write fixed values, and build
 * or split a UserData. No scheduler or subscription is applied here, so when and on which thread
 * the returned streams run is decided by the caller and the helpers.
 */
package com.brivaza.mangareader.us.data;

import android.content.Context;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.local.database.DatabaseHelper;
import com.brivaza.mangareader.us.data.local.preferences.PreferencesHelper;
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
import com.brivaza.mangareader.us.data.remote.ApiHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class DataManager implements DataManagerInterface {
    /**
     * Each helper comes from its own getInstance, so this class holds the helpers' shared
     * instances rather than making new ones.
     */
    private final DatabaseHelper mDatabaseHelper;
    private final PreferencesHelper mPreferencesHelper;
    private final ApiHelper mApiHelper;

    /**
     * Stays null until the first getInstance call, then holds the one DataManager for the life of
     * the process.
     */
    private static DataManager mInstance;

    /**
     * Private so instances come only from getInstance; the context goes to the database and
     * preferences helpers, while ApiHelper takes none.
     */
    private DataManager(Context context) {
        mDatabaseHelper = DatabaseHelper.getInstance(context);
        mPreferencesHelper = PreferencesHelper.getInstance(context);
        mApiHelper = ApiHelper.getInstance();
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards, so a Context
     * passed on any later call is not used.
     */
    public static DataManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataManager(context);
        }
        return mInstance;
    }

    /**
     * From here to saveListChapterFromLocal, each save returns DatabaseHelper's
     * Observable<Boolean> as is; what the Boolean reports and when the write runs are set by
     * DatabaseHelper.
     */
    @Override
    public Observable<Boolean> saveCategory(CategoryData categoryData) {
        return mDatabaseHelper.saveCategory(categoryData);
    }

    @Override
    public Observable<Boolean> savePopularManga(MangaPopular mangaPopular) {
        return mDatabaseHelper.savePopularManga(mangaPopular);
    }

    @Override
    public Observable<Boolean> saveNewManga(MangaNew mangaNew) {
        return mDatabaseHelper.saveNewManga(mangaNew);
    }

    @Override
    public Observable<Boolean> saveOnGoingManga(MangaOnGoing mangaOnGoing) {
        return mDatabaseHelper.saveOnGoingManga(mangaOnGoing);
    }

    @Override
    public Observable<Boolean> saveCompleteManga(MangaComplete mangaComplete) {
        return mDatabaseHelper.saveCompleteManga(mangaComplete);
    }

    @Override
    public Observable<Boolean> saveMangaDataFromLocal(MangaData mangaDataFromLocal) {
        return mDatabaseHelper.saveMangaDataFromLocal(mangaDataFromLocal);
    }

    @Override
    public Observable<Boolean> saveChapterFromLocal(ChapterData chapterFromLocal) {
        return mDatabaseHelper.saveChapterFromLocal(chapterFromLocal);
    }

    @Override
    public Observable<Boolean> saveListCategory(List<CategoryData> categoryDataList) {
        return mDatabaseHelper.saveListCategory(categoryDataList);
    }

    @Override
    public Observable<Boolean> saveListPopularManga(List<MangaPopular> popularMangaList) {
        return mDatabaseHelper.saveListPopularManga(popularMangaList);
    }

    @Override
    public Observable<Boolean> saveListNewManga(List<MangaNew> newMangaList) {
        return mDatabaseHelper.saveListNewManga(newMangaList);
    }

    @Override
    public Observable<Boolean> saveListOnGoingManga(List<MangaOnGoing> onGoingMangaList) {
        return mDatabaseHelper.saveListOnGoingManga(onGoingMangaList);
    }

    @Override
    public Observable<Boolean> saveListCompleteManga(List<MangaComplete> completeMangaList) {
        return mDatabaseHelper.saveListCompleteManga(completeMangaList);
    }

    @Override
    public Observable<Boolean> saveListMangaData(List<MangaData> mangaDataList) {
        return mDatabaseHelper.saveListMangaData(mangaDataList);
    }

    @Override
    public Observable<Boolean> saveListChapter(List<ChapterData> chapterList) {
        return mDatabaseHelper.saveListChapter(chapterList);
    }

    @Override
    public Observable<Boolean> saveListImageChapter(List<ImageData> imageChapterList) {
        return mDatabaseHelper.saveListImageChapter(imageChapterList);
    }

    /**
     * Chapters have two list saves, saveListChapter and saveListChapterFromLocal, each sent to its
     * own DatabaseHelper method, so callers must pick the one that fits their data.
     */
    @Override
    public Observable<Boolean> saveListChapterFromLocal(List<ChapterData> chapterFromLocalList) {
        return mDatabaseHelper.saveListChapterFromLocal(chapterFromLocalList);
    }

    /**
     * Read methods up to getChapterData pass their id or category argument through unchanged and
     * return DatabaseHelper's Observable directly; nothing is cached in this class.
     */
    @Override
    public Observable<List<CategoryData>> getListCategory() {
        return mDatabaseHelper.getListCategory();
    }

    @Override
    public Observable<List<MangaPopular>> getListMangaPopular() {
        return mDatabaseHelper.getListMangaPopular();
    }

    @Override
    public Observable<List<MangaNew>> getListMangaNew() {
        return mDatabaseHelper.getListMangaNew();
    }

    @Override
    public Observable<List<MangaOnGoing>> getListMangaOnGoing() {
        return mDatabaseHelper.getListMangaOnGoing();
    }

    @Override
    public Observable<List<MangaComplete>> getListMangaComplete() {
        return mDatabaseHelper.getListMangaComplete();
    }

    @Override
    public Observable<List<MangaData>> getListMangaData() {
        return mDatabaseHelper.getListMangaData();
    }

    /**
     * category is forwarded as given; the interface documents it as a category name, whereas
     * downloadMangaByCategoryFromServer takes a categoryId.
     */
    @Override
    public Observable<List<MangaData>> getListMangaDataByCategory(String category) {
        return mDatabaseHelper.getListMangaDataByCategory(category);
    }

    @Override
    public Observable<List<ChapterData>> getListChapter(String mangaId) {
        return mDatabaseHelper.getListChapter(mangaId);
    }

    @Override
    public Observable<List<MangaData>> getListFavouriteManga() {
        return mDatabaseHelper.getListFavouriteManga();
    }

    @Override
    public Observable<List<MangaData>> getListHistoryManga() {
        return mDatabaseHelper.getListHistoryManga();
    }

    @Override
    public Observable<List<ChapterData>> getListHistoryChapter(String mangaId) {
        return mDatabaseHelper.getListHistoryChapter(mangaId);
    }

    /**
     * Takes no manga id, unlike getListHistoryChapter, so which chapters are returned is decided
     * wholly by DatabaseHelper.
     */
    @Override
    public Observable<List<ChapterData>> getListDownloadedChapter() {
        return mDatabaseHelper.getListDownloadedChapter();
    }

    @Override
    public Observable<List<ImageData>> getListImageOfChapter(String chapterId) {
        return mDatabaseHelper.getListImageOfChapter(chapterId);
    }

    @Override
    public Observable<MangaData> getMangaData(String mangaId) {
        return mDatabaseHelper.getMangaData(mangaId);
    }

    @Override
    public Observable<ChapterData> getChapterData(String chapterId) {
        return mDatabaseHelper.getChapterData(chapterId);
    }

    /**
     * Emptiness checks exist for categories and the four manga list types, each matching a getList
     * and saveList pair for the same data type.
     */
    @Override
    public Observable<Boolean> isCategoryEmpty() {
        return mDatabaseHelper.isCategoryEmpty();
    }

    @Override
    public Observable<Boolean> isMangaPopularEmpty() {
        return mDatabaseHelper.isMangaPopularEmpty();
    }

    @Override
    public Observable<Boolean> isMangaNewEmpty() {
        return mDatabaseHelper.isMangaNewEmpty();
    }

    @Override
    public Observable<Boolean> isMangaOnGoingEmpty() {
        return mDatabaseHelper.isMangaOnGoingEmpty();
    }

    @Override
    public Observable<Boolean> isMangaCompleteEmpty() {
        return mDatabaseHelper.isMangaCompleteEmpty();
    }

    /**
     * From here to downloadStatusFromServer each method returns ApiHelper's Single unchanged;
     * index and itemRequest are passed straight through, so working out the next page, for example
     * moving on by 10 after a request for 10 items, is the caller's job.
     */
    @Override
    public Single<MangaNewResponse> downloadNewMangaFromServer(int index, int itemRequest) {
        return mApiHelper.downloadNewMangaFromServer(index, itemRequest);
    }

    @Override
    public Single<MangaPopularResponse> downloadPopularMangaFromServer(int index, int itemRequest) {
        return mApiHelper.downloadPopularMangaFromServer(index, itemRequest);
    }

    @Override
    public Single<MangaOnGoingResponse> downloadOnGoingMangaFromServer(int index, int itemRequest) {
        return mApiHelper.downloadOnGoingMangaFromServer(index, itemRequest);
    }

    @Override
    public Single<MangaCompleteResponse> downloadCompleteMangaFromServer(int index, int itemRequest) {
        return mApiHelper.downloadCompleteMangaFromServer(index, itemRequest);
    }

    @Override
    public Single<CategoryResponse> downloadCategoryFromServer() {
        return mApiHelper.downloadCategoryFromServer();
    }

    @Override
    public Single<MangaDataResponse> downloadMangaByCategoryFromServer(String categoryId, int index, int itemRequest) {
        return mApiHelper.downloadMangaByCategoryFromServer(categoryId, index, itemRequest);
    }

    @Override
    public Single<MangaDataResponse> searchMangaByNameFromServer(String query, int index, int itemRequest) {
        return mApiHelper.searchMangaByNameFromServer(query, index, itemRequest);
    }

    @Override
    public Single<MangaDataResponse> downloadMangaDetailFromServer(String mangaId) {
        return mApiHelper.downloadMangaDetailFromServer(mangaId);
    }

    @Override
    public Single<ChapterResponse> downloadChapterFromServer(String mangaId) {
        return mApiHelper.downloadChapterFromServer(mangaId);
    }

    @Override
    public Single<ImageResponse> downloadImagesOfChapterFromServer(String chapterId) {
        return mApiHelper.downloadImagesOfChapterFromServer(chapterId);
    }

    @Override
    public Single<StatusResponse> downloadStatusFromServer(String statusId) {
        return mApiHelper.downloadStatusFromServer(statusId);
    }

    /**
     * The chapter position is saved per manga as both chapter id and float number, but read back
     * as the number alone, wrapped in an Observable<Float>.
     */
    @Override
    public Observable<Float> getLatestChapterReading(String mangaId) {
        return mDatabaseHelper.getLatestChapterReading(mangaId);
    }

    @Override
    public Observable<Boolean> setLatestChapterReading(String mangaId, String chapterId, float chapterNumber) {
        return mDatabaseHelper.setLatestChapterReading(mangaId, chapterId, chapterNumber);
    }

    /**
     * Page position is kept per chapter id, apart from the per-manga chapter position above.
     */
    @Override
    public Observable<Integer> getLatestPageReading(String chapterId) {
        return mDatabaseHelper.getLatestPageReading(chapterId);
    }

    @Override
    public Observable<Boolean> setLatestPageReading(String chapterId, int page) {
        return mDatabaseHelper.setLatestPageReading(chapterId, page);
    }

    @Override
    public Observable<Integer> getDownloadStatus(String chapterId) {
        return mDatabaseHelper.getDownloadStatus(chapterId);
    }

    /**
     * The status int is forwarded as given; DataConstants names 1 and 0 as the downloaded and
     * not-downloaded codes.
     */
    @Override
    public Observable<Boolean> setDownloadStatus(String chapterId, int downloadStatus) {
        return mDatabaseHelper.setDownloadStatus(chapterId, downloadStatus);
    }

    @Override
    public Observable<Boolean> clearHistoryManga(String mangaId) {
        return mDatabaseHelper.clearHistoryManga(mangaId);
    }

    /**
     * The arguments keep their order, number first then mangaId, when handed on; the number is a
     * float, the same type setLatestChapterReading stores.
     */
    @Override
    public Observable<ChapterData> getNextChapter(float currentChapterNumber, String mangaId) {
        return mDatabaseHelper.getNextChapter(currentChapterNumber, mangaId);
    }

    /**
     * The preference methods from here on run at once and return plain values rather than streams.
     */
    @Override
    public void setReadMode(int mode) {
        mPreferencesHelper.setReadMode(mode);
    }

    @Override
    public int getReadMode() {
        return mPreferencesHelper.getReadMode();
    }

    @Override
    public void setBrightness(int brightness) {
        mPreferencesHelper.setBrightness(brightness);
    }

    @Override
    public int getBrightness() {
        return mPreferencesHelper.getBrightness();
    }

    @Override
    public void setFirstTimeSeeOptionDone() {
        // Always writes FIRST_TIME_SEE_OPTION_DONE (1), so no other value can be stored through
        // this method.
        mPreferencesHelper.setFirstTimeSeeOptionDone(DataConstants.FIRST_TIME_SEE_OPTION_DONE);
    }

    @Override
    public int getFirstTimeSeeOptionDone() {
        // Returns the stored int rather than a boolean, so callers compare it with
        // FIRST_TIME_SEE_OPTION_DONE (1) or FIRST_TIME_SEE_OPTION_DEFAULT (0).
        return mPreferencesHelper.getFirstTimeSeeOptionDone();
    }

    @Override
    public UserData getUserData() {
        // Reads four preferences and builds a new UserData on each call, so changes to the
        // returned object are not saved until saveUserData is called.
        String name = mPreferencesHelper.getUserName();
        int gender = mPreferencesHelper.getGender();
        int birthYear = mPreferencesHelper.getBirthYear();
        int avatar = mPreferencesHelper.getAvatar();
        // The constructor takes name, birth year, gender, avatar in that order, which differs from
        // the order the values are read above; keep this order when editing.
        return new UserData(name, birthYear, gender, avatar);
    }

    @Override
    public void saveUserData(UserData userData) {
        // A null userData is ignored and leaves every stored preference unchanged.
        if (userData == null) return;
        // A null name leaves the stored name as it was, but avatar, birth year and gender are
        // written in any case, so a UserData with only a null name still overwrites those three.
        if (userData.getUserName() != null)
            mPreferencesHelper.setUserName(userData.getUserName());
        mPreferencesHelper.setAvatar(userData.getAvatar());
        mPreferencesHelper.setBirthYear(userData.getBirthYear());
        mPreferencesHelper.setGender(userData.getGender());
    }

    @Override
    public void setRatingUsDone() {
        // Always stores 1, and nothing in this class stores 0, so once set the flag stays set.
        mPreferencesHelper.setRatingUs(1);
    }

    @Override
    public boolean checkRatingUsDone() {
        // Any nonzero stored value counts as done, not just the 1 written above.
        return mPreferencesHelper.getRatingUs() != 0;
    }

    @Override
    public void setReadStatus(boolean isReadEnabled) {
        // Stored as the int 1 or 0, in the same style as the other int flags in preferences.
        mPreferencesHelper.setReadStatus(isReadEnabled ? 1 : 0);
    }

    @Override
    public boolean getReadStatus() {
        // Any nonzero value reads as true, so the 1 written by setReadStatus(true) comes back as
        // true.
        return mPreferencesHelper.getReadStatus() != 0;
    }
}
