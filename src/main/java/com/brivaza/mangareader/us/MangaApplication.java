/*
 * Initializes the Audience Network ads library when the application process starts.
 */
package com.brivaza.mangareader.us;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MangaApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first. Ads are then initialized with the application context before
        // any activity is created.
        AudienceNetworkAds.initialize(this);
    }
}
