/*
 * Runs a paged keyword search against the server and a popular-manga list read from the database,
 * publishing both through LiveData for the search screen. startSearch drops any page request still
 * running, resets to page zero and fetches. loadMoreSearch advances the page only while the last
 * result suggests more exist. The first page replaces the stored results and goes to one LiveData;
 * later pages are appended and only the new items go to a second LiveData. Every non-empty page is
 * also saved to the database in the background, and failures are reported through the navigator or
 * an empty post.
 */
package com.brivaza.mangareader.us.ui.search;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;
import com.brivaza.mangareader.us.data.model.remote.MangaDataResponse;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchViewModel extends BaseViewModel<SearchNavigator> {

    private static final String TAG = "SearchViewModel";


    //manga data
    private List<MangaData> mListMangaSearch = new ArrayList<>();
    /**
     * Receives the whole result list of page zero, which replaces whatever an earlier search
     * showed.
     */
    private MutableLiveData<List<MangaData>> mListMangaSearchLiveData = new MutableLiveData<>();
    /**
     * Receives only the items of each later page, or an empty list when no further page could be
     * loaded.
     */
    private MutableLiveData<List<MangaData>> mListMangaSearchNextLiveData = new MutableLiveData<>();


    /**
     * Sent unchanged to the server on every page request, so it must be set before startSearch.
     */
    private String mKeyword;

    //search
    private int mPageIndex = 0;

    /**
     * The page request in flight, dropped when a new search or recommend starts.
     */
    private Disposable mSearchDisposable;


    private List<MangaPopular> mListMangaPopular = new ArrayList<>();
    private MutableLiveData<List<MangaPopular>> mListMangaPopularLiveData = new MutableLiveData<>();



    private boolean mLoadMoreAvailable;


    public SearchViewModel(Application application) {
        super(application);
    }


    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }


    public MutableLiveData<List<MangaPopular>> getListMangaPopularLiveData() {
        return mListMangaPopularLiveData;
    }

    public MutableLiveData<List<MangaData>> getListMangaSearchLiveData() {
        return mListMangaSearchLiveData;
    }


    public MutableLiveData<List<MangaData>> getListMangaSearchNextLiveData() {
        return mListMangaSearchNextLiveData;
    }



    public boolean isLoadMoreAvailable() {
        return mLoadMoreAvailable;
    }



    public void startSearch() {
        disposePendingSearch();
        mPageIndex = 0;
        mLoadMoreAvailable = false;
        downloadMangaSearchFromServer();
    }

    public void loadMoreSearch() {
        if (!mLoadMoreAvailable) {
            mListMangaSearchNextLiveData.postValue(new ArrayList<>());
            return;
        }
        mPageIndex++;
        downloadMangaSearchFromServer();
    }

    //region search
    private void downloadMangaSearchFromServer() {

        // Zero-based: page zero is the first page, and each loadMoreSearch adds one.
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadMangaSearchFromServer page" + mPageIndex);

        // The subscription is kept in mSearchDisposable so a new search or recommend can cancel
        // it, which stops a late reply from an old keyword from changing the list or the page
        // index. Results are handled on the UI scheduler.
        getCompositeDisposable().add(mSearchDisposable = getDataManager().searchMangaByNameFromServer(mKeyword, mPageIndex, DataConstants.SEARCH_NUMBER_MANGA_FOR_PAGE)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(mangaDataResponse -> {

                    LogUtils.printStepLog(TAG, "TAG - MANGA success download on search manga from server: " + mangaDataResponse.getData().size());

                    // An empty first page posts nothing and saves nothing, so observers keep their
                    // previous value and the screen is told there is no data.
                    if (mPageIndex == 0 && mangaDataResponse.getData().size() == 0) {
                        getNavigator().showNoData();
                        mLoadMoreAvailable = false;
                        return;
                    }

                    if (mPageIndex == 0) {
                        // Only the new page is sorted, so items with an image move to the front of
                        // their own page, not of the whole list.
                        Collections.sort(mangaDataResponse.getData(), sortByHavingImage);
                        // The stored list is the same object as the one posted here, so pages
                        // appended later with addAll also end up in it.
                        mListMangaSearch = mangaDataResponse.getData();
                        mListMangaSearchLiveData.postValue(mListMangaSearch);
                    }
                    else {
                        Collections.sort(mangaDataResponse.getData(), sortByHavingImage);
                        mListMangaSearch.addAll(mangaDataResponse.getData());
                        mListMangaSearchNextLiveData.postValue(mangaDataResponse.getData());
                    }
                    // More pages are assumed while the total count fills every page so far. With
                    // page size N: page zero returns N items, N >= 1*N gives true; page one
                    // returns fewer than N, the total is below 2N and this gives false.
                    mLoadMoreAvailable = (mListMangaSearch.size() >= ((mPageIndex + 1) * DataConstants.SEARCH_NUMBER_MANGA_FOR_PAGE));
                    saveMangaDataToDatabase(mangaDataResponse);
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail download on search manga from server");

                    // A failed first page shows a network error. A failed later page posts an
                    // empty list to answer the pending load-more and steps the index back, so the
                    // next loadMoreSearch asks for the same page again.
                    if (mPageIndex == 0)
                        getNavigator().showNetworkErrorConnected();
                    else {
                        mListMangaSearchNextLiveData.postValue(new ArrayList<>());
                        mPageIndex--;
                    }
                }));
    }





    /**
     * The outcome is only logged; a failed save leaves the search results and paging state
     * unchanged.
     */
    private void saveMangaDataToDatabase(MangaDataResponse mangaDataResponse) {
        LogUtils.printStepLog(TAG, "TAG - MANGA saveMangaDataToDatabase");

        getCompositeDisposable().add(getDataManager().saveListMangaData(mangaDataResponse.getData())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(isSuccess -> {

                    if (isSuccess) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA save manga data to database success");
                    }
                    else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save manga data to database fail");
                    }

                }, throwable -> LogUtils.printErrorLog(TAG, "TAG - MANGA save manga data to database fail", throwable.getMessage())));

    }


    //endregion

    //region recommend

    // Orders manga that have an image before those without one
    private Comparator<Manga> sortByHavingImage = (o1, o2) -> {
        // An image counts as present when it is non-null and non-empty. Equal pairs return 0, and
        // Collections.sort is stable, so server order is kept within each group: [A no image, B
        // image, C image] becomes [B, C, A].
        if ((o1.getImage() != null && o1.getImage().length() != 0) && (o2.getImage() == null || o2.getImage().length() <= 0)) {
            return -1;
        }
        else if ((o2.getImage() != null && o2.getImage().length() != 0) && (o1.getImage() == null || o1.getImage().length() <= 0)) {
            return 1;
        }
        else {
            return 0;
        }
    };

    private void disposePendingSearch() {
        // Null until the first page request has been started.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
    }

    public void startRecommend() {
        disposePendingSearch();
        List<String> listPersonalizeData = checkPersonalizeData();
        if (listPersonalizeData != null) {
            getRecommendByCategory();
        } else {
            getPopularMangaFromDataBase();
        }
    }

    private List<String> checkPersonalizeData() {

        return null;
    }

    private void getRecommendByCategory() {
    }



    /**
     * With 30 or more items it returns indexes 15 to 29, fifteen items. With 15 to 29 items it
     * skips the first five, so 20 items give indexes 5 to 19. Below 15 it returns the whole list.
     * The sub-lists are views backed by mListMangaPopular.
     */
    private List<MangaPopular> getPopularManga() {
        if (mListMangaPopular.size() >= 30) {
            return mListMangaPopular.subList(15, 30);
        }
        else if (mListMangaPopular.size() >= 15) {
            return mListMangaPopular.subList(5, mListMangaPopular.size());
        }
        else {
            return mListMangaPopular;
        }
    }


    private void getPopularMangaFromDataBase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA  getPopularMangaFromDataBase");
        // Once loaded, the list is kept in memory and reposted without another database read.
        if (mListMangaPopular != null && mListMangaPopular.size() > 0) {
            LogUtils.printStepLog(TAG, "TAG - MANGA  skip get popular manga because data alive");
            mListMangaPopularLiveData.postValue(getPopularManga());
        }
        else {
            getCompositeDisposable().add(getDataManager().getListMangaPopular()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(popularMangas -> {
                        // An empty database result leaves the cache empty and posts nothing, so
                        // the next call queries the database again.
                        if (popularMangas.size() > 0) {
                            LogUtils.printStepLog(TAG, "TAG - MANGA success load popular manga from database", popularMangas.size() + "");
                            mListMangaPopular = popularMangas;
                            // Sorting after the assignment still affects the cache, since both
                            // names refer to the same list.
                            Collections.sort(popularMangas, sortByHavingImage);
                            mListMangaPopularLiveData.postValue(getPopularManga());
                        } else {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading popular manga from database: size 0");
                        }

                    }, throwable -> LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading popular manga from database: ", throwable.getMessage())));
        }

    }

    //endregion
}
