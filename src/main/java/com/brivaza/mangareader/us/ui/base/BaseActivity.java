/*
 * Locks each screen to portrait, starts loading an interstitial ad before the layout is set, and
 * offers helpers that open the list, detail and store screens. Opening a detail screen goes
 * through startAfterAds. It asks AdsShowCountManager whether an ad may show and, when one is
 * loaded, starts the activity only after the ad is dismissed. mInterstitialAd and mIsAdsLoading
 * are shared by reloadAds, startAfterAds and the AdsListener callbacks. Each setAdListener call
 * replaces the previous listener, so the action taken on dismissal depends on whichever method set
 * it last.
 */
package com.brivaza.mangareader.us.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.ui.detail.DetailActivity;
import com.brivaza.mangareader.us.ui.list.ListMangaActivity;
import com.brivaza.mangareader.us.utils.AdsShowCountManager;

/**
 * Base for screens with a plain (not data-bound) layout. Navigation and the interstitial ad work
 * as in BaseBindingActivity.
 */
public abstract class BaseActivity<V extends BaseViewModel> extends AppCompatActivity
    implements BaseFragment.Callback {
  private InterstitialAd mInterstitialAd;
  /**
   * True from a loadAd call until onAdLoaded or onError clears it, which keeps a second load from
   * starting while one is in flight.
   */
  private boolean mIsAdsLoading;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    preparingForAds();
    setContentView(getLayoutId());
    // Subclasses keep the view model they create here; initView is theirs to call.
    getViewModel();
  }

  protected abstract void setClick();

  public abstract int getLayoutId();

  public abstract int getBindingVariable();

  public abstract V getViewModel();

  // For override
  protected void setActivityFullScreen() {
  }

  protected abstract void initView();

  @Override
  public void onFragmentAttached() {
  }

  /**
   * Opens the list screen at once, with no ad; index goes to that screen as its filter extra.
   */
  public void gotoFilterActivity(int index) {
    Intent intent = new Intent(this, ListMangaActivity.class);
    intent.putExtra(ListMangaActivity.EXTRA_FILTER_INDEX, index);
    startActivity(intent);
  }

  public void gotoMangaDetailActivity(String mangaId) {
    Intent intent = new Intent(this, DetailActivity.class);
    intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
    startAfterAds(intent);
  }

  public void gotoMangaDetailActivityWithChapterNumber(String mangaId, float chapterNumber) {
    Intent intent = new Intent(this, DetailActivity.class);
    intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
    intent.putExtra(DetailActivity.EXTRA_NEED_TO_SCROLL_CHAPTER, chapterNumber);
    startAfterAds(intent);
  }

  public void gotoRateUsActivity() {
    // The rating is marked done before the store opens, whether or not the user goes on to rate.
    DataManager.getInstance(this).setRatingUsDone();

    Uri uri = Uri.parse("market://details?id=" + getPackageName());
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
    // opens it in its own task.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try {
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      // Falls back to the web page when no app handles the market: scheme.
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
    }
  }

  private void preparingForAds() {
    mInterstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
    mIsAdsLoading = false;
    reloadAds();
  }

  /**
   * Starts a load unless one is running, with the default listener that loads the next ad after
   * each dismissal.
   */
  private void reloadAds() {
    if (mIsAdsLoading) {
      return;
    }
    mInterstitialAd.setAdListener(new AdsListener() {
      @Override
      public void onInterstitialDismissed(Ad ad) {
        // Sets the flag itself because it calls loadAd directly. This listener stays attached, so
        // every later dismissal loads the next ad.
        mIsAdsLoading = true;
        mInterstitialAd.loadAd();
      }
    });
    // Set before loadAd, so a load callback that clears it is not undone by this line.
    mIsAdsLoading = true;
    mInterstitialAd.loadAd();
  }

  /**
   * When the count manager allows an ad and one is loaded, shows it and starts the intent once it
   * is dismissed; otherwise starts the intent at once.
   */
  private void startAfterAds(Intent intent) {
    if (AdsShowCountManager.getInstance().checkShowAdsForOpenManga()) {
      if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
        // The count goes up only when an ad actually shows in this branch.
        AdsShowCountManager.getInstance().increaseCountForOpenManga();
        // Replaces the default listener; the reloadAds call after dismissal puts a reloading
        // listener back.
        mInterstitialAd.setAdListener(new AdsListener() {
          @Override
          public void onInterstitialDismissed(Ad ad) {
            startActivity(intent);
            reloadAds();
          }
        });
        mInterstitialAd.show();
      } else {
        startActivity(intent);
        if (!mIsAdsLoading) {
          reloadAds();
        }
      }
    } else {
      // Ads are not due, so the manga opens at once, but the open is still counted with the
      // manager.
      startActivity(intent);
      AdsShowCountManager.getInstance().increaseCountForOpenManga();
      // Loads ahead only when no ad is ready and none is loading, so one can be ready for a later
      // open.
      if (mInterstitialAd != null && !mInterstitialAd.isAdLoaded() && !mIsAdsLoading) {
        reloadAds();
      }
    }
  }

  /**
   * Clears the loading flag when a load ends; dismissal is left to each use.
   */
  private abstract class AdsListener implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
      // Clearing the flag on error lets the next startAfterAds or reloadAds call try again.
      mIsAdsLoading = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
      mIsAdsLoading = false;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
  }
}
