/*
 * Shows the splash animation and waits for three things before opening MainActivity: the
 * interstitial ad finishing (dismissed or failed), the text animation plus a timer delay, and the
 * data load reported through the navigator. Each of these sets its flag on the UI thread and then
 * calls checkDoneLoading, which launches MainActivity once all three flags are set. A network
 * error replaces the data condition, and the task is closed instead. onCreate attaches the ad
 * listener and starts loading the ad before it binds the view and starts seeding.
 */
package com.brivaza.mangareader.us.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.lifecycle.ViewModelProviders;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.databinding.ActivitySplashBinding;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.AdsShowCountManager;
import com.brivaza.mangareader.us.utils.AnimationUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding, SplashViewModel> implements SplashNavigator {


    private SplashViewModel mSplashViewModel;
    private ActivitySplashBinding mActivitySplashBinding;

    private boolean mLoadAdsDone;
    private boolean mAnimationDone;
    private boolean mLoadDataDone;
    private boolean mNetworkNotAvailable;


    @Override
    public SplashViewModel getViewModel() {
        // mSplashViewModel is assigned only here, so it stays null until this method has run.
        mSplashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        return mSplashViewModel;
    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad listener is attached first, so every ad outcome reaches the flags checked in
        // checkDoneLoading.
        loadAds();

        mActivitySplashBinding = getViewDataBinding();

        mSplashViewModel.setNavigator(this);


        mSplashViewModel.startSeeding();

        // The flags start false here, and each one is set only by its own event.
        mLoadAdsDone = false;
        mAnimationDone = false;
        mLoadDataDone = false;
        mNetworkNotAvailable = false;

        initView();
    }

    @Override
    protected void initView() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        FontUtils.setFontGreatVibes(mActivitySplashBinding.textSplash, getAssets());



        mActivitySplashBinding.textSplash.startAnimation(AnimationUtils.getAnimation(getApplicationContext(), R.anim.open_from_center, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The timer runs its task on a background thread, so the flag changes are handed
                // to the UI thread below, and cancel stops the timer after this single run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs after an extra delay, posted from the timer's thread to the UI
                        // thread, where the other flags are set. It marks the data done as well,
                        // so only the ad or a network error still gates leaving.
                        timer.cancel();
                        runOnUiThread(() -> {
                            mAnimationDone = true;
                            loadDataDone();
                            checkDoneLoading();
                        });
                    }
                }, getIntegerByResource(R.integer.anim_medium_length));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }));


    }

    @Override
    protected void setClick() {

    }

    @Override
    public void showNetworkError() {
        ToastUtils.showNoNetworkToast(this);
        mNetworkNotAvailable = true;
        checkDoneLoading();
    }


    @Override
    public void checkDoneLoading() {
        // The network-error branch is checked first, so a reported failure closes the task even if
        // the data flag is also set; it still waits for the animation and the ad.
        if (mNetworkNotAvailable && mAnimationDone && mLoadAdsDone) {
            finishAndRemoveTask();
        } else if (mLoadDataDone && mAnimationDone && mLoadAdsDone) {
            // Clearing the flags before starting MainActivity means any later checkDoneLoading
            // call finds them false and cannot launch a second copy.
            mLoadAdsDone = false;
            mAnimationDone = false;
            mLoadDataDone = false;
            Intent intent = new Intent(this, MainActivity.class);
            // The new-task and clear-task flags start MainActivity as the root of a new task, so
            // back from it does not return to the splash screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }



    @Override
    public void loadDataDone() {
        mLoadDataDone = true;
        checkDoneLoading();
    }


    @Override
    public void onBackPressed() {
        // Moves the task to the background without finishing this activity, so the splash sequence
        // is not cut short by Back.
        moveTaskToBack(true);
    }


    private InterstitialAdListener mAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Dismissal counts as a shown ad in AdsShowCountManager; the error path below sets the
            // flag without counting, so a failed ad never blocks leaving.
            mLoadAdsDone = true;
            AdsShowCountManager.getInstance().increaseCountForOpenManga();
            checkDoneLoading();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            mLoadAdsDone = true;
            checkDoneLoading();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The ad is shown as soon as it is loaded, and its dismissal then releases the ad
            // condition.
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };

    private void loadAds() {
        mInterstitialAd.setAdListener(mAdListener);
        // loadAd is skipped while the inherited mIsAdsLoading flag is set; the listener is
        // attached either way.
        if (!mIsAdsLoading) {
            mInterstitialAd.loadAd();
        }
    }
}
