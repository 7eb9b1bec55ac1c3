/*
 * Splash screen callbacks for a network error, finished data load, and rechecking whether to
 * leave.
 */
package com.brivaza.mangareader.us.ui.splash;

public interface SplashNavigator {
    void showNetworkError();

    void checkDoneLoading();

    void loadDataDone();
}
