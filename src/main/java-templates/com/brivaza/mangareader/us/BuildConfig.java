package com.brivaza.mangareader.us;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.brivaza.mangareader.us";
    public static final String BASE_URL = "${manga.api.url}";
    public static final String BUILD_TYPE = "release";
    public static final String CONFIG_URL = "${manga.config.url}";
    public static final boolean DEBUG = false;
    public static final String DIRECT_IMAGE_LINK = "${manga.image.url}";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.6";
}
