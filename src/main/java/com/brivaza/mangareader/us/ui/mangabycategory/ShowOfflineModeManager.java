/*
 * Singleton that makes offline and online toasts alternate: a toast appears only when the opposite
 * mode was reported last, so repeated calls for the same mode stay silent.
 */
package com.brivaza.mangareader.us.ui.mangabycategory;

import android.content.Context;

import com.brivaza.mangareader.us.utils.ToastUtils;

/**
 *  To manager the change of network such as switching from Online Mode to offline mode
 *  It is a singleton class
 */
public class ShowOfflineModeManager {

    private static ShowOfflineModeManager mInstance;

    private boolean mShowOfflineMode;
    private boolean mShowOnlineMode;

    private ShowOfflineModeManager() {
        // Starting this way, the first offline report shows a toast, but an online report before
        // any offline one does not.
        mShowOfflineMode = true;
        mShowOnlineMode = false;
    }

    public static ShowOfflineModeManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShowOfflineModeManager();
        }
        return mInstance;
    }

    public void showOfflineMode(Context context) {
        if (mShowOfflineMode) {
            ToastUtils.showToastAboutOfflineMode(context);
        }
        mShowOfflineMode = false;
        mShowOnlineMode = true;
    }

    public void showOnlineMode(Context context) {
        if (mShowOnlineMode) {
            ToastUtils.showToastAboutOnlineMode(context);
        }
        mShowOnlineMode = false;
        mShowOfflineMode = true;
    }
}
