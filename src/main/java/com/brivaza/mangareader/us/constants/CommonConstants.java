/*
 * Shared log and tag labels, a caption string for images, and three placeholder-valued ad
 * placement ids, kept as string constants.
 */
package com.brivaza.mangareader.us.constants;

public class CommonConstants {
    public static final String LOG_APP_MANGA = "Manga - Reader";

    public static final String TAG_MANGA = "TAG - MANGA ";

    public static final String TAG_CATEGORY = "TAG - CATEGORY ";

    public static final String TAG_CHAPTER = "TAG - CHAPTER ";

    public static final String IMAGE_DESCRIPTION = "Image provided by Manga - Reader";

    public static final String FAN_INTERSTITIAL_ID = "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID";
    public static final String FAN_BANNER_ID = "YOUR_FAN_BANNER_PLACEMENT_ID";
    public static final String FAN_NATIVE_ID = "YOUR_FAN_NATIVE_PLACEMENT_ID";
}
