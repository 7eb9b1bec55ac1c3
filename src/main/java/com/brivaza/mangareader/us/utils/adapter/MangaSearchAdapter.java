/*
 * Feeds a RecyclerView the search results as Manga rows, with a native ad row at the head of the
 * list and of each appended batch. When an Activity was given, setData and addData put a marker
 * Manga whose id is ADS_ID before the new items. getItemViewType spots that id to choose the ad
 * layout. Manga rows are bound through MangaSearchViewHolder together with the current search key,
 * which highlights the key in titles. Ad rows start a native ad load that fills the holder once it
 * arrives.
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
import com.brivaza.mangareader.us.data.model.common.Manga;

import java.util.ArrayList;
import java.util.List;

public class MangaSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;

    private static final String TAG = "MangaSearchAdapter";

    private Activity mActivity;

    /**
     * Id given to the marker entries; any Manga whose id equals this string is drawn as an ad row
     * instead of a search result.
     */
    private final String ADS_ID = "-12345678-MangaNativeAds";

    public MangaSearchAdapter(Activity activity) {
        this.mActivity = activity;
    }

    private List<Manga> mMangaList = new ArrayList<>();

    public List<Manga> getListMangaData() {
        return mMangaList;
    }

    /**
     * Public and read at bind time. setSearchKey sends no notification, so rows already on screen
     * keep their old highlighting until they are rebound.
     */
    public String mSearchKey;
    public void setSearchKey(String key) {
        this.mSearchKey = key;
    }

    /**
     * Builds a fresh list instead of clearing the old one, so a list returned earlier by
     * getListMangaData keeps its old contents. With an Activity, position 0 is the ad marker.
     */
    public void setData(List<? extends Manga> data) {
        mMangaList = new ArrayList<>();

        if (mActivity != null) {
            Manga manga = new Manga();
            manga.setId(ADS_ID);
            mMangaList.add(manga);
        }

        mMangaList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<? extends Manga> data) {
        // Taken before the marker is added so the inserted range covers the marker too. Example: 4
        // rows, Activity set, 2 new results gives startPos 4 and count 7 - 4 = 3.
        int startPos = mMangaList.size();

        if (mActivity != null) {
            Manga manga = new Manga();
            manga.setId(ADS_ID);
            mMangaList.add(manga);
        }

        mMangaList.addAll(data);
        notifyItemRangeInserted(startPos, getItemCount() - startPos);
    }

    public void clearAllData() {
        mMangaList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_ads_horizontal, parent, false);
            return new AdsViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_manga_full_info, parent, false);
        return new MangaSearchViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are classified by id alone, so every entry in the list needs a non-null id here.
        if (mMangaList.get(position).getId().equals(ADS_ID)) {
            return AD_TYPE;
        } else {
            return POST_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type, which matches the layout chosen in onCreateViewHolder,
        // so each cast below fits its holder.
        if (holder.getItemViewType() == AD_TYPE) {
            onBindAdViewHolder(holder);
        } else {
            MangaSearchViewHolder mangaSearchViewHolder = (MangaSearchViewHolder) holder;
            // Passes the key as it stands at this bind; a null or empty key leaves titles
            // unhighlighted.
            mangaSearchViewHolder.bindView(mMangaList.get(position), mSearchKey);
        }
    }

    private void onBindAdViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        // A load starts only while the holder's isLoaded flag is false, and each such bind creates
        // its own NativeAd with this Activity.
        if (!adsViewHolder.isLoaded) {
            final NativeAd nativeAd = new NativeAd(mActivity, "YOUR_PLACEMENT_ID");
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one created in this bind before
                    // filling the holder.
                    if (ad != nativeAd) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    adsViewHolder.inflateAds(nativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            // load ads
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    @Override
    public int getItemCount() {
        return mMangaList.size();
    }
}
