/*
 * Reads the active network from ConnectivityManager and reduces it to a status code.
 */
package com.brivaza.mangareader.us.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        return getNetworkStatus(context) != 0;
    }

    /**
     * 0 when not connected, 2 on mobile data, 1 on wifi or any other connection.
     */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager counts as no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // For example, wifi or ethernet gives 1 and a cellular link gives 2.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }
}
