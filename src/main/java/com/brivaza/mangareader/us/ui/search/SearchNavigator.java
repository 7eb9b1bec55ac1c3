/*
 * Callbacks that SearchFragment passes to SearchViewModel through setNavigator, for network
 * failure and empty results.
 */
package com.brivaza.mangareader.us.ui.search;

public interface SearchNavigator {
    void showNetworkErrorConnected();

    void showNoData();
}
