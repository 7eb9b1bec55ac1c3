/*
 * Shows the pages of one manga chapter in a book-flip pager or a vertical scrolling list,
 * alongside a horizontal thumbnail strip, and keeps all three on one shared zero-based page index.
 * The chapter id comes from the launching intent and goes to the view model. Two LiveData streams
 * drive the screen: chapter details turn on the option overlay and brightness control, and the
 * page list picks the read mode, builds the views and offers to resume. An overlay with four
 * states is redrawn by setForOptionView whenever mShowOptionStatus changes. A single click on a
 * page opens it full screen, where a screenshot can be saved, and moving to the next chapter
 * passes an interstitial ad check before this activity is relaunched.
 */
package com.brivaza.mangareader.us.ui.chapter;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.constants.ServerConstants;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.remote.ApiEndPoint;
import com.brivaza.mangareader.us.databinding.ActivityChapterBinding;
import com.brivaza.mangareader.us.listener.OnChapterViewClickListener;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.ui.base.BaseCounting;
import com.brivaza.mangareader.us.utils.AdsShowCountManager;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.DialogFactory;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.ChapterPageViewPagerAdapter;
import com.brivaza.mangareader.us.utils.adapter.ChapterTypePreviewAdapter;
import com.brivaza.mangareader.us.utils.adapter.ChapterTypeScrollAdapter;
import com.brivaza.mangareader.us.utils.glide.GlideApp;
import com.brivaza.mangareader.us.utils.glide.HttpHeader;
import com.brivaza.mangareader.us.utils.image.CropTransformation;
import com.brivaza.mangareader.us.utils.image.ImageUtils;
import com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the OnChapterViewClickListener handed to the book and scroll adapters, so a
 * double click on a page toggles the overlay and a single click opens that page full screen.
 */
public class ChapterActivity extends BaseBindingActivity<ActivityChapterBinding, ChapterViewModel> implements ChapterNavigator, OnChapterViewClickListener {

    /**
     * Set by getViewModel. onCreate uses it right after super.onCreate, so getViewModel must
     * already have run by that point.
     */
    private ChapterViewModel mChapterViewModel;

    /**
     * Intent extra keys: onCreate reads them, and openNextChapter writes them when it relaunches
     * this activity for the following chapter.
     */
    public static final String ELEMENT_CHAPTER_ID = "ELEMENT_CHAPTER_ID";
    public static final String ELEMENT_CHAPTER_NAME = "ELEMENT_CHAPTER_NAME";

    private String mChapterName;
    private ActivityChapterBinding mActivityChapterBinding;
    /**
     * Each of the three adapters is rebuilt when it is null or its count differs from
     * mListPage.size(). scrollToPagePosition only moves a view whose adapter count matches the
     * current list.
     */
    private ChapterPageViewPagerAdapter mBookAdapter;
    private ChapterTypeScrollAdapter mScrollAdapter;
    private ChapterTypePreviewAdapter mPreviewAdapter;
    /**
     * Kept as a field because the scroll-change listener asks it for the last visible item.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Becomes true on the first non-null chapter data. It decides whether leaving counts as a read
     * for the rating prompt.
     */
    private boolean mLoadDataSuccess = false;
    /**
     * Stored by receiveChapterData and read by receivePageList for the resume prompt.
     */
    private ChapterData mChapterData;
    /**
     * Replaced as a whole by receivePageList. Until then it is empty, so any adapter built earlier
     * has zero items and is rebuilt later.
     */
    private List<ImageData> mListPage = new ArrayList<>();

    /**
     * One-time hint flags that limit the read-mode and preview toasts to the first showing in each
     * activity instance.
     */
    private boolean mIsFirstTimeReadBook = true;
    private boolean mIsFirstTimeSeePreview = true;
    /**
     * Holds one of NOT_SHOW_OPTION, SHOW_OPTION_ONLY, SHOW_OPTION_SETTING or SHOW_OPTION_PREVIEW.
     * Change it only together with a call to setForOptionView.
     */
    private int mShowOptionStatus;
    /**
     * Holds DataConstants.READ_MODE_BOOK, DataConstants.READ_MODE_SCROLL or READ_MODE_LOADING.
     * setForReadMode treats any other value as loading.
     */
    private int mReadMode;
    /**
     * True while the full-screen image viewer is open. Back closes the viewer before doing
     * anything else.
     */
    private boolean mIsViewImage;
    /**
     * Brightness on the system 0 to 255 scale, capped at 255 when read from settings.
     */
    private int mBrightness;
    /**
     * Makes only one page image load at a time. It is cleared when a load succeeds or when the
     * server load fails.
     */
    private boolean mIsLoadingImage;
    /**
     * Kept so onRequestPermissionsResult can turn the same dialog that asked for permission into a
     * success or error message.
     */
    private SweetAlertDialog mRequestPermissionDialog;

    /**
     * Overlay states: hidden, bar only, bar with settings panel, and bar with thumbnail preview.
     */
    public static final int NOT_SHOW_OPTION = 0;
    public static final int SHOW_OPTION_ONLY = 1;
    public static final int SHOW_OPTION_SETTING = 2;
    public static final int SHOW_OPTION_PREVIEW = 3;
    /**
     * Read mode used before the page list arrives. It hides both reader views and shows only the
     * top bar.
     */
    public static final int READ_MODE_LOADING = -1;

