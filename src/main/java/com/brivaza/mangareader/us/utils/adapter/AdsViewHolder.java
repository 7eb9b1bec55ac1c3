/*
 * Renders a loaded native ad into the row's container and records that it has done so.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Ad row of the manga lists. It serves both item_view_ads_vertical and item_view_ads_horizontal.
 */
class AdsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by inflateAds and never cleared here; classes in this package can read it to skip
     * rendering again.
     */
    boolean isLoaded;

    AdsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    void inflateAds(NativeAd nativeAd) {
        FrameLayout container = itemView.findViewById(R.id.native_ad_container);
        // Clearing first keeps a re-rendered row from stacking two ad views.
        container.removeAllViews();
        container.addView(NativeAdView.render(itemView.getContext(), nativeAd));
        isLoaded = true;
    }
}
