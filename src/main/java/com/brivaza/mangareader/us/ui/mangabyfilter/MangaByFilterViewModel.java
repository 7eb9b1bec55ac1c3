/*
 * Fetches pages of manga for a filter type from the data manager, converts them to MangaData, puts
 * entries with an image first and saves each page to the database. startSeeding resets to page 0
 * and loadMoreSeeding moves to the next page. A first page is posted to one LiveData and later
 * pages to another, while mListMangaFilter gathers every page received since the last first page.
 * Responses are observed on the ui scheduler. An empty first page or a first-page failure is
 * reported through the navigator instead of LiveData. mLoadMoreAvailable is recomputed after each
 * page, and the fragment reads it before asking for more.
 */
package com.brivaza.mangareader.us.ui.mangabyfilter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.MangaData;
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

public class MangaByFilterViewModel extends BaseViewModel<MangaByFilterNavigator> {
    private static final String TAG = "MangaByFilterViewModel";

    /**
     * Chooses which download call downloadMangaFilterFromServer makes; the fragment sets it from
     * its tab position.
     */
    private int mTypeFilter;
    /**
     * Zero-based index of the page requested last; it steps back by one if a later page fails.
     */
    private int mPageIndex = 0;
    /**
     * False until a page arrives, so no load-more is offered before the first result.
     */
    private boolean mLoadMoreAvailable;
    /**
     * Replaced by each page-0 response and appended to by later pages; it is used only for the
     * load-more size check.
     */
    private ArrayList<MangaData> mListMangaFilter = new ArrayList<>();
    private MutableLiveData<List<MangaData>> mListMangaFilterLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MangaData>> mListMangaFilterNextLiveData = new MutableLiveData<>();
    /**
     * Puts entries with a non-empty image ahead of those without, and treats two entries in the
     * same group as equal. Because Collections.sort is stable, each group keeps the server's
     * order: [A no image, B image, C no image, D image] becomes [B, D, A, C].
     */
    private Comparator<Manga> sortByHavingImage = (o1, o2) -> {
        if ((o1.getImage() == null || o1.getImage().length() == 0)
                && o2.getImage() != null && o2.getImage().length() > 0) {
            return 1;
        } else if ((o2.getImage() == null || o2.getImage().length() == 0)
                && o1.getImage() != null && o1.getImage().length() > 0) {
            return -1;
        } else {
            return 0;
        }
    };

    public MangaByFilterViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTypeFilter(int typeFilter) {
        mTypeFilter = typeFilter;
    }

    public MutableLiveData<List<MangaData>> getListMangaFilterLiveData() {
        return mListMangaFilterLiveData;
    }

    public MutableLiveData<List<MangaData>> getListMangaFilterNextLiveData() {
        return mListMangaFilterNextLiveData;
    }

    public boolean isLoadMoreAvailable() {
        return mLoadMoreAvailable;
    }

    public void startSeeding() {
        // A fresh start always asks for page 0, so handleFilterMangaResponse replaces the list
        // rather than appending to it.
        mPageIndex = 0;
        downloadMangaFilterFromServer();
    }

    public void loadMoreSeeding() {
        if (!mLoadMoreAvailable) {
            mListMangaFilterNextLiveData.postValue(new ArrayList<>());
        }
        mPageIndex++;
        downloadMangaFilterFromServer();
    }

