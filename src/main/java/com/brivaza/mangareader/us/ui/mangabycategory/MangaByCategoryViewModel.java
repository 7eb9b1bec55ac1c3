/*
 * Loads the manga list for one category, picked by index from the categories sorted by total manga
 * count, and pages it from the server. It falls back to the local database when there is no
 * network or the first page fails. getCategoryManga, reloadData and loadMoreData are the entry
 * points: they resolve the category once, download page 0, save every downloaded page to the
 * database, and post results to two LiveData streams, one that replaces the list and one that
 * carries appended pages. Offline, the whole cached list is held in memory and handed out in
 * page-sized slices. The flags mLoadDataOnGoing, mLoadDataServerDone and mIsInOfflineMode decide
 * which path each call takes, and setCategoryIndex has to run before the first load because the
 * category is chosen from it.
 */
package com.brivaza.mangareader.us.ui.mangabycategory;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.remote.MangaDataResponse;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;
import com.brivaza.mangareader.us.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MangaByCategoryViewModel extends BaseViewModel<MangaByCategoryNavigator> {
    private static final String TAG = "MangaByCategoryViewModel";

    /**
     * Receives the first page or a full replacement list, so observers should treat each value as
     * the whole list.
     */
    private MutableLiveData<List<MangaData>> mCategoryMangaLiveData;
    /**
     * Receives only the items of the next page; an empty list means paging stopped, failed or had
     * no network.
     */
    private MutableLiveData<List<MangaData>> mCategoryMangaNextLiveData;
    /**
     * All items fetched from the server so far, page 0 first; its size drives the load-more check.
     */
    private List<MangaData> mCategoryManga;
    /**
     * Whole category list read from the database, handed out page by page while offline.
     */
    private List<MangaData> mCategoryMangaOffline;

    /**
     * Zero-based server page last requested; it is decremented again when a later page fails, so
     * the same page is retried.
     */
    private int mPageIndex;
    private int mPageIndexInOfflineMode;
    private boolean mLoadMoreAvailable;
    /**
     * True only after a successful server response; reloadDataWhenServerNotDone and the offline
     * fallback reset it.
     */
    private boolean mLoadDataServerDone;
    /**
     * Set before a request starts and cleared in its callbacks, so getCategoryManga does not start
     * a second load meanwhile.
     */
    private boolean mLoadDataOnGoing;
    /**
     * Position in the category list after sorting by total count, largest first.
     */
    private int mCategoryIndex;
    /**
     * Kept once found, so later loads skip the database lookup.
     */
    private CategoryData mCategoryData;
    /**
     * Set by the local fallback; the next successful server response clears it and shows the
     * online toast.
     */
    private boolean mIsInOfflineMode;

    public MangaByCategoryViewModel(Application application) {
        super(application);
        mCategoryMangaLiveData = new MutableLiveData<>();
        mCategoryMangaNextLiveData = new MutableLiveData<>();
        mCategoryManga = new ArrayList<>();
        mCategoryMangaOffline = new ArrayList<>();
        mLoadDataServerDone = false;
        mLoadDataOnGoing = false;
        mCategoryData = null;
        mIsInOfflineMode = false;
    }

    public MutableLiveData<List<MangaData>> getCategoryMangaLiveData() {
        return mCategoryMangaLiveData;
    }

    public MutableLiveData<List<MangaData>> getCategoryMangaNextLiveData() {
        return mCategoryMangaNextLiveData;
    }

    public boolean isLoadMoreAvailable() {
        return mLoadMoreAvailable;
    }

    public void setCategoryIndex(int categoryIndex) {
        mCategoryIndex = categoryIndex;
    }

    /**
     * Reposts cached server data without a request, or shows no data for an empty result;
     * otherwise it starts a fresh load unless one is already running.
     */
    public void getCategoryManga() {
        if (mLoadDataServerDone) {
            if (mCategoryManga == null || mCategoryManga.size() == 0) {
                getNavigator().showNoData();
                return;
            }
            mCategoryMangaLiveData.postValue(mCategoryManga);
        } else {
            if (mLoadDataOnGoing) {
                return;
            }
            reloadDataWhenServerNotDone();
        }
    }

    /**
     * Needs a network. Once server data exists, only page 0 is refreshed and the shown list stays
     * if that fails; otherwise everything is loaded from scratch.
     */
    public void reloadData() {
        if (!NetworkUtils.isNetworkConnected(getApplication())) {
            getNavigator().showErrorRefreshData();
            return;
        }
        if (mLoadDataServerDone) {
            reloadDataAfterServerDone();
        } else {
            reloadDataWhenServerNotDone();
        }
    }

    /**
     * Clears the page index and list before resolving the category, so the result always begins at
     * page 0.
     */
    public void reloadDataWhenServerNotDone() {
        mPageIndex = 0;
        mLoadDataServerDone = false;
        mLoadDataOnGoing = true;
        mCategoryManga = new ArrayList<>();
        getCategoryId();
    }

    public void reloadDataAfterServerDone() {
        if (!NetworkUtils.isNetworkConnected(getApplication())) {
            getNavigator().showErrorRefreshData();
            return;
        }
        mLoadDataOnGoing = true;
        refreshMangaForCategoryFromServer();
    }

    public boolean isDataLoading() {
        return mLoadDataOnGoing;
    }

    public boolean isDataLoaded() {
        return mLoadDataServerDone;
    }

    /**
     * A category with an id goes straight to the manga request; otherwise the category is resolved
     * first.
     */
    private void getCategoryId() {
        if (mCategoryData != null && mCategoryData.getId() != null) {
            getListMangaForCategory();
        } else {
            getCategoryFromDataBase();
        }
    }

    private void getCategoryFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - CATEGORY  getCategoryFromDataBase");
        if (mCategoryData != null) {
            getListMangaForCategory();
            return;
        }
        getCompositeDisposable().add(getDataManager()
                .getListCategory()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(categoryDataList -> {
                    if (categoryDataList.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - CATEGORY success load category from database", categoryDataList.size() + "");
                        // Sorting in descending order makes the index independent of database
                        // order, so index 0 is the category with the most manga.
                        Collections.sort(categoryDataList, sortByTotalCount);
                        mCategoryData = categoryDataList.get(mCategoryIndex);
                        getListMangaForCategory();
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: size 0");
                        mLoadDataOnGoing = false;
                        mLoadDataServerDone = false;
                        getNavigator().showErrorGetData();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: ", throwable.getMessage());
                    mLoadDataOnGoing = false;
                    mLoadDataServerDone = false;
                    getNavigator().showErrorGetData();
                }));
    }

    /**
     * Without a network the flags are cleared, so the next getCategoryManga starts a full load
     * again, and the cached manga are shown instead.
     */
    private void getListMangaForCategory() {
        if (!NetworkUtils.isNetworkConnected(getApplication())) {
            mLoadDataOnGoing = false;
            mLoadDataServerDone = false;
            getCategoryMangaFromLocal();
            return;
        }
        mPageIndex = 0;
        downloadMangaForCategoryFromServer();
    }

    private void downloadMangaForCategoryFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadMangaForCategoryFromServer page " + mPageIndex);
        // Page 0 replaces mCategoryManga and posts to the main LiveData; later pages are appended,
        // and only the new items go to the next-page LiveData.
        getCompositeDisposable().add(getDataManager()
                .downloadMangaByCategoryFromServer(mCategoryData.getId(), mPageIndex, DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaDataResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - MANGA success download manga for category from server: " + mangaDataResponse.getData().size());
                    mLoadDataServerDone = true;
                    if (mIsInOfflineMode) {
                        getNavigator().showToastAboutOnlineMode();
                    }
                    mIsInOfflineMode = false;
                    mLoadDataOnGoing = false;
                    // An empty first page means the category has nothing. An empty later page
                    // still goes through the else branch and ends paging through the size check.
                    if (mPageIndex == 0 && mangaDataResponse.getData().size() == 0) {
                        getNavigator().showNoData();
                        mLoadMoreAvailable = false;
                    } else {
                        if (mPageIndex == 0) {
                            mCategoryManga = mangaDataResponse.getData();
                            mCategoryMangaLiveData.postValue(mCategoryManga);
                        } else {
                            mCategoryManga.addAll(mangaDataResponse.getData());
                            mCategoryMangaNextLiveData.postValue(mangaDataResponse.getData());
                        }
                        // More pages are assumed only if every page so far was full: with a page
                        // size of 20, for instance, 40 items after page 1 allow another request
                        // but 35 do not.
                        mLoadMoreAvailable = mCategoryManga.size() >= (mPageIndex + 1) * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE;
                        saveMangaDataToDatabase(mangaDataResponse);
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail download manga for category from server");
                    mLoadDataOnGoing = false;
                    // A failed first page falls back to the database; a failed later page ends
                    // that load-more call with an empty list and rolls the index back.
                    if (mPageIndex == 0) {
                        mLoadDataServerDone = false;
                        getCategoryMangaFromLocal();
                    } else {
                        mCategoryMangaNextLiveData.postValue(new ArrayList<>());
                        mPageIndex--;
                    }
                }));
    }

    /**
     * Always asks for page 0 and keeps the current list on failure, only reporting a refresh
     * error.
     */
    private void refreshMangaForCategoryFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA refreshMangaForCategoryFromServer");
        getCompositeDisposable().add(getDataManager()
                .downloadMangaByCategoryFromServer(mCategoryData.getId(), 0, DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaDataResponse -> {
                    LogUtils.printStepLog(TAG, "TAG - MANGA success refresh manga for category from server: " + mangaDataResponse.getData().size());
                    mLoadDataServerDone = true;
                    if (mIsInOfflineMode) {
                        getNavigator().showToastAboutOnlineMode();
                    }
                    mIsInOfflineMode = false;
                    mLoadDataOnGoing = false;
                    // Resetting the index lets loadMoreData continue from page 1 after the
                    // refresh.
                    mPageIndex = 0;
                    if (mangaDataResponse.getData().size() == 0) {
                        getNavigator().showNoData();
                        mLoadMoreAvailable = false;
                    } else {
                        mCategoryManga = mangaDataResponse.getData();
                        mCategoryMangaLiveData.postValue(mCategoryManga);
                        mLoadMoreAvailable = mCategoryManga.size() >= (mPageIndex + 1) * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE;
                        saveMangaDataToDatabase(mangaDataResponse);
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail refresh manga for category from server");
                    mLoadDataOnGoing = false;
                    getNavigator().showErrorRefreshData();
                }));
    }

    /**
     * Online, the same size check used after a download decides whether to request mPageIndex + 1;
     * without a network an empty list is posted and the index is left alone. Offline, the next
     * slice of mCategoryMangaOffline is posted. If neither mode applies, nothing is posted.
     */
    public void loadMoreData() {
        if (!mIsInOfflineMode && mLoadDataServerDone) {
            if (mCategoryManga.size() >= (mPageIndex + 1) * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE) {
                if (NetworkUtils.isNetworkConnected(getApplication())) {
                    mPageIndex++;
                    mLoadDataOnGoing = true;
                    downloadMangaForCategoryFromServer();
                } else {
                    mCategoryMangaNextLiveData.postValue(new ArrayList<>());
                }
            } else {
                mLoadMoreAvailable = false;
                mCategoryMangaNextLiveData.postValue(new ArrayList<>());
            }
        } else if (mIsInOfflineMode && !mLoadDataServerDone) {
            mPageIndexInOfflineMode++;
            // Example with a page size of 20 and 45 cached items: the first call gives start 20
            // and end 40, posts items 20 to 39 and leaves more available. The second gives start
            // 40 and end 60, posts items 40 to 44 and stops. A third gives start 60, beyond the
            // size, and returns without posting.
            int start = mPageIndexInOfflineMode * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE;
            int end = (mPageIndexInOfflineMode + 1) * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE;
            // Only a start strictly past the size returns silently; a start equal to the size
            // falls through and posts an empty slice.
            if (start > mCategoryMangaOffline.size()) {
                mLoadMoreAvailable = false;
                return;
            }
            if (end <= mCategoryMangaOffline.size()) {
                List<MangaData> mangaData = mCategoryMangaOffline.subList(start, end);
                mCategoryMangaNextLiveData.postValue(mangaData);
                if (end < mCategoryMangaOffline.size()) {
                    mLoadMoreAvailable = true;
                } else {
                    mLoadMoreAvailable = false;
                }
            } else {
                List<MangaData> mangaData = mCategoryMangaOffline.subList(start, mCategoryMangaOffline.size());
                mCategoryMangaNextLiveData.postValue(mangaData);
                mLoadMoreAvailable = false;
            }
        }
    }

    /**
     * The result is only logged; a failed save does not change what is shown.
     */
    private void saveMangaDataToDatabase(MangaDataResponse mangaDataResponse) {
        LogUtils.printStepLog(TAG, "TAG - MANGA saveMangaDataToDatabase");
        getCompositeDisposable().add(getDataManager()
                .saveListMangaData(mangaDataResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA save manga data to database success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save manga data to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA save manga data to database fail", throwable.getMessage());
                }));
    }

    /**
     * Looks the manga up by category name, so mCategoryData must already be set; on success
     * offline mode begins at slice 0.
     */
    private void getCategoryMangaFromLocal() {
        LogUtils.printStepLog(TAG, "TAG - MANGA getCategoryMangaFromLocal");
        getCompositeDisposable().add(getDataManager()
                .getListMangaDataByCategory(mCategoryData.getName())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaDataList -> {
                    if (mangaDataList.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA get category manga data from database success");
                        mCategoryMangaOffline = mangaDataList;
                        mIsInOfflineMode = true;
                        mPageIndexInOfflineMode = 0;
                        // A list of exactly one page is posted whole with no load more; only a
                        // longer list is cut to its first page.
                        if (mangaDataList.size() > DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE) {
                            mLoadMoreAvailable = true;
                            mCategoryMangaLiveData.postValue(mCategoryMangaOffline.subList(
                                    mPageIndexInOfflineMode * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE,
                                    (mPageIndexInOfflineMode + 1) * DataConstants.CATEGORY_NUMBER_MANGA_FOR_PAGE
                            ));
                        } else {
                            mLoadMoreAvailable = false;
                            mCategoryMangaLiveData.postValue(mCategoryMangaOffline);
                        }
                        getNavigator().showToastAboutOfflineMode();
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA get category manga data from database fail : size 0");
                        // Neither mIsInOfflineMode nor the load flags change here, so the caller's
                        // cleared flags let a later call retry.
                        getNavigator().showErrorGetData();
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA get category manga data from database fail", throwable.getMessage());
                    getNavigator().showErrorGetData();
                }));
    }

    /**
     * Compares o2 against o1 to sort by total manga count in descending order; Integer.compare
     * avoids the overflow a subtraction could cause.
     */
    private Comparator<CategoryData> sortByTotalCount = (o1, o2) -> Integer.compare(o2.getTotalManga(), o1.getTotalManga());
}
