/*
 * Keeps one process-wide counter, reached through a lazily created singleton, that cycles 0, 1, 2,
 * 0. checkShowAdsForOpenManga is true only while the counter is at 2. If each manga open checks
 * first and then increases, true comes on every third open.
 */
package com.brivaza.mangareader.us.utils;

public class AdsShowCountManager {
    private static AdsShowCountManager mInstance;

    private int mCountForOpenManga = 0;
    private final static String LOG = "AdsShowCountManager";

    private AdsShowCountManager() {

    }

    public static AdsShowCountManager getInstance() {
        if (mInstance == null)
            mInstance = new AdsShowCountManager();

        return mInstance;
    }

    public boolean checkShowAdsForOpenManga() {
        LogUtils.printStepLog(LOG, "checkShowAdsForOpenManga " + mCountForOpenManga);
        return mCountForOpenManga >= 2;
    }

    public void increaseCountForOpenManga() {
        // At 2 the count wraps to 0 instead of growing, so it never goes above 2.
        boolean isReachThreshold = mCountForOpenManga >= 2;
        if (isReachThreshold) {
            mCountForOpenManga = 0;
        } else {
            mCountForOpenManga++;
        }
    }
}
