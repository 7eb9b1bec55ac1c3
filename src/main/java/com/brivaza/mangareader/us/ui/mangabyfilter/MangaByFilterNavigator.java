package com.brivaza.mangareader.us.ui.mangabyfilter;

/**
 * Outcomes the ViewModel reports directly instead of through LiveData.
 */
public interface MangaByFilterNavigator {

    /**
     * Show no network error if no network connection
     */
    void showNetworkErrorConnected();

    /**
     * No data for manga found
     */
    void showNoData();
}
