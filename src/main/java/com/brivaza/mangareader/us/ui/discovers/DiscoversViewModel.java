/*
 * Backs a discover screen with five lists: categories, plus new, popular, ongoing and completed
 * manga, each published through its own MutableLiveData. startSeeding fills each list from an
 * in-memory cache or the local database, and downloads from the server only when the database
 * returns nothing or fails. refreshData downloads all five lists from the server at once. Each
 * server success caches the list in a field, sorts it, publishes it and saves it back to the
 * database. A pair of finish and success flags for each list, shared by the success and error
 * callbacks, lets checkIfReloadDoneAll post one completion signal and clear the loading guard
 * after all five downloads have ended.
 */
package com.brivaza.mangareader.us.ui.discovers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.MangaComplete;
import com.brivaza.mangareader.us.data.model.local.MangaNew;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;
import com.brivaza.mangareader.us.data.model.remote.CategoryResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaCompleteResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaNewResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaOnGoingResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaPopularResponse;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every subscription is added to the inherited composite disposable, and all data access goes
 * through the inherited data manager and scheduler provider.
 */
public class DiscoversViewModel extends BaseViewModel<DiscoversNavigator> {

    private static final String TAG = "DiscoversViewModel";

    /**
     * Holds the first slice of the popular list, not a separate feed; see getNewHereManga.
     */
    private MutableLiveData<List<MangaPopular>> mListMangaNewHereLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CategoryData>> mListCategoryLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MangaNew>> mListMangaNewLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MangaPopular>> mListMangaPopularLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MangaOnGoing>> mListMangaOnGoingLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MangaComplete>> mListMangaCompleteLiveData = new MutableLiveData<>();
    /**
     * A finish flag means that list's server download has ended, whether it succeeded or failed; a
     * success flag means it ended with data. getDataFromServer resets both flags of every list at
     * the start of a round. Each pair is then set together, either by the download's success
     * callback or by showErrorConnected.
     */
    private boolean mReloadCategoryFinish;
    private boolean mReloadCategorySuccess;
    private boolean mReloadNewFinish;
    private boolean mReloadNewSuccess;
    private boolean mReloadPopularFinish;
    private boolean mReloadPopularSuccess;
    private boolean mReloadOnGoingFinish;
    private boolean mReloadOnGoingSuccess;
    private boolean mReloadCompletedFinish;
    private boolean mReloadCompletedSuccess;
    /**
     * In-memory caches. When a cache is non-empty, the matching database read skips its query and
     * re-posts the cached list. A database load or a server download replaces each cache whole;
     * nothing is appended.
     */
    private List<CategoryData> mListCategory = new ArrayList<>();
    private List<MangaNew> mListMangaNew = new ArrayList<>();
    private List<MangaPopular> mListMangaPopular = new ArrayList<>();
    private List<MangaOnGoing> mListMangaOnGoing = new ArrayList<>();
    private List<MangaComplete> mListMangaComplete = new ArrayList<>();

    /**
     * Moves manga with a non-empty image string ahead of those without one, and treats every other
     * pair as equal. Collections.sort is stable, so items keep their incoming order inside each
     * group. For example, [A without image, B with image, C with image] becomes [B, C, A].
     */
    private Comparator<Manga> sortByHavingImage = (o1, o2) -> {
        if (o1.getImage() != null && o1.getImage().length() != 0) {
            // length() can't be negative, so this test means o2 has no image, or an empty one.
            if (o2.getImage() == null || o2.getImage().length() <= 0) {
                // put o1 before o2
                return -1;
            }
        } else if (o2.getImage() != null && o2.getImage().length() > 0) {
            // put o1 after o2
            return 1;
        }

        // Both have images or both lack them, so they compare equal and the stable sort keeps
        // their order.
        return 0;
    };

    /**
     * Sorts by total manga count, highest first. For totals 3 and 10, Integer.compare(10, 3)
     * returns 1, so the category with 3 sorts after the one with 10.
     */
    private Comparator<CategoryData> sortByTotalCount = (o1, o2) -> Integer.compare(o2.getTotalManga(), o1.getTotalManga());

