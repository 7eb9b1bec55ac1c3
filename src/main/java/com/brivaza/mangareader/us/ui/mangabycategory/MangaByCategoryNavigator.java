/*
 * Callbacks a view model uses to report failed loads, empty results and offline or online mode;
 * MangaByCategoryFragment implements them by switching views or showing a message.
 */
package com.brivaza.mangareader.us.ui.mangabycategory;

public interface MangaByCategoryNavigator {

    void showErrorRefreshData();

    void showErrorGetData();

    void showNoData();

    void showToastAboutOfflineMode();

    void showToastAboutOnlineMode();
}
