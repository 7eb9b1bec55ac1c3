package com.brivaza.mangareader.us;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.brivaza.mangareader.us";
    public static final String BASE_URL = "http://127.0.0.1:6978";
    public static final String BUILD_TYPE = "release";
    public static final String CONFIG_URL = "http://127.0.0.1:6978/config/";
    public static final boolean DEBUG = false;
    public static final String DIRECT_IMAGE_LINK = "http://127.0.0.1:6978/mangasimg/";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.6";
}