    /**
     * The only request code handled in onRequestPermissionsResult.
     */
    private final int REQUEST_EXTERNAL_PERMISSION_FOR_TAKE_SCREENSHOT_CODE = 1;
    /**
     * Page count of the current list, used as the denominator in the header title.
     */
    private int mTotalPage;
    /**
     * Highest page index reached in this visit. It only grows, so going back never lowers the
     * saved progress.
     */
    private int mLatestPage = 0;
    /**
     * Zero-based index of the page on screen, shared by the book pager, scroll list and preview
     * strip.
     */
    private int mCurrentPage = 0;

    @Override
    public ChapterViewModel getViewModel() {

        // Lifecycle-scoped lookup, so the same view model instance is returned again for this
        // activity.
        mChapterViewModel = ViewModelProviders.of(this).get(ChapterViewModel.class);
        return mChapterViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The name extra is stored, but only the id is checked and passed on.
        Intent intent = getIntent();
        String chapterId = intent.getStringExtra(ELEMENT_CHAPTER_ID);
        mChapterName = intent.getStringExtra(ELEMENT_CHAPTER_NAME);

        // A null or empty id shows a toast and ends the task. The return comes before the view
        // model or binding is touched, so nothing else in onCreate runs.
        if (chapterId == null || chapterId.length() == 0) {
            ToastUtils.showSystemIssueToast(this);
            finishAndRemoveTask();
            return;
        }
        // The id and navigator are set before initView, which starts the view model via
        // startSeeding.
        mChapterViewModel.setChapterId(chapterId);
        mChapterViewModel.setNavigator(this);
        mActivityChapterBinding = getViewDataBinding();

        // Resets the per-instance flags before the views are first configured.
        mIsFirstTimeSeePreview = true;
        mIsFirstTimeReadBook = true;
        mIsLoadingImage = false;
        mIsViewImage = false;
        initView();
    }

    @Override
    protected void setClick() {
    }

    @Override
    protected void initView() {

        // Observers are attached before the view model starts, so both data streams reach their
        // handlers.
        setForLiveData();

        mChapterViewModel.startSeeding();

        mShowOptionStatus = SHOW_OPTION_ONLY;
        setForOptionView();

        // Applied after the overlay is drawn in bar-only mode. The loading branch of
        // setForReadMode then hides the bottom, preview and settings areas, leaving only the top
        // bar with its back button.
        mReadMode = READ_MODE_LOADING;
        setForReadMode();

        mIsViewImage = false;
        setForViewImage();

        // Full-screen mode and fonts are applied last, after every view has its first visibility
        // set.
        setActivityFullScreen();

        setForFont();
    }

