package com.brivaza.mangareader.us;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.brivaza.mangareader.us";
    public static final String BASE_URL = "http://203.0.113.10:6978";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DIRECT_IMAGE_LINK = "https://cdn.mangaeden.com/mangasimg/";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.6";
}