    private void downloadMangaFilterFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA downloadMangaFilterFromServer type " + mTypeFilter + " page "
                + mPageIndex);
        // Filter types: 0 popular, 1 new, 2 on going, 3 complete; 11 manga per page
        if (mTypeFilter == 0) {
            // Each branch downloads on the io scheduler, handles the result on the ui scheduler
            // and adds its subscription to the shared composite disposable.
            getCompositeDisposable()
                    .add(getDataManager()
                            .downloadPopularMangaFromServer(mPageIndex, DataConstants.FILTER_NUMBER_MANGA_FOR_PAGE)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe((MangaPopularResponse response) -> {
                                LogUtils.printStepLog(TAG, "TAG - MANGA success download on filter manga from server: "
                                        + response.getData().size());
                                // Every response type yields a list of Manga subtypes, so all
                                // branches share one success handler and one error handler.
                                handleFilterMangaResponse(response.getData());
                            }, (Throwable throwable) -> {
                                handleFilterMangaError();
                            }));
        } else if (mTypeFilter == 1) {
            getCompositeDisposable()
                    .add(getDataManager()
                            .downloadNewMangaFromServer(mPageIndex, DataConstants.FILTER_NUMBER_MANGA_FOR_PAGE)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe((MangaNewResponse response) -> {
                                LogUtils.printStepLog(TAG, "TAG - MANGA success download on filter manga from server: "
                                        + response.getData().size());
                                handleFilterMangaResponse(response.getData());
                            }, (Throwable throwable) -> {
                                handleFilterMangaError();
                            }));
        } else if (mTypeFilter == 2) {
            getCompositeDisposable()
                    .add(getDataManager()
                            .downloadOnGoingMangaFromServer(mPageIndex, DataConstants.FILTER_NUMBER_MANGA_FOR_PAGE)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe((MangaOnGoingResponse response) -> {
                                LogUtils.printStepLog(TAG, "TAG - MANGA success download on filter manga from server: "
                                        + response.getData().size());
                                handleFilterMangaResponse(response.getData());
                            }, (Throwable throwable) -> {
                                handleFilterMangaError();
                            }));
        } else if (mTypeFilter == 3) {
            getCompositeDisposable()
                    .add(getDataManager()
                            .downloadCompleteMangaFromServer(mPageIndex, DataConstants.FILTER_NUMBER_MANGA_FOR_PAGE)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe((MangaCompleteResponse response) -> {
                                LogUtils.printStepLog(TAG, "TAG - MANGA success download on filter manga from server: "
                                        + response.getData().size());
                                handleFilterMangaResponse(response.getData());
                            }, (Throwable throwable) -> {
                                handleFilterMangaError();
                            }));
        } else {
            // Any other type value is handled like a failed download.
            handleFilterMangaError();
        }
    }

    /**
     * Save list of manga to database
     *
     * @param listManga Manga Data
     */
    private void saveMangaDataToDatabase(ArrayList<MangaData> listManga) {
        LogUtils.printStepLog(TAG, "TAG - MANGA saveMangaDataToDatabase");
        // The outcome is only logged; a failed save does not change what the list shows.
        getCompositeDisposable()
                .add(getDataManager()
                        .saveListMangaData(listManga)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe((Boolean isSuccess) -> {
                            if (isSuccess) {
                                LogUtils.printStepLog(
                                        TAG,
                                        "TAG - MANGA save manga data to database success"
                                );
                            } else {
                                LogUtils.printErrorLog(TAG, "TAG - MANGA save manga data to database fail");
                            }
                        }, (Throwable throwable) -> {
                            LogUtils.printErrorLog(
                                    TAG,
                                    "TAG - MANGA save manga data to database fail",
                                    throwable.getMessage()
                            );
                        }));
    }

    /**
     * Convert list manga response to list manga data
     *
     * @param response Manga response
     * @return Manga data
     */
    private ArrayList<MangaData> getMangaDataFromOther(List<? extends Manga> response) {
        ArrayList<MangaData> mangaData = new ArrayList<>();
        // Keeps the response order one to one; sorting happens afterwards in
        // handleFilterMangaResponse.
        for (Manga manga : response) {
            mangaData.add(manga.toMangaData());
        }
        return mangaData;
    }

    /**
     * handling manga filter response
     *
     * @param response Manga response from server
     */
    private void handleFilterMangaResponse(List<? extends Manga> response) {
        // Only an empty first page counts as no data. An empty later page falls through, posts an
        // empty list and turns load-more off through the size check below.
        if (mPageIndex == 0 && response.size() == 0) {
            // No manga found for this manga filter
            getNavigator().showNoData();
            mLoadMoreAvailable = false;
            return;
        }

        ArrayList<MangaData> listManga = getMangaDataFromOther(response);
        Collections.sort(listManga, sortByHavingImage);
        if (mPageIndex == 0) {
            mListMangaFilterLiveData.postValue(listManga);
            mListMangaFilter = listManga;
        } else {
            mListMangaFilterNextLiveData.postValue(listManga);
            mListMangaFilter.addAll(listManga);
        }
        // Load-more stays on only while every page so far was full. If
        // FILTER_NUMBER_MANGA_FOR_PAGE were 10, a page 0 of 10 gives 10 >= 10, which is true.
        // Adding a page 1 of 7 leaves 17 items, and 17 >= 20 is false, so the fragment stops
        // asking for more.
        mLoadMoreAvailable = mListMangaFilter.size() >= ((mPageIndex + 1) * DataConstants.FILTER_NUMBER_MANGA_FOR_PAGE);

        // Each page is saved as it arrives, after it has been posted for display.
        saveMangaDataToDatabase(listManga);
    }

    private void handleFilterMangaError() {
        LogUtils.printErrorLog(TAG, "TAG - MANGA fail download on filter manga from server");
        // A first-page failure goes to the navigator, so the fragment shows the toast and, if it
        // has no items, the error area.
        if (mPageIndex == 0) {
            getNavigator().showNetworkErrorConnected();
        } else {
            // For a later page, the empty list lets the fragment clear its load-more state, and
            // the index steps back so the next load-more asks for the same page again.
            mListMangaFilterNextLiveData.postValue(new ArrayList<>());
            mPageIndex--;
        }
    }
}
