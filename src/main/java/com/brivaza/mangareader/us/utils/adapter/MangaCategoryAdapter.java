/*
 * Feeds a RecyclerView grid of manga cards and mixes in native ads from the com.facebook.ads SDK
 * as placeholder items. When an Activity was supplied, setData and addData put one placeholder
 * MangaData, marked by ADS_ID, ahead of each batch. getItemViewType spots that placeholder by its
 * id, and onCreateViewHolder picks the ads layout or the manga layout. onBindViewHolder then
 * either starts an ad load or hands the item to MangaCategoryViewHolder. Both kinds of card are a
 * third of the parent's width and 1.6 times as tall.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.MangaData;

import java.util.ArrayList;
import java.util.List;

public class MangaCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = MangaCategoryAdapter.class.getSimpleName();

    private List<MangaData> mMangaList = new ArrayList<>();

    /**
     * Context used to create ads; when it is null no ad placeholders are inserted, so the list
     * holds only manga.
     */
    private Activity mActivity;

    /**
     * View type for ordinary manga cards; any item whose id is not ADS_ID gets this type,
     * including an item with a null id.
     */
    private final int POST_TYPE = 0;

    private final int AD_TYPE = 1;
    // Id of the placeholder item that is rendered as a native ad
    private final String ADS_ID = "-12345678-MangaNativeAds";

    public MangaCategoryAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the adapter's live list with the ad placeholders included, so its indices match
     * adapter positions.
     */
    public List<MangaData> getListMangaData() {
        return mMangaList;
    }

    /**
     * Builds a fresh list: for 9 manga and a non-null Activity the result has 10 items, with the
     * ad placeholder at position 0.
     */
    public void setData(List<MangaData> mangaList) {
        this.mMangaList = new ArrayList<>();
        if (mActivity != null) {
            MangaData mangaData = new MangaData();
            mangaData.setId(ADS_ID);
            mMangaList.add(mangaData);
        }
        this.mMangaList.addAll(mangaList);
        notifyDataSetChanged();
    }

    public void addData(List<MangaData> mangaList) {
        // Taken before appending so the inserted range starts right after the old end; with 10
        // items, one placeholder and 9 new manga, positions 10 to 19 (a count of 10) are
        // announced.
        int lastPosition = getItemCount();
        if (mActivity != null) {
            MangaData mangaData = new MangaData();
            mangaData.setId(ADS_ID);
            mMangaList.add(mangaData);
        }
        this.mMangaList.addAll(mangaList);
        notifyItemRangeInserted(lastPosition, getItemCount() - lastPosition);
    }

    /**
     * Empties the list without adding a placeholder, so nothing is shown until setData or addData
     * runs again.
     */
    public void removeData() {
        this.mMangaList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View viewAds = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_ads_vertical, parent, false);
            ViewGroup.LayoutParams params = viewAds.getLayoutParams();
            // A parent 900 pixels wide gives a 300 by 480 ad cell, the same size as a manga card.
            params.width = parent.getWidth() / 3;
            params.height = (int) (params.width * 1.6);
            viewAds.setLayoutParams(params);
            return new AdsViewHolder(viewAds);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_manga_category, parent, false);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = parent.getWidth() / 3;
            params.height = (int) (params.width * 1.6);
            itemView.setLayoutParams(params);
            return new MangaCategoryViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The constant comes first in the equals call, so an item with a null id falls through to
        // the manga type instead of throwing.
        if (ADS_ID.equals(mMangaList.get(position).getId())) {
            return AD_TYPE;
        } else {
            return POST_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == AD_TYPE) {
            onBindAdViewHolder(holder);
        } else {
            ((MangaCategoryViewHolder) holder).bindView(mMangaList.get(position));
        }
    }

    private void onBindAdViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        // Skips loading when the holder already reports a loaded ad, so a recycled holder that is
        // already filled does not load again on every bind.
        if (!adsViewHolder.isLoaded) {
            NativeAd nativeAd = new NativeAd(mActivity, "YOUR_FB_NATIVE_PLACEMENT_ID");
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Callbacks for any other ad object are ignored, so only the ad created for
                    // this holder is put into it.
                    if (ad != nativeAd) {
                        return;
                    }
                    adsViewHolder.inflateAds(nativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // MediaCacheFlag.ALL asks the SDK to fetch the ad's media along with it before
            // onAdLoaded fires.
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    @Override
    public int getItemCount() {
        return mMangaList.size();
    }
}
