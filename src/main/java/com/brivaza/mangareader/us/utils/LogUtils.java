/*
 * Writes debug and error messages to Logcat under tags starting with "Manga - Reader: ".
 */
package com.brivaza.mangareader.us.utils;

import android.util.Log;

public class LogUtils {

    public static void printStepLog(String tag, String message) {
        Log.d("Manga - Reader: " + tag, message);
    }

    /**
     * Nests the tag under a parent label, giving tags such as "Manga - Reader: parent: tag".
     */
    public static void printStepLog(String parent, String tag, String message) {
        Log.d("Manga - Reader: " + parent + ": " + tag, message);
    }

    public static void printErrorLog(String tag, String message) {
        Log.e("Manga - Reader: " + tag, message);
    }

    public static void printErrorLog(String parent, String tag, String message) {
        Log.e("Manga - Reader: " + parent + ": " + tag, message);
    }
}