    @Override
    public void onBackPressed() {

        // With the image viewer open, back closes only the viewer and stays on the chapter.
        if (mIsViewImage) {
            ToastUtils.showMessageShort(this, getString(R.string.notice_exit_view_image));
            mIsViewImage = false;
            setForViewImage();
        } else {

            // Only a chapter that loaded counts as read. The prompt appears when the running count
            // is a multiple of 3 (for example 3, 6, 9) and rating is not recorded as done.
            if (mLoadDataSuccess) {
                BaseCounting.getInstance().increaseCountNumberReadManga();
                DataManager dataManager = DataManager.getInstance(this);
                if (BaseCounting.getInstance().getCountNumberReadManga() % 3 == 0
                        && !dataManager.checkRatingUsDone()) {
                    SweetAlertDialog dialog = DialogFactory.getDialogRequestRating(
                            this, getString(R.string.rate_us_title), getString(R.string.rate_us_content));
                    // Every way out of the rating dialog (cancel button, dismissal, confirm after
                    // opening the rating screen) ends in super.onBackPressed, so the chapter
                    // always closes.
                    dialog.setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        super.onBackPressed();
                    });
                    dialog.setOnCancelListener(dialog1 -> {
                        dialog1.dismiss();
                        super.onBackPressed();
                    });
                    dialog.setConfirmClickListener(sweetAlertDialog -> {
                        gotoRateUsActivity();
                        sweetAlertDialog.dismiss();
                        super.onBackPressed();
                    });

                    dialog.show();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Reuses the dialog that checkPermissionBeforeTakeScreenShot created and showed before
        // requesting permission. An empty result array, which can happen when the request is
        // interrupted, goes to the error branch.
        switch (requestCode) {
            case REQUEST_EXTERNAL_PERMISSION_FOR_TAKE_SCREENSHOT_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mRequestPermissionDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    mRequestPermissionDialog.setTitleText(getString(R.string.thankyou_text));
                    mRequestPermissionDialog.setContentText(getString(R.string.take_screenshot_now));
                    mRequestPermissionDialog.showCancelButton(false);
                    mRequestPermissionDialog.setConfirmText(getString(R.string.confirm_text));
                    mRequestPermissionDialog.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        takeScreenshot();
                    });
                } else {
                    // Denied: the dialog becomes an error message, and confirm just dismisses it
                    // without taking a screenshot.
                    mRequestPermissionDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    mRequestPermissionDialog.setTitleText(getString(R.string.title_need_permission_fail));
                    mRequestPermissionDialog.setContentText(getString(R.string.couldnt_take_screenshot_now));
                    mRequestPermissionDialog.showCancelButton(false);
                    mRequestPermissionDialog.setConfirmText(getString(R.string.confirm_text));
                    mRequestPermissionDialog.setConfirmClickListener(Dialog::dismiss);
                }
                break;
        }

        // Passed on to the base class for any other handling of the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {

        // Frees Glide's memory cache on exit, since pages and the viewer image are loaded at
        // original size.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    private void setForLiveData() {

        // Chapter details and the page list arrive separately. receivePageList reads mChapterData
        // set by the first observer.
        mChapterViewModel.getChapterLiveData().observe(this, this::receiveChapterData);
        mChapterViewModel.getPageListLiveData().observe(this, this::receivePageList);
    }

    private void setForFont() {

        FontUtils.setFont(mActivityChapterBinding.chapterOptionCloseTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionPreviewTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionSettingBrightnessTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionSettingReadModeTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionSettingTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionTopInformationTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionSettingReadModeBookTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionSettingReadModeScrollTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterOptionNextChapterTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterNextBtnForScrollTv, getAssets());
        FontUtils.setFont(mActivityChapterBinding.chapterNextBtnForBookTv, getAssets());
    }

    /**
     * Redraws the overlay for the current mShowOptionStatus, then binds every overlay button
     * again. Each call replaces the previous listeners. The preview and settings buttons toggle
     * between their own state and bar only, and close hides everything.
     */
    private void setForOptionView() {

        if (mShowOptionStatus == NOT_SHOW_OPTION) {
            mActivityChapterBinding.chapterViewOption.setVisibility(View.INVISIBLE);
            // This hint appears every time the overlay is hidden, including when a chapter opens
            // with the overlay already seen.
            ToastUtils.showMessageShort(this, getString(R.string.notice_about_how_to_open_option));
        } else if (mShowOptionStatus == SHOW_OPTION_ONLY) {
            mActivityChapterBinding.chapterViewOption.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionTopArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionBottomArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionPreviewArea.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterOptionSettingArea.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterOptionPreviewTv.setTextColor(getColorByResource(R.color.whitePressed));
            mActivityChapterBinding.chapterOptionSettingTv.setTextColor(getColorByResource(R.color.whitePressed));
            mActivityChapterBinding.chapterOptionSettingIcon.setImageDrawable(getDrawable(R.drawable.ic_setting_white));
            mActivityChapterBinding.chapterOptionPreviewIcon.setImageDrawable(getDrawable(R.drawable.ic_preview_white));

            // Updates the header 300 ms later on the UI thread. The index is zero-based, so index
            // 4 of 20 pages reads "5 / 20".
            if (mChapterViewModel.getChapter() != null) {
                new Handler().postDelayed(()
                        -> runOnUiThread(() -> mActivityChapterBinding.chapterOptionTopInformationTv.setText(getString(R.string.manga_read_chapter) + " " + CommonUtils.getValidTitleName(mChapterViewModel.getChapter()) + " (" + createPositionTitle(mCurrentPage + 1) + ")")), 300);
            }
        } else if (mShowOptionStatus == SHOW_OPTION_SETTING) {
            mActivityChapterBinding.chapterViewOption.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionTopArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionBottomArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionPreviewArea.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterOptionSettingArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionPreviewTv.setTextColor(getColorByResource(R.color.whitePressed));
            mActivityChapterBinding.chapterOptionSettingTv.setTextColor(getColorByResource(R.color.colorYellow));
            mActivityChapterBinding.chapterOptionSettingIcon.setImageDrawable(getDrawable(R.drawable.ic_down_yellow));
            mActivityChapterBinding.chapterOptionPreviewIcon.setImageDrawable(getDrawable(R.drawable.ic_preview_white));
        } else if (mShowOptionStatus == SHOW_OPTION_PREVIEW) {

            // Rebuilds the thumbnail strip if it was built for a different page list, for example
            // with 0 items before pages arrived.
            if (mPreviewAdapter == null || mPreviewAdapter.getItemCount() != mListPage.size()) {
                setForPreviewView();
            }

            mActivityChapterBinding.chapterViewOption.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionTopArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionBottomArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionPreviewArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionSettingArea.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterOptionPreviewTv.setTextColor(getColorByResource(R.color.colorYellow));
            mActivityChapterBinding.chapterOptionSettingTv.setTextColor(getColorByResource(R.color.whitePressed));
            mActivityChapterBinding.chapterOptionSettingIcon.setImageDrawable(getDrawable(R.drawable.ic_setting_white));
            mActivityChapterBinding.chapterOptionPreviewIcon.setImageDrawable(getDrawable(R.drawable.ic_down_yellow));

            // The preview hint shows once per activity instance.
            if (mIsFirstTimeSeePreview) {
                ToastUtils.showMessageShort(this, getString(R.string.notice_about_chapter_preview));
                mIsFirstTimeSeePreview = false;
            }
        }

        // Read-mode taps are bound again with each redraw so they use the current activity state.
        setForSettingAction();

        // Close, preview and settings change mShowOptionStatus and redraw through this same
        // method.
        mActivityChapterBinding.chapterOptionBottomCloseButton.setOnClickListener(view -> {
            mShowOptionStatus = NOT_SHOW_OPTION;
            setForOptionView();
        });

        mActivityChapterBinding.chapterOptionBottomPreviewButton.setOnClickListener(view -> {
            if (mShowOptionStatus == SHOW_OPTION_PREVIEW) {
                mShowOptionStatus = SHOW_OPTION_ONLY;
                setForOptionView();
            } else {
                mShowOptionStatus = SHOW_OPTION_PREVIEW;
                setForOptionView();
            }
        });

        mActivityChapterBinding.chapterOptionBottomSettingButton.setOnClickListener(view -> {
            if (mShowOptionStatus == SHOW_OPTION_SETTING) {
                mShowOptionStatus = SHOW_OPTION_ONLY;
                setForOptionView();
            } else {
                mShowOptionStatus = SHOW_OPTION_SETTING;
                setForOptionView();
            }
        });

        // The top back button goes through onBackPressed, so it also closes the image viewer first
        // and may show the rating prompt.
        mActivityChapterBinding.chapterOptionTopBackButton.setOnClickListener(view -> onBackPressed());
        mActivityChapterBinding.chapterOptionBottomNextChapterButton.setOnClickListener(view -> gotoNextChapter());
    }

    private void closeOption() {
        mShowOptionStatus = NOT_SHOW_OPTION;
        setForOptionView();
    }

    private void openOption() {
        mShowOptionStatus = SHOW_OPTION_ONLY;
        setForOptionView();
    }

    /**
     * Binds the two read-mode choices in the settings panel.
     */
    private void setForSettingAction() {

        mActivityChapterBinding.chapterOptionSettingReadModeBookTv.setOnClickListener(view -> {
            // A tap on the current mode does nothing. The choice is also passed to the view model.
            if (mReadMode != DataConstants.READ_MODE_BOOK) {
                mReadMode = DataConstants.READ_MODE_BOOK;
                mChapterViewModel.setReadMode(DataConstants.READ_MODE_BOOK);
                setForReadMode();
            }
        });

        mActivityChapterBinding.chapterOptionSettingReadModeScrollTv.setOnClickListener(view -> {
            if (mReadMode != DataConstants.READ_MODE_SCROLL) {
                mReadMode = DataConstants.READ_MODE_SCROLL;
                mChapterViewModel.setReadMode(DataConstants.READ_MODE_SCROLL);
                setForReadMode();
            }
        });
    }

    /**
     * Shows the reader for mReadMode and builds it only when needed. Once built, both readers are
     * kept and only their visibility changes, and scrollToPagePosition keeps the hidden one on the
     * same page.
     */
    private void setForReadMode() {

        if (mReadMode == DataConstants.READ_MODE_BOOK) {
            // Example: a pager built while loading with 0 pages is rebuilt once the list of 20
            // arrives, because 0 differs from 20.
            if (mBookAdapter == null || mBookAdapter.getCount() != mListPage.size()) {
                setForBookView();
            }
            mActivityChapterBinding.chapterViewTypeLoading.setVisibility(View.GONE);
            mActivityChapterBinding.chapterOptionSettingReadModeBookTv.setChecked(true);
            mActivityChapterBinding.chapterOptionSettingReadModeScrollTv.setChecked(false);
            mActivityChapterBinding.chapterViewTypeBook.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterViewTypeScroll.setVisibility(View.INVISIBLE);
            // The book-mode hint shows once per activity instance.
            if (mIsFirstTimeReadBook) {
                ToastUtils.showMessageShort(this, getString(R.string.notice_about_chapter_read_book));
                mIsFirstTimeReadBook = false;
            }
        } else if (mReadMode == DataConstants.READ_MODE_SCROLL) {
            if (mScrollAdapter == null || mScrollAdapter.getItemCount() != mListPage.size()) {
                setForScrollView();
            }
            mActivityChapterBinding.chapterViewTypeLoading.setVisibility(View.GONE);
            mActivityChapterBinding.chapterOptionSettingReadModeBookTv.setChecked(false);
            mActivityChapterBinding.chapterOptionSettingReadModeScrollTv.setChecked(true);
            mActivityChapterBinding.chapterViewTypeBook.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterViewTypeScroll.setVisibility(View.VISIBLE);
        } else {
            // Loading or any unknown mode: both readers are hidden and only the overlay's top bar
            // stays.
            mActivityChapterBinding.chapterViewTypeBook.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterViewTypeScroll.setVisibility(View.INVISIBLE);
            mActivityChapterBinding.chapterViewOption.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionTopArea.setVisibility(View.VISIBLE);
            mActivityChapterBinding.chapterOptionBottomArea.setVisibility(View.GONE);
            mActivityChapterBinding.chapterOptionPreviewArea.setVisibility(View.GONE);
            mActivityChapterBinding.chapterOptionSettingArea.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the full-screen image. The screenshot button is bound to the permission check
     * only while the image is shown, and gets a no-op listener otherwise.
     */
    private void setForViewImage() {

        if (mIsViewImage) {
            ToastUtils.showMessageShort(this, getString(R.string.notice_about_image_view));
            mActivityChapterBinding.chapterViewTypeImageView.setVisibility(View.VISIBLE);
            mActivityChapterBinding.fabActionTakeScreenShot.setOnClickListener(view -> checkPermissionBeforeTakeScreenShot());
        } else {
            mActivityChapterBinding.chapterViewTypeImageView.setVisibility(View.GONE);
            mActivityChapterBinding.fabActionTakeScreenShot.setOnClickListener(view -> {
            });
        }
    }

    private void setForBrightnessFunction() {

        ContentResolver cResolver = this.getContentResolver();

        // Reads the system brightness, defaulting to 0 when the setting is missing, to seed the
        // seek bar.
        mBrightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, 0);

        int MAX_BRIGHTNESS = 255;
        if (mBrightness > MAX_BRIGHTNESS) {
            mBrightness = MAX_BRIGHTNESS;
        }

        // The seek bar starts from the system value rather than any value the view model saved
        // earlier.
        mActivityChapterBinding.chapterOptionSettingBrightnessSeekbar.setProgress(mBrightness);
        mActivityChapterBinding.chapterOptionSettingBrightnessSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser);

                // Each drag step changes only this window's brightness and leaves the system
                // setting alone.
                mBrightness = progress;
                setForBrightness();
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat);

                // The value is saved through the view model only when the finger lifts, not on
                // every step.
                mChapterViewModel.setBrightness(mBrightness);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                super.getProgressOnFinally(bubbleSeekBar, progress, progressFloat, fromUser);
            }
        });

    }

    private void setForBrightness() {

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Maps 0 to 255 onto the window's 0.0 to 1.0 scale. For example, 128 gives 128 / 255.0,
        // about 0.502.
        layoutParams.screenBrightness = mBrightness / 255.0f;
        window.setAttributes(layoutParams);
    }

    private void errorGetChapterData() {

        // Treated as a network failure: shows a toast and closes the task.
        ToastUtils.showNoNetworkToast(this);
        finishAndRemoveTask();
    }

    private void receiveChapterData(ChapterData chapterData) {

        // The view model publishes null for a failed chapter load.
        if (chapterData == null) {
            errorGetChapterData();
            return;
        }
        mChapterData = chapterData;
        mLoadDataSuccess = true;

        // ChapterOptionManager records that the overlay has been seen. The first chapter opens
        // with the bar showing and records this, and later ones open with the overlay hidden.
        if (ChapterOptionManager.getInstance().getSeeOption()) {
            mShowOptionStatus = NOT_SHOW_OPTION;
        } else {
            mShowOptionStatus = SHOW_OPTION_ONLY;
            ChapterOptionManager.getInstance().setSeeOption();
        }
        setForOptionView();
        // The brightness control is wired only after chapter data arrives.
        setForBrightnessFunction();
    }

    /**
     * Offers to resume only when the saved index reaches
     * DataConstants.MIN_NUMBER_PAGE_NEED_TO_SAVE. A saved index of 0 gives just a toast with the
     * last read time. Otherwise a dialog shows the one-based page, so saved index 7 reads "page
     * 8".
     */
    private void showNoticeAboutLastPage(ChapterData chapterData) {

        if (chapterData.getLastPageRead() >= DataConstants.MIN_NUMBER_PAGE_NEED_TO_SAVE) {
            if (chapterData.getLastPageRead() == 0) {
                ToastUtils.showMessageShort(this, getString(R.string.last_time_read_chapter) + " " + DateTimeUtils.fromTimeUnixToDescriptionDate(this, chapterData.getLastTimeRead()));
            } else {
                SweetAlertDialog dialog = DialogFactory.getDialogDoSomething(this, getString(R.string.history_chapter_title), DateTimeUtils.fromTimeUnixToDescriptionDate(this, chapterData.getLastTimeRead()) + ", " + getString(R.string.history_chapter_content_1) + " " + (chapterData.getLastPageRead() + 1) + ". " + getString(R.string.history_chapter_content_2));
                dialog.setCancelText(getString(R.string.no_text));
                dialog.setConfirmText(getString(R.string.yes_text));
                // Declining clears the saved page through the view model, so the prompt will not
                // come back for it.
                dialog.setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    mChapterViewModel.resetLatestPage();
                });
                // Accepting jumps 300 ms later with source 3, which moves the book, scroll and
                // preview views together.
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    new Handler().postDelayed(()
                            -> runOnUiThread(() -> scrollToPagePosition(chapterData.getLastPageRead(), 3)), 300);
                });
                dialog.show();
            }
        }
    }

    private void receivePageList(List<ImageData> listData) {

        // Replaces the list that adapters are compared against, so every view built before this
        // point counts as stale.
        mListPage = listData;
        // An empty list gives a total of 0, so the header reads "1 / 0".
        mTotalPage = listData.size();
        mActivityChapterBinding.chapterOptionTopInformationTv.setText(getString(R.string.manga_read_chapter) + " " + CommonUtils.getValidTitleName(mChapterViewModel.getChapter()) + " (" + createPositionTitle(1) + ")");

        // The starting mode comes from the view model's stored default. setForReadMode then builds
        // that reader for the new list.
        mReadMode = mChapterViewModel.getDefaultReadMode();
        setForReadMode();

        // Reset after setForReadMode and before the strip is built. The strip is always rebuilt
        // here, whatever its current count.
        mCurrentPage = 0;
        setForPreviewView();

        // Must run after mChapterData is set, because it reads the saved page from it.
        showNoticeAboutLastPage(mChapterData);
    }

    private void setForScrollView() {

        // Builds the vertical reader over mListPage with this activity as click listener.
        mScrollAdapter = new ChapterTypeScrollAdapter(mChapterViewModel.getChapter(), this);
        mScrollAdapter.setData(mListPage);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.setLayoutManager(mLinearLayoutManager);
        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.setAdapter(mScrollAdapter);
        // Item animations are off so swapping page images does not animate.
        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.setNestedScrollingEnabled(false);
        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.setItemAnimator(null);
        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Reports only in scroll mode. When book mode moves the hidden list through
            // scrollToPagePosition, its scroll callback would otherwise feed a different page
            // back. It uses the last visible item, so with items 3 and 4 on screen the current
            // index becomes 4.
            if (mReadMode == DataConstants.READ_MODE_SCROLL) {
                scrollToPagePosition(mLinearLayoutManager.findLastVisibleItemPosition(), 1);
            }
        });
        // Shows the next-chapter button only when the list cannot scroll further down and has come
        // to rest. In every other state it is hidden and its listener is a no-op.
        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // reached the bottom and stopped scrolling
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    mActivityChapterBinding.chapterNextBtnForScrollArea.setVisibility(View.VISIBLE);
                    mActivityChapterBinding.chapterNextBtnForScrollArea.setOnClickListener(view -> {
                        gotoNextChapter();
                    });
                } else {
                    mActivityChapterBinding.chapterNextBtnForScrollArea.setVisibility(View.GONE);
                    mActivityChapterBinding.chapterNextBtnForScrollArea.setOnClickListener(view -> {
                    });
                }
            }
        });

        // When switching modes mid-chapter, any fling is stopped and the list jumps to the shared
        // page.
        if (mCurrentPage != 0) {
            mActivityChapterBinding.chapterViewTypeScrollRecyclerview.fling(0, 0);
            mActivityChapterBinding.chapterViewTypeScrollRecyclerview.scrollToPosition(mCurrentPage);
        }

    }

    private void setForBookView() {

        // Builds the book reader with a flip transformer. An offscreen limit of 1 keeps one page
        // on each side.
        mBookAdapter = new ChapterPageViewPagerAdapter(mChapterViewModel.getChapter(), this);
        mBookAdapter.setData(mListPage);
        mActivityChapterBinding.chapterViewTypeBookViewpager.setAdapter(mBookAdapter);
        mActivityChapterBinding.chapterViewTypeBookViewpager.setOffscreenPageLimit(1);
        mActivityChapterBinding.chapterViewTypeBookViewpager.setCurrentItem(0);
        mActivityChapterBinding.chapterViewTypeBookViewpager.setPageTransformer(true, new BookFlipPageTransformer());
        // onPageSelected reports with source 0 only in book mode, since scroll mode moves the
        // hidden pager through setCurrentItem.
        mActivityChapterBinding.chapterViewTypeBookViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (mReadMode == DataConstants.READ_MODE_BOOK) {

                    scrollToPagePosition(position, 0);

                    // The next-chapter button appears only on the last page, for example position
                    // 19 of 20 pages, and is disabled on every other page.
                    if (position < mListPage.size() - 1) {
                        mActivityChapterBinding.chapterNextBtnForBookArea.setVisibility(View.GONE);
                        mActivityChapterBinding.chapterNextBtnForBookArea.setOnClickListener(view -> {
                        });
                    } else {
                        mActivityChapterBinding.chapterNextBtnForBookArea.setVisibility(View.VISIBLE);
                        mActivityChapterBinding.chapterNextBtnForBookArea.setOnClickListener(view -> {
                            gotoNextChapter();
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // The restore jump is posted so it runs after the new adapter is attached and laid out.
        if (mCurrentPage != 0) {
            mActivityChapterBinding.chapterViewTypeBookViewpager.post(() -> mActivityChapterBinding.chapterViewTypeBookViewpager.setCurrentItem(mCurrentPage, true));
        }
    }

    /**
     * Builds the horizontal thumbnail strip with its own listener. A single click jumps the
     * readers with source 2, and double clicks are ignored.
     */
    private void setForPreviewView() {

        mPreviewAdapter = new ChapterTypePreviewAdapter(mChapterViewModel.getChapter(), new OnChapterViewClickListener() {
            @Override
            public void onDoubleClick() {

            }

            @Override
            public void onSingleClick(int position) {
                scrollToPagePosition(position, 2);
            }
        });
        mPreviewAdapter.setData(mListPage);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mActivityChapterBinding.chapterPreviewRecyclerview.setLayoutManager(linearLayoutManager);
        mActivityChapterBinding.chapterPreviewRecyclerview.setAdapter(mPreviewAdapter);
        mActivityChapterBinding.chapterPreviewRecyclerview.setItemAnimator(null);
    }

    /**
     * Central sync point for the page index. Calls for the page already on screen do nothing,
     * which also ends loops between views. Otherwise it updates the header and progress, then
     * moves each view that is not the source: book (0) moves scroll and preview, scroll (1) moves
     * book and preview, preview (2) moves scroll and book, popup (3) moves all three.
     */
    private void scrollToPagePosition(int page, int source) {

        Log.d("reader_dev", page + " " + source);
        // source = 0 = book
        // source = 1 = scroll
        // source = 2 = preview
        // source = 3 = popup

        if (mCurrentPage != page) {
            mCurrentPage = page;

            mActivityChapterBinding.chapterOptionTopInformationTv.setText(getString(R.string.manga_read_chapter) + " " + CommonUtils.getValidTitleName(mChapterViewModel.getChapter()) + " (" + createPositionTitle(mCurrentPage + 1) + ")");

            // Progress only moves forward. Reading to index 10 and then back to 3 keeps 10, and it
            // is saved only from the threshold index upward.
            if (mCurrentPage > mLatestPage) {
                mLatestPage = mCurrentPage;
                if (mCurrentPage >= DataConstants.MIN_NUMBER_PAGE_NEED_TO_SAVE) {
                    mChapterViewModel.saveLatestPage(mCurrentPage);
                }
            }

            // scroll
            if (source == 0 || source == 2 || source == 3) {
                // Only a list built for the current pages is moved, so it never scrolls to a
                // position its adapter lacks.
                if (mScrollAdapter != null && mScrollAdapter.getItemCount() == mListPage.size()) {
                    mActivityChapterBinding.chapterViewTypeScrollRecyclerview.post(() -> {
                        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.fling(0, 0);
                        mActivityChapterBinding.chapterViewTypeScrollRecyclerview.scrollToPosition(mCurrentPage);
                    });
                }
            }

            // book
            if (source == 1 || source == 2 || source == 3) {
                if (mBookAdapter != null && mBookAdapter.getCount() == mListPage.size()) {
                    // Skips when the pager already shows this page, avoiding a repeated
                    // onPageSelected, and when the index is outside the adapter.
                    if (mCurrentPage != mActivityChapterBinding.chapterViewTypeBookViewpager.getCurrentItem() && mCurrentPage < mBookAdapter.getCount()) {
                        mActivityChapterBinding.chapterViewTypeBookViewpager.post(() -> mActivityChapterBinding.chapterViewTypeBookViewpager.setCurrentItem(mCurrentPage, true));
                    }
                }
            }

            // preview
            if (source == 0 || source == 1 || source == 3) {
                // The strip is centred on the page after any fling is stopped.
                if (mPreviewAdapter != null && mPreviewAdapter.getItemCount() == mListPage.size()) {
                    mActivityChapterBinding.chapterPreviewRecyclerview.post(() -> {
                        mActivityChapterBinding.chapterPreviewRecyclerview.fling(0, 0);
                        mActivityChapterBinding.chapterPreviewRecyclerview.scrollToPosition(mCurrentPage);
                    });
                }
            }
        }
    }

    /**
     * Example: position 5 with 20 pages gives "5 / 20".
     */
    private String createPositionTitle(int position) {
        return position + " / " + mTotalPage;
    }

    private void gotoNextChapter() {

        // The request is made before the observer is added. A newly added observer still receives
        // the latest value once one is set.
        mChapterViewModel.getNextChapter();
        // The first tap adds the one observer, so each answer is handled once however often the
        // button is tapped.
        if (!mChapterViewModel.getNextChapterLiveData().hasObservers()) {
            mChapterViewModel.getNextChapterLiveData().observe(this, chapterData -> {
                // Null means there is no next chapter, which is reported as the last-page message.
                if (chapterData == null) {
                    ToastUtils.showMessageShort(ChapterActivity.this, getString(R.string.get_next_page_error_last_page));
                } else {
                    checkAdsBeforeOpenNextChapter(chapterData);
                }
            });
        }
    }

    /**
     * When the count manager says an ad is due and one is loaded, the ad is counted and shown, and
     * the next chapter opens when it is dismissed. If no ad is loaded, the chapter opens at once
     * without counting. When no ad is due, the count goes up and the chapter opens.
     */
    private void checkAdsBeforeOpenNextChapter(ChapterData chapterData) {

        if (AdsShowCountManager.getInstance().checkShowAdsForOpenManga()) {
            if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                AdsShowCountManager.getInstance().increaseCountForOpenManga();
                mInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The next chapter opens only on dismissal. An error after show has been
                        // called does not open it.
                        openNextChapter(chapterData);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Both error and load clear the ad-loading flag.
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
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                mInterstitialAd.show();
            } else {
                // Due but not loaded: the reader is not held back and the count stays the same.
                openNextChapter(chapterData);
            }
        } else {
            AdsShowCountManager.getInstance().increaseCountForOpenManga();
            openNextChapter(chapterData);
        }

    }

    /**
     * Relaunches this activity for the next chapter and finishes the current one, so the new
     * screen loads from the new intent's extras.
     */
    private void openNextChapter(ChapterData chapterData) {

        Intent intent = new Intent(this, ChapterActivity.class);
        intent.putExtra(ELEMENT_CHAPTER_ID, chapterData.getId());
        intent.putExtra(ELEMENT_CHAPTER_NAME, chapterData.getNumber());
        // Each setFlags call replaces all flags set before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    /**
     * From any open state, including settings or preview, a double click hides the overlay. From
     * hidden, it shows the bar only.
     */
    @Override
    public void onDoubleClick() {

        if (mShowOptionStatus == NOT_SHOW_OPTION) {
            openOption();
        } else {
            closeOption();
        }
    }

    /**
     * position indexes mListPage. A second click while an image is loading is ignored.
     */
    @Override
    public void onSingleClick(int position) {
        if (mIsLoadingImage) {
            return;
        }
        mIsLoadingImage = true;

        ImageData imageData = mListPage.get(position);
        showImageView(mChapterViewModel.getChapter(), imageData, mActivityChapterBinding.chapterViewTypeImageViewImg);
    }

    private void showImageView(ChapterData chapterData, ImageData imageData, ImageView img) {

        // The local path is built by ImageUtils from the chapter and page. When no file exists
        // there, the server is used.
        String imagePath = ImageUtils.getImageAbsolutePath(chapterData, imageData, this);
        File file = new File(imagePath);
        if (file.exists()) {

            // Loads the stored file at original size. Success opens the viewer, and failure falls
            // back to the server.
            GlideApp.with(this).load(file).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // The fallback is posted so it starts after this failure callback returns, not
                    // inside it.
                    new Handler().post(() -> {
                        loadImageFromServer(imageData, img);
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Opening the viewer and clearing the loading flag happen only once the image
                    // is ready.
                    mIsViewImage = true;
                    mIsLoadingImage = false;
                    setForViewImage();
                    return false;
                }
            }).into(img);
        } else {

            loadImageFromServer(imageData, img);
        }
    }

    /**
     * Loads the page from the server URL with the network timeout, at original size, cropped by
     * CropTransformation with the given height constant. The cropped server image is what the
     * viewer shows. A failure clears the loading flag through showErrorViewImage.
     */
    private void loadImageFromServer(ImageData imageData, ImageView imageView) {

        GlideApp.with(this).load(HttpHeader.getUrl(ApiEndPoint.getEndPointImage(imageData))).timeout(ServerConstants.IMAGE_LOADER_TIMEOUT_NETWORK).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).transform(new CropTransformation(DataConstants.CROP_HEIGHT_FOR_HIDE_WATER_MARK)).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                new Handler().post(() -> {
                    showErrorViewImage();
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                // Same success path as the local load: opens the viewer and clears the loading
                // flag.
                mIsViewImage = true;
                mIsLoadingImage = false;
                setForViewImage();
                return false;
            }
        }).into(imageView);
    }

    /**
     * Clears the loading flag so another page can be clicked after a failed load.
     */
    private void showErrorViewImage() {
        mIsLoadingImage = false;
        ToastUtils.showMessageShort(this, getString(R.string.notice_error_get_view_image));
    }

    /**
     * Prompts only when neither storage permission is held, and otherwise captures at once.
     * Confirm requests both permissions with the screenshot code. Cancel turns the same dialog
     * into an error message.
     */
    private void checkPermissionBeforeTakeScreenShot() {

        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {

            mRequestPermissionDialog = DialogFactory.getDialogRequestSomething(this, getString(R.string.title_need_permission), getString(R.string.need_permission_to_take_screenshot));
            mRequestPermissionDialog.setConfirmClickListener(
                    sweetAlertDialog -> requestPermissionsSafely(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_PERMISSION_FOR_TAKE_SCREENSHOT_CODE)
            );
            mRequestPermissionDialog.setCancelClickListener(sweetAlertDialog -> {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(getString(R.string.title_need_permission_fail));
                sweetAlertDialog.setContentText(getString(R.string.couldnt_take_screenshot_now));
                sweetAlertDialog.setConfirmClickListener(Dialog::dismiss);
                sweetAlertDialog.showCancelButton(false);
                sweetAlertDialog.setConfirmText(getString(R.string.confirm_text));
            });
            mRequestPermissionDialog.show();
        } else {
            takeScreenshot();
        }
    }

    /**
     * Captures the whole window as a JPEG at quality 100, named "manga_" plus a
     * yyyy-MM-dd_hh-mm-ss stamp, in the public folder given by
     * DataConstants.FOLDER_SAVE_DOWNLOAD_FILE, then adds it to the gallery. The screenshot button
     * is hidden while capturing and shown again on both success and failure.
     */
    private void takeScreenshot() {

        mActivityChapterBinding.fabActionTakeScreenShot.setVisibility(View.GONE);
        Date now = new Date();
        // No spaces or colons, which external storage refuses in a file name.
        CharSequence date = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        try {
            // Saved under the public external directory for
            // DataConstants.FOLDER_SAVE_DOWNLOAD_FILE.
            String mPath = Environment.getExternalStoragePublicDirectory(DataConstants.FOLDER_SAVE_DOWNLOAD_FILE) + File.separator + "manga_" + date + ".jpg";
            // The root decor view holds everything on screen, including the open image viewer.
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before the cache is switched off
            // again.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Adds the saved file to the gallery through ImageUtils.
            ImageUtils.saveImageToGallery(this, imageFile);
            ToastUtils.showMessageShort(this, getString(R.string.save_screen_shot_success));
            mActivityChapterBinding.fabActionTakeScreenShot.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            // Any Throwable in capture, writing or gallery registration brings back the button and
            // shows the failure toast.
            mActivityChapterBinding.fabActionTakeScreenShot.setVisibility(View.VISIBLE);
            ToastUtils.showMessageShort(this, getString(R.string.save_screen_shot_fail));
            e.printStackTrace();
        }
    }

}
