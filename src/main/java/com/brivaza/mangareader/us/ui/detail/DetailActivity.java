/*
 * Shows one manga's details and its chapter list, driven by a DetailViewModel whose LiveData
 * streams (manga data, chapter list, single-chapter updates and the highlighted next chapter) this
 * activity observes and renders. onCreate hands the manga id and an optional chapter number to
 * scroll to over to the view model before initView starts seeding, so that order matters. The
 * flags mIsLoadingChapter, mIsReadChapter and mIsDownloadChapter are shared state: they are set
 * when the chapter reader or download screen is opened, and onResume checks them to reload
 * chapters from the database. Reading and downloading both pass through the same interstitial-ad
 * gate, which counts opens through AdsShowCountManager. Two tabs, description and chapters, are
 * switched by setForTabView, which rewires the tab buttons' listeners on each switch.
 */
package com.brivaza.mangareader.us.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.shape.CornerFamily;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.databinding.ActivityMangaDetailBinding;
import com.brivaza.mangareader.us.listener.OnReadChapterDetail;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.ui.chapter.ChapterActivity;
import com.brivaza.mangareader.us.ui.download.DownloadChapterActivity;
import com.brivaza.mangareader.us.utils.AdsShowCountManager;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.DialogFactory;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.MangaChapterAdapter;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view model's DetailViewModel navigator (offline/online toasts) and as
 * OnReadChapterDetail, whose readChapter entry point is also reached from the "read" button once a
 * next chapter is known.
 */