    /**
     * Posted true once every download in a refresh round has finished, whether it succeeded or
     * not. Use getDataRefreshSuccess to tell which outcome it was.
     */
    private MutableLiveData<Boolean> mRefreshDataFinish = new MutableLiveData<>();
    /**
     * Stops getDataFromServer from starting overlapping rounds. It is set there and cleared only
     * when checkIfReloadDoneAll sees all five finish flags set.
     */
    private boolean mIsLoading = false;

    public DiscoversViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<MangaPopular>> getListMangaNewHere() {
        return mListMangaNewHereLiveData;
    }

    public MutableLiveData<List<CategoryData>> getListCategory() {
        return mListCategoryLiveData;
    }

    public MutableLiveData<List<MangaNew>> getListMangaNew() {
        return mListMangaNewLiveData;
    }

    public MutableLiveData<List<MangaPopular>> getListMangaPopular() {
        return mListMangaPopularLiveData;
    }

    public MutableLiveData<List<MangaOnGoing>> getListMangaOnGoing() {
        return mListMangaOnGoingLiveData;
    }

    public MutableLiveData<List<MangaComplete>> getListMangaComplete() {
        return mListMangaCompleteLiveData;
    }

    public MutableLiveData<Boolean> getRefreshDataFinish() {
        return mRefreshDataFinish;
    }

    /**
     * Loads each list from its cache or the database, and downloads only the lists the database
     * can't supply. It does not set mIsLoading or reset the reload flags. Any fallback download it
     * starts still sets its own finish and success flags.
     */
    public void startSeeding() {
        checkDataFromLocal();
    }

    /**
     * Starts a full server round. The call is ignored while a round is still running.
     */
    public void refreshData() {
        getDataFromServer();
    }


    /**
     * Tags passed to showErrorConnected, which uses them to pick the list whose flags it marks as
     * failed.
     */
    private final static int ERROR_NEW = 1;
    private final static int ERROR_POPULAR = 2;
    private final static int ERROR_CATEGORY = 3;
    private final static int ERROR_ON_GOING = 4;
    private final static int ERROR_COMPLETE = 5;

    /**
     * Marks the tagged list's download as finished but failed, then checks whether the round is
     * complete. A failure therefore counts toward the all-finished test just like a success does.
     * An unknown tag changes no flags but still runs the check.
     */
    private void showErrorConnected(int from) {
        switch (from) {
            case ERROR_NEW:
                mReloadNewFinish = true;
                mReloadNewSuccess = false;
                break;
            case ERROR_POPULAR:
                mReloadPopularFinish = true;
                mReloadPopularSuccess = false;
                break;
            case ERROR_CATEGORY:
                mReloadCategoryFinish = true;
                mReloadCategorySuccess = false;
                break;
            case ERROR_ON_GOING:
                mReloadOnGoingFinish = true;
                mReloadOnGoingSuccess = false;
                break;
            case ERROR_COMPLETE:
                mReloadCompletedFinish = true;
                mReloadCompletedSuccess = false;
                break;
        }
        checkIfReloadDoneAll();
    }


    /**
     * Completion needs only the five finish flags, not the success flags. A round in which every
     * download failed still ends and releases the loading guard.
     */
    private void checkIfReloadDoneAll() {
        if (mReloadCategoryFinish
                && mReloadNewFinish
                && mReloadPopularFinish
                && mReloadOnGoingFinish
                && mReloadCompletedFinish
        ) {
            // postValue hands the value over for later delivery, and the guard is cleared right
            // after in the same call. A refreshData call made by an observer of this value is
            // therefore accepted and starts a new round.
            mRefreshDataFinish.postValue(true);
            mIsLoading = false;
        }
    }

    /**
     * True only if all five downloads of the latest round succeeded; a single failure makes it
     * false. Read it after getRefreshDataFinish fires, because while a round runs the unfinished
     * lists still report false.
     */
    boolean getDataRefreshSuccess() {
        return mReloadCategorySuccess
                && mReloadNewSuccess
                && mReloadPopularSuccess
                && mReloadOnGoingSuccess
                && mReloadCompletedSuccess;
    }

