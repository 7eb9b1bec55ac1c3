/*
 * Shows toasts with fixed messages from string resources, all short. The fixed ones go through the
 * free-text short variant, and a long variant is also offered.
 */
package com.brivaza.mangareader.us.utils;

import android.content.Context;
import android.widget.Toast;

import com.brivaza.mangareader.us.R;

public class ToastUtils {

    public static void showNoNetworkToast(Context context) {
        showMessageShort(context, context.getString(R.string.toast_no_network));
    }

    public static void showSystemIssueToast(Context context) {
        showMessageShort(context, context.getString(R.string.toast_system_issue));
    }

    public static void showToastAboutOfflineMode(Context context) {
        showMessageShort(context, context.getString(R.string.toast_offline_mode));
    }

    public static void showToastAboutOnlineMode(Context context) {
        showMessageShort(context, context.getString(R.string.toast_online_mode));
    }

    public static void showMessageDeleteSuccess(Context context) {
        showMessageShort(context, context.getString(R.string.delete_success_text));
    }

    public static void showMessageDeleteFail(Context context) {
        showMessageShort(context, context.getString(R.string.delete_fail_text));
    }

    /**
     * Toast.makeText needs a thread with a Looper, so callers on background threads must post to
     * the main thread first.
     */
    public static void showMessageShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showMessageShort but with LENGTH_LONG; none of the fixed messages here use it.
     */
    public static void showMessageLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