public class DetailActivity extends BaseBindingActivity<ActivityMangaDetailBinding, DetailViewModel>
        implements DetailNavigator, OnReadChapterDetail {

    /**
     * Tab ids stored in mCurrentTab; any value other than TAB_DESCRIPTION is treated as the
     * chapter tab by setForTabView.
     */
    private static final int TAB_DESCRIPTION = 0;

    private static final int TAB_CHAPTER = 1;

    private ActivityMangaDetailBinding mActivityMangaDetailBinding;

    private DetailViewModel mDetailViewModel;

    private MangaChapterAdapter mMangaChapterAdapter;

    /**
     * True from the moment a chapter request starts until updateChapterData handles the result;
     * while true, pull-to-refresh, the download button and the onResume reload are all ignored.
     */
    private boolean mIsLoadingChapter = false;

    /**
     * Set once ChapterActivity has been started; it blocks repeated readChapter calls and tells
     * onResume to reload with the first-read variant, after which it is cleared.
     */
    private boolean mIsReadChapter = false;

    /**
     * Set after DownloadChapterActivity is started so that the next onResume reloads chapters from
     * the database.
     */
    private boolean mIsDownloadChapter = false;

    private int mCurrentTab;

    /**
     * Chapter number to scroll to once the list arrives, or -1 for none; it is compared exactly
     * against ChapterData.getNumber().
     */
    private float mNeedToScrollChapter = -1;

    /**
     * Also reused as the key when the id is forwarded to DownloadChapterActivity.
     */
    public static final String EXTRA_MANGA_ID = "EXTRA_MANGA_ID";

    public static final String EXTRA_NEED_TO_SCROLL_CHAPTER = "EXTRA_NEED_TO_SCROLL_CHAPTER";

    @Override
    public DetailViewModel getViewModel() {
        // mDetailViewModel is assigned only here, and onCreate dereferences it right after
        // super.onCreate, so this getter has to have run by that point.
        mDetailViewModel = ViewModelProviders.of(this).get(DetailViewModel.class);
        return mDetailViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manga_detail;
    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String mangaId = intent.getStringExtra(EXTRA_MANGA_ID);
        // A missing or empty id closes the task before the view model or any observer is set up,
        // so nothing else in this activity runs.
        if (mangaId == null || mangaId.length() == 0) {
            ToastUtils.showSystemIssueToast(this);
            finishAndRemoveTask();
            return;
        }

        // The default of -1 matches the "no scroll" sentinel tested in initView and
        // updateChapterData.
        mNeedToScrollChapter = intent.getFloatExtra(EXTRA_NEED_TO_SCROLL_CHAPTER, -1);

        // These must be set before initView, because initView calls startSeeding, which works on
        // this id and scroll target.
        mDetailViewModel.setMangaId(mangaId);
        mDetailViewModel.setNeedToScroll(mNeedToScrollChapter);
        mDetailViewModel.setNavigator(this);

        mActivityMangaDetailBinding = getViewDataBinding();

        mCurrentTab = TAB_DESCRIPTION;

        initView();

    }

    @Override
    protected void initView() {
        // Observers are attached first, and the chapter state is then marked as loading before
        // seeding starts.
        setForLiveData();

        // Marking the state as loading blocks refresh, download and the onResume reload until the
        // first updateChapterData call clears the flag.
        mIsLoadingChapter = true;
        mIsReadChapter = false;
        mIsDownloadChapter = false;
        showLoadingArea();
        mDetailViewModel.startSeeding();

        setActivityFullScreen();

        setForFont();

        // When the activity is opened with a chapter to jump to, it starts on the chapter tab so
        // that the scroll target is visible.
        if (mNeedToScrollChapter != -1) {
            mCurrentTab = TAB_CHAPTER;
        } else {
            mCurrentTab = TAB_DESCRIPTION;
        }

        setForTabView(true);

        setForRecyclerView();

        setForPullRefresh();

        setForClick();

        setForNextChapter();
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation is skipped because loading is still true. After a
        // return from the reader the reload runs with (true, true); after a return from the
        // download screen it runs with (true, false). Both flags are then cleared, so each return
        // triggers exactly one reload.
        if (!mIsLoadingChapter && (mIsReadChapter || mIsDownloadChapter)) {
            mIsLoadingChapter = true;
            if (mIsReadChapter) {
                mDetailViewModel.getChapterDetailFromDatabase(true, true);
            } else {
                mDetailViewModel.getChapterDetailFromDatabase(true, false);
            }
            mIsReadChapter = false;
            mIsDownloadChapter = false;
        }
    }

    private void setForLiveData() {
        // Manga details, the full chapter list and single-chapter changes each go to their own
        // render method.
        mDetailViewModel.getMangaDataLiveData().observe(this, this::updateMangaData);
        mDetailViewModel.getListChapterDataLiveData().observe(this, this::updateChapterData);
        mDetailViewModel.getUpdateOneChapterLiveData().observe(this, this::updateOneChapter);
    }

    private void setForFont() {
        // Only the avatar's bottom-left corner is rounded, with a 20dp radius converted to pixels
        // for this screen's density.
        mActivityMangaDetailBinding.mangaAvatarImage.setShapeAppearanceModel(mActivityMangaDetailBinding.mangaAvatarImage.getShapeAppearanceModel()
                .toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, CommonUtils.convertDpToPixel(20, this))
                .build());
        FontUtils.setFontBold(mActivityMangaDetailBinding.mangaName, getAssets());
        FontUtils.setFont(mActivityMangaDetailBinding.mangaCategory, getAssets());
        FontUtils.setFont(mActivityMangaDetailBinding.mangaLastUpdateInfoTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.mangaLastUpdate, getAssets());
        FontUtils.setFont(mActivityMangaDetailBinding.mangaCreatedInfoTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.mangaCreated, getAssets());
        FontUtils.setFont(mActivityMangaDetailBinding.mangaChapterInfoTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.mangaChapter, getAssets());
        FontUtils.setFont(mActivityMangaDetailBinding.mangaStatusInfoTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.mangaStatus, getAssets());

        FontUtils.setFontBold(mActivityMangaDetailBinding.descriptionButtonTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.chapterButtonTv, getAssets());
        FontUtils.setFontThin(mActivityMangaDetailBinding.contentAuthorTv, getAssets());
        FontUtils.setFontThin(mActivityMangaDetailBinding.contentArtistTv, getAssets());
        FontUtils.setFontThin(mActivityMangaDetailBinding.contentNumberViewTv, getAssets());
        FontUtils.setFontThin(mActivityMangaDetailBinding.contentCategoryTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.contentDescriptionTitleTv, getAssets());
        FontUtils.setFontThin(mActivityMangaDetailBinding.contentDescriptionTv, getAssets());

        FontUtils.setFontBold(mActivityMangaDetailBinding.optionAddFavouriteTv, getAssets());
        FontUtils.setFontBold(mActivityMangaDetailBinding.optionReadChapterTv, getAssets());

        FontUtils.setFontItalic(mActivityMangaDetailBinding.noDataErrorTv, getAssets());
        FontUtils.setFont(mActivityMangaDetailBinding.noDataErrorBtn, getAssets());

        // This placeholder stays until the highlight observer delivers a chapter; until then,
        // tapping the button only switches to the chapter tab.
        mActivityMangaDetailBinding.optionReadChapterTv.setText(R.string.loading_chapter_text);
        mActivityMangaDetailBinding.optionReadChapter.setOnClickListener(v -> {
            mCurrentTab = TAB_CHAPTER;
            setForTabView(false);
        });
        showLoadingArea();
    }

    /**
     * Shows one tab's panels and re-binds all three buttons on every call: the selected tab's own
     * button gets a no-op listener and the other one switches tabs. The search button appears only
     * on the chapter tab, and only when the adapter already holds chapters.
     */
    private void setForTabView(boolean isInitView) {
        if (mCurrentTab == TAB_DESCRIPTION) {
            mActivityMangaDetailBinding.contentDescription.setVisibility(View.VISIBLE);
            mActivityMangaDetailBinding.mangaBonusInformation.setVisibility(View.VISIBLE);
            mActivityMangaDetailBinding.contentChapter.setVisibility(View.GONE);
            mActivityMangaDetailBinding.selectDescriptionButton.setBackground(getDrawable(R.drawable.bg_layout_tab_button_select));
            mActivityMangaDetailBinding.descriptionButtonTv.setTextColor(getColorByResource(R.color.blackTotally));
            mActivityMangaDetailBinding.selectChapterButton.setBackground(getDrawable(R.drawable.bg_layout_tab_button_unselect));
            mActivityMangaDetailBinding.chapterButtonTv.setTextColor(getColorByResource(R.color.blackSemiTransparent));
            mActivityMangaDetailBinding.searchChapterBtn.setVisibility(View.GONE);

            mActivityMangaDetailBinding.selectDescriptionButton.setOnClickListener(v -> {

            });
            mActivityMangaDetailBinding.selectChapterButton.setOnClickListener(v -> {
                mCurrentTab = TAB_CHAPTER;
                setForTabView(false);
            });
            mActivityMangaDetailBinding.searchChapterBtn.setOnClickListener(v -> {

            });

        } else {
            mActivityMangaDetailBinding.contentDescription.setVisibility(View.GONE);
            mActivityMangaDetailBinding.mangaBonusInformation.setVisibility(View.GONE);
            mActivityMangaDetailBinding.contentChapter.setVisibility(View.VISIBLE);
            mActivityMangaDetailBinding.selectDescriptionButton.setBackground(getDrawable(R.drawable.bg_layout_tab_button_unselect));
            mActivityMangaDetailBinding.descriptionButtonTv.setTextColor(getColorByResource(R.color.blackSemiTransparent));
            mActivityMangaDetailBinding.selectChapterButton.setBackground(getDrawable(R.drawable.bg_layout_tab_button_select));
            mActivityMangaDetailBinding.chapterButtonTv.setTextColor(getColorByResource(R.color.blackTotally));

            mActivityMangaDetailBinding.selectDescriptionButton.setOnClickListener(v -> {
                mCurrentTab = TAB_DESCRIPTION;
                setForTabView(false);
            });
            mActivityMangaDetailBinding.selectChapterButton.setOnClickListener(v -> {

            });

            // An adapter with zero items leaves the search button hidden and inert, because a
            // search needs a loaded list to scroll within.
            if (mMangaChapterAdapter != null && mMangaChapterAdapter.getItemCount() > 0) {
                mActivityMangaDetailBinding.searchChapterBtn.setVisibility(View.VISIBLE);
                mActivityMangaDetailBinding.searchChapterBtn.setOnClickListener(v -> startSearchChapter());
            } else {
                mActivityMangaDetailBinding.searchChapterBtn.setVisibility(View.GONE);
                mActivityMangaDetailBinding.searchChapterBtn.setOnClickListener(v -> {

                });
            }
        }
    }

    private void setForRecyclerView() {
        // Builds a vertical list with animations disabled and stable ids turned on, so updates
        // from setData and updateData apply without item animations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActivityMangaDetailBinding.contentChapterList.setLayoutManager(linearLayoutManager);
        mActivityMangaDetailBinding.contentChapterList.setItemAnimator(null);

        mMangaChapterAdapter = new MangaChapterAdapter(this);
        mMangaChapterAdapter.setHasStableIds(true);
        mActivityMangaDetailBinding.contentChapterList.setAdapter(mMangaChapterAdapter);
    }

    private void setForPullRefresh() {
        // A pull gesture goes through startGetChapterData, which returns at once while a load is
        // already running.
        mActivityMangaDetailBinding.pullRefresh.setOnRefreshListener(this::startGetChapterData);
    }

    private void setForClick() {
        mActivityMangaDetailBinding.backButtonArea.setOnClickListener(v -> onBackPressed());
        mActivityMangaDetailBinding.optionDownload.setOnClickListener(v -> {
            // Download is refused with a toast while the list is empty or still loading, so the
            // download screen always opens after chapters exist.
            if (mMangaChapterAdapter.getItemCount() == 0 || mIsLoadingChapter) {
                ToastUtils.showMessageShort(this, getString(R.string.downloading_chapter_data));
                return;
            }
            checkAdsBeforeOpenDownload();
        });
    }

    /**
     * Chooses between three paths. If an ad is due and loaded, the open count is incremented and
     * the download screen opens only when the ad is dismissed. If an ad is due but not loaded, the
     * screen opens at once and a reload is requested unless one is already in flight. If no ad is
     * due, the screen opens, the count is incremented, and an existing but unloaded ad is
     * reloaded.
     */
    private void checkAdsBeforeOpenDownload() {
        boolean isShowAds = AdsShowCountManager.getInstance().checkShowAdsForOpenManga();

        if (isShowAds) {
            if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                AdsShowCountManager.getInstance().increaseCountForOpenManga();
                mInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        openDownloadActivity();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Both the error and the loaded callbacks clear the in-flight flag, so a
                        // later open can request a reload again.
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
                });
                mInterstitialAd.show();
            } else {
                openDownloadActivity();
                if (!mIsAdsLoading) reloadAds();
            }
        } else {
            openDownloadActivity();
            AdsShowCountManager.getInstance().increaseCountForOpenManga();
            if (mInterstitialAd != null && !mInterstitialAd.isAdLoaded()) {
                if (!mIsAdsLoading) reloadAds();
            }
        }
    }

    private void openDownloadActivity() {
        Intent intent = new Intent(this, DownloadChapterActivity.class);
        // The same manga id is forwarded under the same key this activity reads it from.
        intent.putExtra(EXTRA_MANGA_ID, mDetailViewModel.getMangaId());
        startActivity(intent);
        // Flagged after starting the screen, so returning from it makes onResume reload the
        // chapter list.
        mIsDownloadChapter = true;
    }

    private void setForNextChapter() {
        mDetailViewModel.getHighLightMutable().observe(this, this::updateNextChapter);
    }

    /**
     * A non-null chapter becomes the read button's label and target, and the list is scrolled to
     * it. A null value shows the error label, and the button then only switches to the chapter
     * tab.
     */
    private void updateNextChapter(ChapterData chapterData) {
        if (chapterData != null) {
            mActivityMangaDetailBinding.optionReadChapterTv.setText(getString(R.string.manga_read_chapter) + " " + CommonUtils.getValidTitleName(chapterData));
            mActivityMangaDetailBinding.optionReadChapter.setOnClickListener(v -> readChapter(chapterData));

            // Scroll recyclerview
            Timer scrollDelayTimer = new Timer();
            // Runs on the Timer's background thread after 400 ms. It reads the view model's
            // current list at that moment and posts the scroll to the UI thread, because views may
            // only be touched there.
            TimerTask scrollDelayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    List<ChapterData> listChapterData = mDetailViewModel.getListChapterData();
                    if (listChapterData != null && listChapterData.size() > 0) {
                        // Matching uses ChapterData equality through contains and indexOf; if the
                        // chapter is not in the list, no scroll happens.
                        if (listChapterData.contains(chapterData)) {
                            runOnUiThread(() -> {
                                mActivityMangaDetailBinding.contentChapterList.scrollToPosition(listChapterData.indexOf(chapterData));
                            });
                        }
                    }
                }
            };

            scrollDelayTimer.schedule(scrollDelayTimerTask, 400);

        } else {
            mActivityMangaDetailBinding.optionReadChapterTv.setText(getString(R.string.error_loading_chapter_text));
            mActivityMangaDetailBinding.optionReadChapter.setOnClickListener(v -> {
                mCurrentTab = TAB_CHAPTER;
                setForTabView(false);
            });
        }

    }

    private void updateMangaData(MangaData mangaData) {
        // Without manga data the screen has nothing to show, so it closes the task in the same way
        // as a missing id.
        if (mangaData == null) {
            ToastUtils.showSystemIssueToast(this);
            finishAndRemoveTask();
            return;
        }

        // A null, empty or literal "null" image string hides the avatar instead of attempting a
        // load.
        if (mangaData.getImage() == null || mangaData.getImage().equals("null") || mangaData.getImage().length() == 0) {
            mActivityMangaDetailBinding.mangaAvatarImage.setVisibility(View.GONE);
        } else {
            ImageUtils.loadImageAvatarToView(this, mangaData, mActivityMangaDetailBinding.mangaAvatarImage);
        }
        mActivityMangaDetailBinding.mangaName.setText(mangaData.getTitle());
        mActivityMangaDetailBinding.mangaCategory.setText(CommonUtils.getTwoFirstCategory(mangaData.getCategories()));
        // Both timestamps are Unix times formatted by DateTimeUtils.
        mActivityMangaDetailBinding.mangaLastUpdate.setText(DateTimeUtils.fromTimeUnixToDateString(mangaData.getLastChapterUpdated()));
        mActivityMangaDetailBinding.mangaCreated.setText(DateTimeUtils.fromTimeUnixToDateString(mangaData.getCreated()));
        mActivityMangaDetailBinding.mangaChapter.setText(mangaData.getChapterLength() + "");
        // Status 2 shows the completed text; any other value shows the on-going text.
        if (mangaData.getStatus() == 2) {
            mActivityMangaDetailBinding.mangaStatus.setText(getString(R.string.description_manga_completed));
        } else {
            mActivityMangaDetailBinding.mangaStatus.setText(getString(R.string.description_manga_on_going));
        }

        // Author, artist and categories are each rendered as a label with a bold, HTML-formatted
        // value; an empty or null value hides the line instead.
        if (mangaData.getAuthor() != null && mangaData.getAuthor().length() > 0) {
            mActivityMangaDetailBinding.contentAuthorTv.setText(CommonUtils.getHtmlText(getString(R.string.manga_author) + " <b>" + CommonUtils.getCapString(mangaData.getAuthor()) + "</b>"));
        } else {
            mActivityMangaDetailBinding.contentAuthorTv.setVisibility(View.GONE);
        }

        if (mangaData.getArtist() != null && mangaData.getArtist().length() > 0) {
            mActivityMangaDetailBinding.contentArtistTv.setText(CommonUtils.getHtmlText(getString(R.string.manga_artist) + " <b>" + CommonUtils.getCapString(mangaData.getArtist()) + "</b>"));
        } else {
            mActivityMangaDetailBinding.contentArtistTv.setVisibility(View.GONE);
        }

        // The view count is always shown, formatted by getBigNumberFormat.
        mActivityMangaDetailBinding.contentNumberViewTv.setText(CommonUtils.getHtmlText(getString(R.string.manga_number_view) + " <b>" + CommonUtils.getBigNumberFormat(mangaData.getHits()) + "</b>"));

        if (mangaData.getCategories() != null && mangaData.getCategories().length() > 0) {
            mActivityMangaDetailBinding.contentCategoryTv.setText(CommonUtils.getHtmlText(getString(R.string.manga_category) + " <b>" + CommonUtils.getAllCategory(mangaData.getCategories()) + "</b>"));
        } else {
            mActivityMangaDetailBinding.contentCategoryTv.setVisibility(View.GONE);
        }

        // A missing, empty or literal "null" description hides the title and shows the
        // no-information text.
        if (mangaData.getDescription() == null || mangaData.getDescription().length() <= 0 || mangaData.getDescription().equals("null")) {
            mActivityMangaDetailBinding.contentDescriptionTitleTv.setVisibility(View.GONE);
            mActivityMangaDetailBinding.contentDescriptionTv.setText(R.string.no_information);
        } else {
            mActivityMangaDetailBinding.contentDescriptionTv.setText(CommonUtils.getHtmlText(mangaData.getDescription()));
        }


        setForLikedOrNot(mangaData);
        // The view model flips the liked state. The button's look changes only through
        // setForLikedOrNot, which runs when updated manga data is emitted again.
        mActivityMangaDetailBinding.optionAddFavourite.setOnClickListener(v -> mDetailViewModel.reverseMangaLikeStatus());
    }

    private void setForLikedOrNot(MangaData mangaData) {
        // Only the MANGA_IS_LIKED value gives the red "added" look; any other value shows the
        // yellow "add" look.
        if (mangaData.getIsLiked() == DataConstants.MANGA_IS_LIKED) {
            mActivityMangaDetailBinding.optionAddFavourite.setBackground(getDrawable(R.drawable.bg_gradient_red));
            mActivityMangaDetailBinding.optionAddFavouriteTv.setText(R.string.manga_added_to_favourite);
            mActivityMangaDetailBinding.optionAddFavouriteImg.setImageDrawable(getDrawable(R.drawable.ic_added_to_favourite));
        } else {
            mActivityMangaDetailBinding.optionAddFavourite.setBackground(getDrawable(R.drawable.bg_gradient_yellow));
            mActivityMangaDetailBinding.optionAddFavouriteTv.setText(R.string.manga_add_to_favourite);
            mActivityMangaDetailBinding.optionAddFavouriteImg.setImageDrawable(getDrawable(R.drawable.ic_add_to_favourite));
        }
    }

    /**
     * Always stops the refresh spinner first. A null list means the fetch failed, an empty list
     * means the manga has no chapters, and any other list is displayed. The loading flag is
     * cleared in all three cases.
     */
    private void updateChapterData(List<ChapterData> listChapterData) {
        mActivityMangaDetailBinding.pullRefresh.setRefreshing(false);
        if (listChapterData == null) {
            mIsLoadingChapter = false;
            ToastUtils.showNoNetworkToast(this);
            // The error area with its retry button replaces the view only when nothing is shown
            // yet; an already displayed list stays visible and only the toast appears.
            if (mMangaChapterAdapter != null && mMangaChapterAdapter.getItemCount() == 0) {
                showNetworkIssueArea();
                mActivityMangaDetailBinding.searchChapterBtn.setVisibility(View.GONE);
                mActivityMangaDetailBinding.searchChapterBtn.setOnClickListener(v -> {

                });
            }
        } else if (listChapterData.size() == 0) {
            mIsLoadingChapter = false;
            mMangaChapterAdapter.clearAllData();
            showNoDataArea();
            mActivityMangaDetailBinding.searchChapterBtn.setVisibility(View.GONE);
            mActivityMangaDetailBinding.searchChapterBtn.setOnClickListener(v -> {

            });
        } else {
            // Recreates and attaches the adapter if none exists, with the same stable-id setting
            // as setForRecyclerView.
            if (mMangaChapterAdapter == null) {
                mMangaChapterAdapter = new MangaChapterAdapter(this);
                mMangaChapterAdapter.setHasStableIds(true);
                mActivityMangaDetailBinding.contentChapterList.setAdapter(mMangaChapterAdapter);
            }
            mMangaChapterAdapter.setData(listChapterData);
            mIsLoadingChapter = false;
            showDataArea();

            // On the description tab the search button stays hidden; setForTabView shows it later
            // on a switch because the adapter now has items.
            if (mCurrentTab == TAB_CHAPTER) {
                mActivityMangaDetailBinding.searchChapterBtn.setVisibility(View.VISIBLE);
                mActivityMangaDetailBinding.searchChapterBtn.setOnClickListener(v -> startSearchChapter());
            }

            // For example, with a target of 12.5 and chapter numbers [15, 14, 13, 12.5], the loop
            // stops at position 3. The target is reset after the first non-empty list even when no
            // match is found, so later refreshes never jump.
            if (mNeedToScrollChapter != -1) {
                int position = 0;
                for (ChapterData chapterData : listChapterData) {
                    if (chapterData.getNumber() == mNeedToScrollChapter) {
                        mActivityMangaDetailBinding.contentChapterList.scrollToPosition(position);
                        break;
                    }
                    position++;
                }
                mNeedToScrollChapter = -1;
            }
        }
    }

    private void updateOneChapter(ChapterData newChapter) {
        // Passes a single changed chapter to the adapter without reloading the whole list.
        mMangaChapterAdapter.updateData(newChapter);
    }

    /**
     * Does nothing while a load is running. Otherwise it resets the read button to its loading
     * state, and it shows the loading area only when the list is empty, so existing chapters stay
     * visible during a refresh.
     */
    private void startGetChapterData() {
        if (mIsLoadingChapter) {
            return;
        }
        mDetailViewModel.getChapterDetail();
        mActivityMangaDetailBinding.optionReadChapterTv.setText(R.string.loading_chapter_text);
        mActivityMangaDetailBinding.optionReadChapter.setOnClickListener(v -> {
            mCurrentTab = TAB_CHAPTER;
            setForTabView(false);
        });

        if (mMangaChapterAdapter.getItemCount() == 0) {
            showLoadingArea();
        }
        mIsLoadingChapter = true;
    }

    private void startSearchChapter() {
        // Opens a dialog with a text field; confirming searches the view model's list and scrolls
        // to the match.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setCancelText(getString(R.string.cancel_text));
        sweetAlertDialog.setConfirmText(getString(R.string.search_title));
        sweetAlertDialog.setCancelClickListener(Dialog::dismiss);

        EditText inputEditText = new EditText(this);
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        inputEditText.setTextColor(getColor(R.color.blackTotally));
        // The hint shows the range of titles: for three chapters titled A, B, C it reads "A, ...,
        // C"; for one chapter A it reads "A, ...".
        List<ChapterData> listChapterData = mDetailViewModel.getListChapterData();
        if (listChapterData.size() > 0) {
            StringBuilder example = new StringBuilder();
            example.append(CommonUtils.getValidTitleName(listChapterData.get(0)));
            example.append(", ...");
            if (listChapterData.size() > 1) {
                example.append(", ");
                example.append(CommonUtils.getValidTitleName(listChapterData.get(listChapterData.size() - 1)));
            }
            inputEditText.setHint(example.toString());
        } else {
            inputEditText.setHint(R.string.search_chapter_hint);
        }
        inputEditText.setHintTextColor(getColor(R.color.colorDisabled));
        inputEditText.requestFocus();
        inputEditText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        sweetAlertDialog.setCustomView(inputEditText);

        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            String strInput = inputEditText.getText().toString().trim();
            // Blank input keeps the dialog open and shows a toast.
            if (strInput.length() == 0) {
                ToastUtils.showMessageShort(this, getString(R.string.please_input_search_chapter) + " " + strInput);
                inputEditText.requestFocus();
            } else {
                // searchChapter returns a list position or -1. Only a hit closes the dialog and
                // scrolls the list.
                int positionInList = mDetailViewModel.searchChapter(strInput);
                if (positionInList == -1) {
                    ToastUtils.showMessageShort(this, getString(R.string.can_not_search_chapter) + " " + strInput);
                } else {
                    sweetAlertDialog1.dismiss();
                    mActivityMangaDetailBinding.contentChapterList.scrollToPosition(positionInList);
                }
            }
        });

        // The button colors are applied when the dialog is shown, through DialogFactory.
        sweetAlertDialog.setOnShowListener(dialog -> DialogFactory.setColorButton(this, sweetAlertDialog));
        sweetAlertDialog.show();
    }

    /**
     * Each of the four show* methods leaves exactly one of the list, the error area or the loading
     * area visible.
     */
    private void showLoadingArea() {
        mActivityMangaDetailBinding.contentChapterList.setVisibility(View.GONE);
        mActivityMangaDetailBinding.noDataErrorArea.setVisibility(View.GONE);
        mActivityMangaDetailBinding.loadingArea.setVisibility(View.VISIBLE);
    }

    /**
     * The no-chapter state hides the retry button, because a retry would return the same empty
     * list.
     */
    private void showNoDataArea() {
        mActivityMangaDetailBinding.noDataErrorTv.setText(R.string.no_chapter);
        mActivityMangaDetailBinding.noDataErrorBtn.setVisibility(View.GONE);
        mActivityMangaDetailBinding.contentChapterList.setVisibility(View.GONE);
        mActivityMangaDetailBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mActivityMangaDetailBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showNetworkIssueArea() {
        mActivityMangaDetailBinding.noDataErrorTv.setText(R.string.error_get_chapter);
        mActivityMangaDetailBinding.noDataErrorBtn.setVisibility(View.VISIBLE);
        // Retry goes through startGetChapterData, so it is ignored while a load is already
        // running.
        mActivityMangaDetailBinding.noDataErrorBtn.setOnClickListener(v -> startGetChapterData());
        mActivityMangaDetailBinding.contentChapterList.setVisibility(View.GONE);
        mActivityMangaDetailBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mActivityMangaDetailBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showDataArea() {
        mActivityMangaDetailBinding.contentChapterList.setVisibility(View.VISIBLE);
        mActivityMangaDetailBinding.noDataErrorArea.setVisibility(View.GONE);
        mActivityMangaDetailBinding.loadingArea.setVisibility(View.GONE);
    }

    /**
     * Called through DetailNavigator when the view model switches between offline and online
     * sources.
     */
    @Override
    public void showToastAboutOfflineMode() {
        ToastUtils.showToastAboutOfflineMode(this);
    }

    @Override
    public void showToastAboutOnlineMode() {
        ToastUtils.showToastAboutOnlineMode(this);
    }

    @Override
    public void readChapter(ChapterData chapterData) {
        // Returns until onResume clears the flag, so a second tap before the reader opens does not
        // start another reader.
        if (mIsReadChapter) return;
        // Uses the same ad gating as checkAdsBeforeOpenDownload, but the chapter opens when the ad
        // is dismissed.
        boolean isShowAds = AdsShowCountManager.getInstance().checkShowAdsForOpenManga();

        if (isShowAds) {
            if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                AdsShowCountManager.getInstance().increaseCountForOpenManga();
                mInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        openChapterActivity(chapterData);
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
                });
                mInterstitialAd.show();
            } else {
                openChapterActivity(chapterData);
                if (!mIsAdsLoading) reloadAds();
            }
        } else {
            openChapterActivity(chapterData);
            AdsShowCountManager.getInstance().increaseCountForOpenManga();
            if (mInterstitialAd != null && !mInterstitialAd.isAdLoaded()) {
                if (!mIsAdsLoading) reloadAds();
            }
        }
    }

    private void openChapterActivity(ChapterData chapterData) {
        // When the view model reports the manga as unreadable, only an error dialog is shown, and
        // neither the flag nor the read state changes.
        if (mDetailViewModel.getReadableStatus()) {
            Intent intent = new Intent(this, ChapterActivity.class);
            intent.putExtra(ChapterActivity.ELEMENT_CHAPTER_ID, chapterData.getId());
            // The chapter number is passed under the NAME key.
            intent.putExtra(ChapterActivity.ELEMENT_CHAPTER_NAME, chapterData.getNumber());
            startActivity(intent);
            // The flag is set before telling the view model, so onResume reloads with the read
            // variant after the reader closes.
            mIsReadChapter = true;
            mDetailViewModel.readChapterByData(chapterData);
        } else {
            DialogFactory
                    .getDialogError(this, getString(R.string.can_not_read_this_book))
                    .setConfirmClickListener(Dialog::cancel)
                    .showCancelButton(false)
                    .show();
        }
    }

}
