/*
 * Base activity that locks the screen to portrait, inflates its layout through data binding with a
 * view model supplied by the subclass, and routes navigation to the manga list, manga detail and
 * store screens. Opening a manga detail goes through a shared Facebook interstitial.
 * AdsShowCountManager decides when an ad is due, and a loaded ad is shown first, with the detail
 * screen started when it is dismissed. mIsAdsLoading tracks an in-flight load so reloads do not
 * overlap. A read counter in BaseCounting and a flag in DataManager control an occasional rate-us
 * prompt that leads to the store.
 */
package com.brivaza.mangareader.us.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.ui.detail.DetailActivity;
import com.brivaza.mangareader.us.ui.list.ListMangaActivity;
import com.brivaza.mangareader.us.utils.AdsShowCountManager;
import com.brivaza.mangareader.us.utils.DialogFactory;
import com.brivaza.mangareader.us.utils.NetworkUtils;

public abstract class BaseBindingActivity<T extends ViewDataBinding, V extends BaseViewModel>
    extends AppCompatActivity implements BaseFragment.Callback {
  private T mViewDataBinding;
  private V mViewModel;

  protected InterstitialAd mInterstitialAd;
  /**
   * True while a loadAd request is in flight; onAdLoaded or onError clears it, and it is checked
   * before another load is started.
   */
  protected boolean mIsAdsLoading;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Applied to every subclass before anything else is set up.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // Ads are set up before the binding, so mInterstitialAd is non-null by the time subclass code
    // runs after super.onCreate.
    preparingForAds();

    performDataBinding();
  }

  @Override
  protected void onDestroy() {
    // The interstitial and its listeners hold this activity, so they go with it.
    if (mInterstitialAd != null) {
      mInterstitialAd.destroy();
    }
    super.onDestroy();
  }

  protected abstract void setClick();

  public abstract
  int getLayoutId();

  public abstract
  int getBindingVariable();

  public abstract
  V getViewModel();

  // For override
  protected void setActivityFullScreen() {
  }

  /**
   * Default of 0 for subclasses that do not override it; nothing in this class reads it.
   */
  public int getTypeDisplayData() {
    return 0;
  }

  protected abstract void initView();

  public T getViewDataBinding() {
    return mViewDataBinding;
  }

  @Override
  public void onFragmentAttached() {
  }

  private void performDataBinding() {
    // setContentView inflates getLayoutId() and returns its binding, so subclasses must return a
    // data-binding layout.
    mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
    // getViewModel is asked only when no view model is held yet.
    this.mViewModel = mViewModel == null ? getViewModel() : mViewModel;
    mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
    // Applies the view model to the views now rather than on the next frame.
    mViewDataBinding.executePendingBindings();
  }

  public boolean hasPermission(String permission) {
    return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
  }

  public void requestPermissionsSafely(String[] permissions, int requestCode) {
    // Below Android M permissions are granted at install, so no runtime request is made.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(permissions, requestCode);
    }
  }

  public boolean isNetworkConnected() {
    return NetworkUtils.isNetworkConnected(getApplicationContext());
  }

  public int getColorByResource(int id) {
    // Resolves the colour against this activity's theme.
    return getResources().getColor(id, getTheme());
  }

  public int getIntegerByResource(int id) {
    return getResources().getInteger(id);
  }

  public void gotoFilterActivity(int index) {
    Intent intent = new Intent(this, ListMangaActivity.class);
    intent.putExtra(ListMangaActivity.EXTRA_FILTER_INDEX, index);
    startActivity(intent);
  }

  // Ads facebook
  protected void preparingForAds() {
    // Created once per activity and reused for every load and show; onDestroy releases it.
    mInterstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
    // Also need load ads
    mIsAdsLoading = false;
    // The flag was just cleared, so this call always starts the first load.
    reloadAds();
  }

  protected void reloadAds() {
    // Returns early while a load is in flight, so two loadAd calls never overlap.
    if (mIsAdsLoading) {
      return;
    }

    // Installing this listener replaces any navigation listener set by the goto methods, so after
    // a reload a dismissal only starts another load.
    mInterstitialAd.setAdListener(new InterstitialAdListener() {
      @Override
      public void onInterstitialDismissed(Ad ad) {
        // A dismissed ad is used up, so a new one starts loading at once.
        mIsAdsLoading = true;
        mInterstitialAd.loadAd();
      }

      @Override
      public void onError(Ad ad, AdError adError) {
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
    });

    // Set before loadAd so that a call arriving before the callback returns early.
    mIsAdsLoading = true;
    mInterstitialAd.loadAd();
  }

  /**
   * Opens DetailActivity for mangaId in one of three ways. If an ad is due and one is loaded, the
   * count is raised and the detail screen opens only when the ad is dismissed. If an ad is due but
   * none is loaded, the screen opens at once and a load starts unless one is running. If no ad is
   * due, the screen opens, the count is raised, and a load starts if no ad is ready or loading.
   */
  public void gotoMangaDetailActivity(String mangaId) {
    if (AdsShowCountManager.getInstance().checkShowAdsForOpenManga()) {
      if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
        // Increase count for next
        AdsShowCountManager.getInstance().increaseCountForOpenManga();

        // Swaps the listener so the detail screen opens from onInterstitialDismissed, with mangaId
        // captured by the callback.
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
          @Override
          public void onInterstitialDismissed(Ad ad) {
            // After show ads. Go to manga detail
            Intent intent = new Intent(BaseBindingActivity.this, DetailActivity.class);
            intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
            startActivity(intent);

            // Need load ads for next showing
            reloadAds();
          }

          @Override
          public void onError(Ad ad, AdError adError) {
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
        });

        mInterstitialAd.show();
      } else {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
        startActivity(intent);

        // Need load ads for next showing
        if (!mIsAdsLoading) {
          reloadAds();
        }
      }
    } else {
      Intent intent = new Intent(this, DetailActivity.class);
      intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
      startActivity(intent);

      // Increase count for next
      AdsShowCountManager.getInstance().increaseCountForOpenManga();

      // Need load ads for next showing
      if (mInterstitialAd != null && !mInterstitialAd.isAdLoaded() && !mIsAdsLoading) {
        // Loads ahead of time so an ad is ready when the count next calls for one.
        reloadAds();
      }
    }
  }

  /**
   * Same three-way flow as gotoMangaDetailActivity, and every branch also passes chapterNumber as
   * EXTRA_NEED_TO_SCROLL_CHAPTER.
   */
  public void gotoMangaDetailActivityWithChapterNumber(String mangaId, float chapterNumber) {
    if (AdsShowCountManager.getInstance().checkShowAdsForOpenManga()) {
      if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
        // Increase count for next
        AdsShowCountManager.getInstance().increaseCountForOpenManga();

        mInterstitialAd.setAdListener(new InterstitialAdListener() {
          @Override
          public void onInterstitialDismissed(Ad ad) {
            // After show ads. Go to manga detail
            Intent intent = new Intent(BaseBindingActivity.this, DetailActivity.class);
            intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
            intent.putExtra(DetailActivity.EXTRA_NEED_TO_SCROLL_CHAPTER, chapterNumber);
            startActivity(intent);

            // Need load ads for next showing
            reloadAds();
          }

          @Override
          public void onError(Ad ad, AdError adError) {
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
        });

        mInterstitialAd.show();
      } else {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
        intent.putExtra(DetailActivity.EXTRA_NEED_TO_SCROLL_CHAPTER, chapterNumber);
        startActivity(intent);

        // Need load ads for next showing
        if (!mIsAdsLoading) {
          reloadAds();
        }
      }
    } else {
      Intent intent = new Intent(this, DetailActivity.class);
      intent.putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
      intent.putExtra(DetailActivity.EXTRA_NEED_TO_SCROLL_CHAPTER, chapterNumber);
      startActivity(intent);

      // Increase count for next
      AdsShowCountManager.getInstance().increaseCountForOpenManga();

      // Need load ads for next showing
      if (mInterstitialAd != null && !mInterstitialAd.isAdLoaded() && !mIsAdsLoading) {
        reloadAds();
      }
    }
  }

  protected void showRatingUsPopup() {
    // The read is counted before the check, so with the modulo of 4 the prompt can appear on the
    // 4th, 8th, 12th call and so on, but only while the rating is not marked done.
    BaseCounting.getInstance().increaseCountNumberReadManga();

    DataManager dataManager = DataManager.getInstance(this);

    // Control to show
    if (BaseCounting.getInstance().getCountNumberReadManga() % 4 == 0 &&
        !dataManager.checkRatingUsDone()) {
      SweetAlertDialog dialog = DialogFactory.getDialogRequestRating(this,
          getString(R.string.rate_us_title),
          getString(R.string.rate_us_content));

      // Cancel only dismisses and does not mark the rating done, so the prompt returns at the next
      // multiple of 4.
      dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
      dialog.setConfirmClickListener(sweetAlertDialog -> {
        gotoRateUsActivity();
        sweetAlertDialog.dismiss();
      });

      dialog.show();
    }
  }

  public void gotoRateUsActivity() {
    // Marked done before the store launches, so the prompt stops appearing whether or not the user
    // rates.
    DataManager.getInstance(this).setRatingUsDone();

    // The market scheme opens the store app directly.
    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
    // opens it in its own task.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try {
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      // No app handles the market scheme, so the store's web page opens in a browser instead.
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
    }
  }
}