    /**
     * The five loads are independent. Each starts its own subscription, so their results can
     * arrive in any order.
     */
    private void checkDataFromLocal() {
        getCategoryFromDataBase();
        getPopularMangaFromDataBase();
        getNewMangaFromDataBase();
        getOnGoingMangaFromDataBase();
        getCompletedMangaFromDataBase();
    }

    //---------------------------------------Get data from server----------------------------------
    private void getDataFromServer() {
        // A second call while a round is running is dropped, not queued. Its caller gets no
        // separate completion signal, though the running round still posts one.
        if (mIsLoading) {
            LogUtils.printStepLog(TAG, "drop request because something is running");
            return;
        }

        mIsLoading = true;

        // Clearing every finish flag before any download starts keeps checkIfReloadDoneAll from
        // firing on flags left over from the previous round.
        mReloadCategoryFinish = false;
        mReloadNewFinish = false;
        mReloadPopularFinish = false;
        mReloadOnGoingFinish = false;
        mReloadCompletedFinish = false;

        // Cleared as well, so getDataRefreshSuccess reflects only this round.
        mReloadCategorySuccess = false;
        mReloadNewSuccess = false;
        mReloadPopularSuccess = false;
        mReloadOnGoingSuccess = false;
        mReloadCompletedSuccess = false;

        // All five downloads start together, and their callbacks set the flags as each one
        // arrives.
        downloadCategoryFromServer();
        downloadPopularMangaFromServer();
        downloadNewMangaFromServer();
        downloadOnGoingMangaFromServer();
        downloadCompletedMangaFromServer();
    }

    /**
     * Returns the head of the image-sorted popular list, up to DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE
     * items; a shorter list is returned whole. subList returns a view over mListMangaPopular, not
     * a copy.
     */
    private List<MangaPopular> getNewHereManga() {
        if (mListMangaPopular.size() >= DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE) {
            return mListMangaPopular.subList(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE);
        }
        return mListMangaPopular;
    }

    /**
     * Returns the slice right after the new-here head, capped at
     * DISCOVERS_NUMBER_MANGA_FOR_POPULAR items. Suppose the two counts were 5 and 10: 20 items
     * give indexes 5 to 15, and 8 items give 5 to 8.
     */
    private List<MangaPopular> getPopularManga() {
        if (mListMangaPopular.size() >= DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE + DataConstants.DISCOVERS_NUMBER_MANGA_FOR_POPULAR) {
            return mListMangaPopular.subList(DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE + DataConstants.DISCOVERS_NUMBER_MANGA_FOR_POPULAR);
        }

        if (mListMangaPopular.size() > DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE) {
            return mListMangaPopular.subList(DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE, mListMangaPopular.size());
        }

        // Reached when the list holds no more items than the new-here head. The whole list is
        // returned, so popular shows the same items as new-here.
        return mListMangaPopular;
    }

    /**
     * ******************************* Action *********************************************
     */
    private void getCategoryFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - CATEGORY  getCategoryFromDataBase");
        // A non-empty cache skips the database read and re-posts the cached list, so observers
        // that attach again get the data without a query.
        if (mListCategory != null && mListCategory.size() > 0) {
            LogUtils.printStepLog(TAG, "TAG - CATEGORY  skip get category because data alive");
            mListCategoryLiveData.postValue(mListCategory);
            return;
        }

        // The read runs on the io scheduler, and its result is handled on the ui scheduler, where
        // the cache field and the LiveData are updated.
        getCompositeDisposable().add(getDataManager().getListCategory()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(categoryData -> {
                    // An empty table is treated as missing data, so the server is asked instead,
                    // the same as for a read error.
                    if (categoryData.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - CATEGORY success load category from database", categoryData.size() + "");
                        // Sorted by count before caching, so the database path and the server path
                        // publish categories in the same order.
                        Collections.sort(categoryData, sortByTotalCount);
                        mListCategory = categoryData;
                        mListCategoryLiveData.postValue(categoryData);
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: size 0");
                        // This fallback download also sets the category finish and success flags,
                        // even when no refresh round is running.
                        downloadCategoryFromServer();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: ", throwable.getMessage());
                    downloadCategoryFromServer();
                }));
    }

