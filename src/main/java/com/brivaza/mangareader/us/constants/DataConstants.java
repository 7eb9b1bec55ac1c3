/*
 * Shared constants: preference and database names, keys for stored settings, the int codes those
 * settings and records use, item counts for paged lists and home sections, download folder names
 * and limits, and a few display and ad counts. The values are plain compile-time constants, so
 * callers copy them in at build time and nothing here is computed.
 */
package com.brivaza.mangareader.us.constants;

import android.os.Environment;

public class DataConstants {
    public static final String PREF_NAME = "manga_reader";
    public static final String DATABASE_NAME = "manga_reader";

    /**
     * Reading modes are the ints 1 and 2, and READ_MODE_SHARE_PREFERENCES is the key name they sit
     * beside.
     */
    public static final int READ_MODE_BOOK = 1;
    public static final int READ_MODE_SCROLL = 2;
    public static final String READ_MODE_SHARE_PREFERENCES = "READ_MODE_SHARE_PREFERENCES";

    /**
     * The liked flag is kept as the int 1 or 0 rather than a boolean.
     */
    public static final int MANGA_IS_LIKED = 1;
    public static final int MANGA_IS_NOT_LIKED = 0;

    public static final String BRIGHTNESS_SHARE_PREFERENCES = "BRIGHTNESS_SHARE_PREFERENCES";

    /**
     * Preference key names for the user profile; each has a matching _DEFAULT constant below.
     */
    public static final String USER_INFORMATION_NAME = "USER_INFORMATION_NAME";
    public static final String USER_INFORMATION_AVATAR = "USER_INFORMATION_AVATAR";
    public static final String USER_INFORMATION_BIRTH = "USER_INFORMATION_BIRTH";
    public static final String USER_INFORMATION_GENDER = "USER_INFORMATION_GENDER";

    public static final String USER_INFORMATION_NAME_DEFAULT = "User Name";
    public static final int USER_INFORMATION_AVATAR_DEFAULT = 0;
    /**
     * The birth default of -1 lies outside any real year, so it can tell an unset birth year apart
     * from a real one.
     */
    public static final int USER_INFORMATION_BIRTH_DEFAULT = -1;
    /**
     * The gender default equals USER_INFORMATION_GENDER_MALE (0), so an unset gender and a male
     * gender hold the same value.
     */
    public static final int USER_INFORMATION_GENDER_DEFAULT = 0;

    public static final int USER_INFORMATION_GENDER_MALE = 0;
    public static final int USER_INFORMATION_GENDER_FEMALE = 1;

    /**
     * Filter and search both use 11 items per page, while category and library pages use 15 and
     * 30.
     */
    public static final int FILTER_NUMBER_MANGA_FOR_PAGE = 11;

    public static final int DISCOVERS_NUMBER_MANGA_FOR_COMPLETED = 10;
    public static final int DISCOVERS_NUMBER_MANGA_FOR_ON_GOING = 10;
    public static final int DISCOVERS_NUMBER_MANGA_FOR_NEW_HERE = 5;
    public static final int DISCOVERS_NUMBER_MANGA_FOR_NEWS = 10;
    public static final int DISCOVERS_NUMBER_MANGA_FOR_POPULAR = 10;
    public static final int DISCOVERS_NUMBER_CATEGORY_SHOW = 15;
    public static final int DISCOVERS_NUMBER_MANGA_FOR_POPULAR_DOWNLOAD = 30;

    public static final int SEARCH_NUMBER_MANGA_FOR_PAGE = 11;

    public static final int CATEGORY_NUMBER_MANGA_FOR_PAGE = 15;

    public static final int LIBRARY_NUMBER_MANGA_FOR_PAGE = 30;

    /**
     * Environment.DIRECTORY_DOWNLOADS is Android's standard name for the public downloads
     * directory.
     */
    public static final String FOLDER_SAVE_DOWNLOAD_FILE = Environment.DIRECTORY_DOWNLOADS;
    public static final String FOLDER_SAVE_MANGA_FILE = "MangaReader";
    public static final int MIN_NUMBER_PAGE_NEED_TO_SAVE = 4;

    public static final int MAX_NUMBER_CHAPTER_DOWNLOAD_ONCE = 5;
    /**
     * Download status is a plain int, 1 for downloaded and 0 for not, in the same style as the
     * liked flag.
     */
    public static final int CHAPTER_IS_DOWNLOADED = 1;
    public static final int CHAPTER_IS_NOT_DOWNLOADED = 0;

    public static final String APP_STATUS_ID = "YOUR_APP_STATUS_ID";

    public static final String EMAIL_DEV = "developer@mail.example";

    public static final String PREF_NAME_RATING_US = "PREF_NAME_RATING_US";

    public static final String PREF_NAME_READ_STATUS = "PREF_NAME_READ_STATUS";

    /**
     * DataManager.setFirstTimeSeeOptionDone always writes FIRST_TIME_SEE_OPTION_DONE (1), and
     * getFirstTimeSeeOptionDone returns the raw int for comparison with these two values.
     */
    public static final String FIRST_TIME_SEE_OPTION = "FIRST_TIME_SEE_OPTION";
    public static final int FIRST_TIME_SEE_OPTION_DEFAULT = 0;
    public static final int FIRST_TIME_SEE_OPTION_DONE = 1;

    public static final int COUNT_ADS_FOR_OPEN_MANGA = 3;
    public static final int INDEX_SHOW_NATIVE_ADS = 4;
    public static final int CROP_HEIGHT_FOR_HIDE_WATER_MARK = 38;
}
