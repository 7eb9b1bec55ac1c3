/*
 * Callbacks that show a toast about offline or online mode.
 */
package com.brivaza.mangareader.us.ui.detail;

public interface DetailNavigator {
    void showToastAboutOfflineMode();

    void showToastAboutOnlineMode();
}