    private void getNewMangaFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA  getNewMangaFromDataBase");
        if (mListMangaNew != null && mListMangaNew.size() > 0) {
            LogUtils.printStepLog(TAG, "TAG - MANGA  skip get new manga because data alive");
            mListMangaNewLiveData.postValue(mListMangaNew);
            return;
        }

        getCompositeDisposable().add(getDataManager().getListMangaNew()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaNews -> {
                    if (mangaNews.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA success load new manga from database", mangaNews.size() + "");
                        mListMangaNew = mangaNews;
                        // Sorted in place after being cached, so mListMangaNew and the posted list
                        // are the same sorted object.
                        Collections.sort(mListMangaNew, sortByHavingImage);
                        mListMangaNewLiveData.postValue(mListMangaNew);
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading new manga from database: size 0");
                        downloadNewMangaFromServer();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading new manga from database: ", throwable.getMessage());
                    downloadNewMangaFromServer();
                }));
    }

    private void getPopularMangaFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA  getPopularMangaFromDataBase");
        // Both popular-derived LiveData are posted from the one cached list, so the new-here head
        // and the popular slice never overlap when the list is long enough.
        if (mListMangaPopular != null && mListMangaPopular.size() > 0) {
            LogUtils.printStepLog(TAG, "TAG - MANGA  skip get popular manga because data alive");
            mListMangaPopularLiveData.postValue(getPopularManga());
            mListMangaNewHereLiveData.postValue(getNewHereManga());
            return;
        }

        getCompositeDisposable().add(getDataManager().getListMangaPopular()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaPopularList -> {
                    if (mangaPopularList.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA success load popular manga from database", mangaPopularList.size() + "");
                        // Cached and sorted before slicing, because getPopularManga and
                        // getNewHereManga read the field, not the callback argument.
                        mListMangaPopular = mangaPopularList;
                        Collections.sort(mListMangaPopular, sortByHavingImage);
                        mListMangaPopularLiveData.postValue(getPopularManga());
                        mListMangaNewHereLiveData.postValue(getNewHereManga());
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading popular manga from database: size 0");
                        downloadPopularMangaFromServer();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading popular manga from database: ", throwable.getMessage());
                    downloadPopularMangaFromServer();
                }));
    }

    private void getOnGoingMangaFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA  getOnGoingMangaFromDataBase");
        if (mListMangaOnGoing != null && mListMangaOnGoing.size() > 0) {
            LogUtils.printStepLog(TAG, "TAG - MANGA  skip get on going manga because data alive");
            mListMangaOnGoingLiveData.postValue(mListMangaOnGoing);
            return;
        }

        getCompositeDisposable().add(getDataManager().getListMangaOnGoing()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaOnGoings -> {
                    // Follows the same pattern as the other lists: a non-empty result is cached,
                    // sorted by image and posted, while an empty result or a failed read falls
                    // back to the server.
                    if (mangaOnGoings.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA success load on going manga from database", mangaOnGoings.size() + "");
                        mListMangaOnGoing = mangaOnGoings;
                        Collections.sort(mListMangaOnGoing, sortByHavingImage);
                        mListMangaOnGoingLiveData.postValue(mListMangaOnGoing);
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading on going manga from database: size 0");
                        downloadOnGoingMangaFromServer();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading on going manga from database: ", throwable.getMessage());
                    downloadOnGoingMangaFromServer();
                }));
    }

    private void getCompletedMangaFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA  getCompletedMangaFromDataBase");
        if (mListMangaComplete != null && mListMangaComplete.size() > 0) {
            LogUtils.printStepLog(TAG, "TAG - MANGA  skip get complete manga because data alive");
            mListMangaCompleteLiveData.postValue(mListMangaComplete);
            return;
        }

        getCompositeDisposable().add(getDataManager().getListMangaComplete()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaComplete -> {
                    // A non-empty completed list replaces the cache; otherwise the completed
                    // download takes over.
                    if (mangaComplete.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA success load completed manga from database", mangaComplete.size() + "");
                        mListMangaComplete = mangaComplete;
                        Collections.sort(mListMangaComplete, sortByHavingImage);
                        mListMangaCompleteLiveData.postValue(mListMangaComplete);
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading completed manga from database: size 0");
                        downloadCompletedMangaFromServer();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading completed manga from database: ", throwable.getMessage());
                    downloadCompletedMangaFromServer();
                }));
    }

    private void downloadCategoryFromServer() {
        LogUtils.printStepLog(TAG, "TAG - CATEGORY downloadCategoryFromServer");
        getCompositeDisposable().add(getDataManager().downloadCategoryFromServer()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(categoryResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - CATEGORY success download category from server: " + categoryResponse.getData().size());
                    // Server data replaces the cache whole, and that list is then sorted by count
                    // in place.
                    mListCategory = categoryResponse.getData();
                    Collections.sort(mListCategory, sortByTotalCount);

                    mListCategoryLiveData.postValue(mListCategory);
                    // The flags are set only after the list is posted. If this was the last
                    // download of the round to finish, checkIfReloadDoneAll ends the round here.
                    mReloadCategoryFinish = true;
                    mReloadCategorySuccess = true;
                    checkIfReloadDoneAll();

                    // The save starts after the round bookkeeping, so the time the database takes
                    // never delays the completion signal.
                    saveCategoryToDatabase(categoryResponse);
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail download category from server");
                    showErrorConnected(ERROR_CATEGORY);
                }));
    }

    private void downloadPopularMangaFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadPopularMangaFromServer");
        // The one downloaded list feeds both new-here and popular, so its size limits what
        // getNewHereManga and getPopularManga can split.
        getCompositeDisposable().add(getDataManager().downloadPopularMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_POPULAR_DOWNLOAD)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaPopularResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - MANGA success download popular manga from server: " + mangaPopularResponse.getData().size());
                    mListMangaPopular = mangaPopularResponse.getData();
                    Collections.sort(mListMangaPopular, sortByHavingImage);
                    // New-here and popular are both refreshed from this one download before the
                    // popular flags are set.
                    mListMangaPopularLiveData.postValue(getPopularManga());
                    mListMangaNewHereLiveData.postValue(getNewHereManga());
                    mReloadPopularFinish = true;
                    mReloadPopularSuccess = true;
                    checkIfReloadDoneAll();

                    savePopularMangaToDatabase(mangaPopularResponse);
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail download popular manga from server");
                    showErrorConnected(ERROR_POPULAR);
                }));
    }

    private void downloadNewMangaFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadNewMangaFromServer");
        // The four manga downloads differ only in the requested size and their target list. Each
        // success callback runs in the same order: cache, sort, post, set flags, save.
        getCompositeDisposable().add(getDataManager().downloadNewMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEWS)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaNewResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - MANGA success download new manga from server: " + mangaNewResponse.getData().size());
                    mListMangaNew = mangaNewResponse.getData();
                    Collections.sort(mListMangaNew, sortByHavingImage);
                    mListMangaNewLiveData.postValue(mListMangaNew);
                    mReloadNewFinish = true;
                    mReloadNewSuccess = true;
                    checkIfReloadDoneAll();

                    saveNewMangaToDatabase(mangaNewResponse);
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail download new manga from server");
                    showErrorConnected(ERROR_NEW);
                }));
    }

    private void downloadOnGoingMangaFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadOnGoingMangaFromServer");
        // A failure here marks only the ongoing flags; the other downloads in the round carry on
        // independently.
        getCompositeDisposable().add(getDataManager().downloadOnGoingMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_ON_GOING)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaOnGoingResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - MANGA success download on going manga from server: " + mangaOnGoingResponse.getData().size());
                    mListMangaOnGoing = mangaOnGoingResponse.getData();
                    Collections.sort(mListMangaOnGoing, sortByHavingImage);
                    mListMangaOnGoingLiveData.postValue(mListMangaOnGoing);
                    mReloadOnGoingFinish = true;
                    mReloadOnGoingSuccess = true;
                    checkIfReloadDoneAll();

                    saveOnGoingMangaToDatabase(mangaOnGoingResponse);
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail download on going manga from server");
                    // Marks the ongoing download as finished but failed, so the round can still
                    // end.
                    showErrorConnected(ERROR_ON_GOING);
                }));
    }

    private void downloadCompletedMangaFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadCompletedMangaFromServer");
        getCompositeDisposable().add(getDataManager().downloadCompleteMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_COMPLETED)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaCompleteResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - MANGA success download completed manga from server: " + mangaCompleteResponse.getData().size());
                    mListMangaComplete = mangaCompleteResponse.getData();
                    Collections.sort(mListMangaComplete, sortByHavingImage);
                    mListMangaCompleteLiveData.postValue(mListMangaComplete);
                    // Setting mReloadCompletedFinish, or its error-path equivalent, is required
                    // before the round can end.
                    mReloadCompletedFinish = true;
                    mReloadCompletedSuccess = true;
                    checkIfReloadDoneAll();

                    saveCompletedMangaToDatabase(mangaCompleteResponse);
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail download completed manga from server");
                    showErrorConnected(ERROR_COMPLETE);
                }));
    }

    /**
     * The boolean result and any error are only logged. Neither touches the reload flags or the
     * LiveData, so a failed save doesn't change the refresh outcome.
     */
    private void saveCategoryToDatabase(CategoryResponse categoryResponse) {
        LogUtils.printStepLog(TAG, "TAG - CATEGORY saveCategoryToDatabase");
        getCompositeDisposable().add(getDataManager().saveListCategory(categoryResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    // false here means the save ended without throwing but reported that it
                    // failed.
                    if (b) {
                        LogUtils.printStepLog(TAG, "TAG - CATEGORY save category to database success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - CATEGORY save category to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CATEGORY save category to database fail", throwable.getMessage());
                }));
    }

    /**
     * Uses the same log-only handling as saveCategoryToDatabase, for the popular list that also
     * feeds new-here.
     */
    private void savePopularMangaToDatabase(MangaPopularResponse mangaPopularResponse) {
        LogUtils.printStepLog(TAG, "TAG - MANGA savePopularMangaToDatabase");
        getCompositeDisposable().add(getDataManager().saveListPopularManga(mangaPopularResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if (b) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA save popular manga to database success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save popular manga to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA save popular manga to database fail", throwable.getMessage());
                }));
    }

    /**
     * Uses the same log-only handling for the new manga list; the result never reaches the UI.
     */
    private void saveNewMangaToDatabase(MangaNewResponse mangaNewResponse) {
        LogUtils.printStepLog(TAG, "TAG - MANGA saveNewMangaToDatabase");
        getCompositeDisposable().add(getDataManager().saveListNewManga(mangaNewResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if (b) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA save new manga to database success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save new manga to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA save new manga to database fail", throwable.getMessage());
                }));
    }

    /**
     * Uses the same log-only handling for the ongoing list.
     */
    private void saveOnGoingMangaToDatabase(MangaOnGoingResponse mangaOnGoingResponse) {
        LogUtils.printStepLog(TAG, "TAG - MANGA saveOnGoingMangaToDatabase");
        getCompositeDisposable().add(getDataManager().saveListOnGoingManga(mangaOnGoingResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if (b) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA save on going manga to database success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save on going manga to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA save on going manga to database fail", throwable.getMessage());
                }));
    }

    /**
     * Uses the same log-only handling for the completed list. The save is added to the composite
     * disposable like the others, so it is owned by the same container as the downloads.
     */
    private void saveCompletedMangaToDatabase(MangaCompleteResponse mangaCompleteResponse) {
        LogUtils.printStepLog(TAG, "TAG - MANGA saveCompletedMangaToDatabase");
        getCompositeDisposable().add(getDataManager().saveListCompleteManga(mangaCompleteResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if (b) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA save completed manga to database success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save completed manga to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA save completed manga to database fail", throwable.getMessage());
                }));
    }

}
