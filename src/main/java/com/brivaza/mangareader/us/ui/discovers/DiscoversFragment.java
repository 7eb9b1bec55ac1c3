/*
 * Builds the discovery screen: a featured-manga pager that advances on a timer, four horizontal
 * manga rows plus a genres row, a search box, pull-to-refresh and a banner ad. onCreate registers
 * LiveData observers on the view model. onViewCreated starts seeding and wires up the views. Each
 * observed list replaces the matching row's adapter, and the featured list also restarts the pager
 * timer. Pull-to-refresh cancels the timer and asks the view model to refresh, and the
 * refresh-finished signal stops the spinner and shows a toast on failure. Header taps play a blink
 * animation, then hand navigation to MainActivity.
 */
package com.brivaza.mangareader.us.ui.discovers;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.MangaComplete;
import com.brivaza.mangareader.us.data.model.local.MangaNew;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;
import com.brivaza.mangareader.us.databinding.FragmentDiscoversBinding;
import com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.AnimationUtils;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.DiscoversCategoryAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaLandscapeAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaPortraitAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaViewPagerAdapter;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the DiscoversNavigator given to the view model, and relies on the hosting MainActivity
 * for search, screen and filter navigation.
 */
public class DiscoversFragment extends BaseFragment<FragmentDiscoversBinding, DiscoversViewModel>
        implements DiscoversNavigator {

    private FragmentDiscoversBinding mFragmentDiscoversBinding;
    private MainActivity mActivity;
    private DiscoversViewModel mDiscoversViewModel;

    /**
     * Row bindings in setup order; setUpRecyclerView gives each one the title at the same index.
     */
    private List<ListMangaLayoutBinding> mListCommonView = new ArrayList<>();

    /*new here*/
    private MangaViewPagerAdapter mNewHereMangaAdapter;
    /**
     * Drives the featured pager. It is replaced on each restart and cancelled on refresh and in
     * onDestroy, and its tasks run on the timer's own background thread.
     */
    private Timer mTimer;

    /*category*/
    private DiscoversCategoryAdapter mDiscoversCategoryAdapter;
    /*new manga*/
    private MangaPortraitAdapter mNewMangaAdapter;
    /*popular*/
    private MangaLandscapeAdapter mPopularMangaAdapter;
    /*going on*/
    private MangaPortraitAdapter mOnGoingMangaAdapter;
    /*completed*/
    private MangaPortraitAdapter mCompletedMangaAdapter;

    private AdView mAdView;

    /**
     * True until the pager's first onPageSelected, so that first selection does not restart the
     * timer.
     */
    private boolean mFirstTimeScroll = true;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovers;
    }

    @Override
    public DiscoversViewModel getViewModel() {
        // This is the only assignment of mDiscoversViewModel, and onCreate calls setNavigator on
        // it, so this method must have run before that call.
        mDiscoversViewModel = ViewModelProviders.of(this).get(DiscoversViewModel.class);
        return mDiscoversViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) requireActivity();
        mDiscoversViewModel.setNavigator(this);

        // The fragment is the owner of these observers. Their callbacks use the binding set in
        // onViewCreated, and LiveData delivers only while the owner is at least started, which
        // comes after the view exists.
        subscribeToLiveData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentDiscoversBinding = getViewDataBinding();

        // Requested before the setup calls below. Values it posts reach the observers only once
        // the fragment has started, by which time mNewHereMangaAdapter and the row layout managers
        // are in place.
        mDiscoversViewModel.startSeeding();

        setUpNewHere();
        setUpRecyclerView();
        setUpPullRefresh();
        setForSearch();
        setForClick();
        setUpBannerAds();
    }

    /**
     * The arguments bundle stays empty. mActivity is set by this factory and again in onCreate.
     */
    public static DiscoversFragment newInstance(MainActivity activity) {
        DiscoversFragment fragment = new DiscoversFragment();
        fragment.setActivity(activity);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setActivity(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        // Stops the pager timer so its task no longer posts changes to a destroyed view, and
        // releases the ad view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void reloadEasyChangeData() {

    }

    private void changeNewHereAutomatic() {
        // Cancelling first keeps at most one timer from this method running, and each call
        // restarts the 6-second countdown from zero.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // Advance the "new here" pager every 6 seconds, wrapping to the first page
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, so the page change is posted to the main
                // thread.
                Objects.requireNonNull(mActivity).runOnUiThread(() -> {
                    int nextItem = mFragmentDiscoversBinding.viewPagerNewHereManga.getCurrentItem();
                    // Wraps around: with 5 pages, item 4 goes to 0 and item 2 goes to 3.
                    if (nextItem == mNewHereMangaAdapter.getCount() - 1) {
                        nextItem = 0;
                    } else {
                        nextItem++;
                    }
                    // false jumps straight to the page without a smooth scroll.
                    mFragmentDiscoversBinding.viewPagerNewHereManga.setCurrentItem(nextItem, false);
                });
            }
        }, 6000L, 6000L);
    }

    private void setUpNewHere() {
        mFragmentDiscoversBinding.pageIndicatorNewHereManga.setAnimationType(AnimationType.WORM);
        mFragmentDiscoversBinding.pageIndicatorNewHereManga.setOrientation(Orientation.HORIZONTAL);
        mFragmentDiscoversBinding.pageIndicatorNewHereManga.setRtlMode(RtlMode.Off);
        mFragmentDiscoversBinding.pageIndicatorNewHereManga.setAutoVisibility(true);

        mNewHereMangaAdapter = new MangaViewPagerAdapter();
        mFragmentDiscoversBinding.viewPagerNewHereManga.setAdapter(mNewHereMangaAdapter);
        // Reset so that the first selection after this pager is set up does not restart the timer.
        mFirstTimeScroll = true;
        mFragmentDiscoversBinding.viewPagerNewHereManga.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restart the auto-advance timer on user page changes, skipping the first selection
                if (!mFirstTimeScroll) {
                    // A selection made by the timer's own setCurrentItem also arrives here, so
                    // every advance cancels and reschedules the timer.
                    changeNewHereAutomatic();
                }
                mFirstTimeScroll = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setUpRecyclerView() {
        // The order here must match listTexts below, because titles are picked by the same index.
        // With five bindings and five strings, index 0 gets the new-manga title and index 4 the
        // genres title.
        mListCommonView = new ArrayList<>();
        mListCommonView.add(mFragmentDiscoversBinding.layoutMangaNew);
        mListCommonView.add(mFragmentDiscoversBinding.layoutMangaPopular);
        mListCommonView.add(mFragmentDiscoversBinding.layoutMangaOnGoing);
        mListCommonView.add(mFragmentDiscoversBinding.layoutMangaCompleted);
        mListCommonView.add(mFragmentDiscoversBinding.layoutCategory);


        List<String> listTexts = Arrays.asList(mActivity.getString(R.string.new_manga_title),
                mActivity.getString(R.string.popular_title),
                mActivity.getString(R.string.on_going_title),
                mActivity.getString(R.string.complete_title),
                mActivity.getString(R.string.top_genres_title));
        int indexList = 0;
        for (ListMangaLayoutBinding binding : mListCommonView) {
            FontUtils.setFontBold(binding.titleItemMangaTv, mActivity.getAssets());
            FontUtils.setFont(binding.titleItemMangaViewMoreTv, Objects.requireNonNull(mActivity).getAssets());
            binding.titleItemMangaTv.setText(listTexts.get(indexList));
            // An identity check against the popular row's binding selects the two-row horizontal
            // grid. Every other row, genres included, scrolls as a single horizontal line.
            if (binding == mFragmentDiscoversBinding.layoutMangaPopular) {
                GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2, LinearLayoutManager.HORIZONTAL, false);
                binding.listItemManga.setLayoutManager(layoutManager);
                binding.listItemManga.setNestedScrollingEnabled(true);
                binding.listItemManga.setHasFixedSize(false);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.listItemManga.setLayoutManager(layoutManager);
                binding.listItemManga.setNestedScrollingEnabled(true);
                binding.listItemManga.setHasFixedSize(false);
            }

            indexList++;
        }


    }

    private void setUpPullRefresh() {
        // Swiping down cancels the pager timer and starts a view-model refresh; the spinner stops
        // in checkResultRefreshData.
        mFragmentDiscoversBinding.pullRefresh.setOnRefreshListener(this::getDataFromServer);
    }

    private void setForSearch() {
        EditText edSearch = mFragmentDiscoversBinding.searchMangaEdt;
        LinearLayout searchMangaBtn = mFragmentDiscoversBinding.searchMangaBtn;
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a query of only spaces counts as empty and starts no search.
                String q = edSearch.getText().toString().trim();
                if (q.length() > 0) {
                    startActionSearch(q);
                    CommonUtils.hideKeyboard(edSearch);
                }
                // The search action is reported as handled even for an empty query, so no default
                // editor action follows.
                handled = true;
            }
            return handled;
        });
        searchMangaBtn.setOnClickListener(view -> {
            String q = edSearch.getText().toString().trim();
            if (q.length() > 0) {
                startActionSearch(q);
                CommonUtils.hideKeyboard(edSearch);
            } else {
                // An empty query from the button moves focus back to the search box instead.
                edSearch.requestFocus();
            }
        });
    }

    private void startActionSearch(String key) {
        mActivity.setSearchKeyword(key);
        mActivity.gotoSearch();
    }

    private void getDataFromServer() {
        // Stopped here and restarted only when updateMangaNewHere next runs.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mDiscoversViewModel.refreshData();
        // The spinner stays visible until checkResultRefreshData receives true.
        mFragmentDiscoversBinding.pullRefresh.setRefreshing(true);
    }

    /*start view model method*/
    private void subscribeToLiveData() {
        mDiscoversViewModel.getListMangaNewHere().observe(this, this::updateMangaNewHere);
        mDiscoversViewModel.getListCategory().observe(this, this::updateCategory);
        mDiscoversViewModel.getListMangaNew().observe(this, this::updateMangaNew);
        mDiscoversViewModel.getListMangaPopular().observe(this, this::updateMangaPopular);
        mDiscoversViewModel.getListMangaOnGoing().observe(this, this::updateMangaOnGoing);
        mDiscoversViewModel.getListMangaComplete().observe(this, this::updateMangaComplete);

        // Completion of a refresh is a signal separate from the data lists.
        mDiscoversViewModel.getRefreshDataFinish().observe(this, this::checkResultRefreshData);
    }

    private void updateMangaNewHere(List<MangaPopular> listMangaNewHere) {
        mNewHereMangaAdapter.setData(listMangaNewHere);
        // Setting the adapter again makes the pager rebuild its pages from the updated list.
        mFragmentDiscoversBinding.viewPagerNewHereManga.setAdapter(mNewHereMangaAdapter);
        // Each new featured list restarts the 6-second auto-advance.
        changeNewHereAutomatic();
    }

    private void updateCategory(List<CategoryData> listCategory) {
        // Each emission builds a fresh adapter, so the row shows only the latest list.
        mDiscoversCategoryAdapter = new DiscoversCategoryAdapter(listCategory);
        mFragmentDiscoversBinding.layoutCategory.listItemManga.setAdapter(mDiscoversCategoryAdapter);
    }

    private void updateMangaNew(List<MangaNew> listMangaNew) {
        mNewMangaAdapter = new MangaPortraitAdapter();
        mNewMangaAdapter.setData(listMangaNew);
        mFragmentDiscoversBinding.layoutMangaNew.listItemManga.setAdapter(mNewMangaAdapter);
    }

    private void updateMangaPopular(List<MangaPopular> listMangaPopular) {
        // Popular titles use the landscape adapter, arranged by the two-row grid from
        // setUpRecyclerView.
        mPopularMangaAdapter = new MangaLandscapeAdapter();
        mPopularMangaAdapter.setData(listMangaPopular);
        mFragmentDiscoversBinding.layoutMangaPopular.listItemManga.setAdapter(mPopularMangaAdapter);
    }

    private void updateMangaOnGoing(List<MangaOnGoing> listMangaOnGoing) {
        mOnGoingMangaAdapter = new MangaPortraitAdapter();
        mOnGoingMangaAdapter.setData(listMangaOnGoing);
        mFragmentDiscoversBinding.layoutMangaOnGoing.listItemManga.setAdapter(mOnGoingMangaAdapter);
    }

    private void updateMangaComplete(List<MangaComplete> listMangaComplete) {
        mCompletedMangaAdapter = new MangaPortraitAdapter();
        mCompletedMangaAdapter.setData(listMangaComplete);
        mFragmentDiscoversBinding.layoutMangaCompleted.listItemManga.setAdapter(mCompletedMangaAdapter);
    }

    private void checkResultRefreshData(boolean result) {
        // false means the refresh has not finished and is ignored. Once it is true, the spinner
        // stops and getDataRefreshSuccess decides whether the no-network toast appears.
        if (result) {
            mFragmentDiscoversBinding.pullRefresh.setRefreshing(false);
            if (!mDiscoversViewModel.getDataRefreshSuccess()) {
                showNetworkError();
            }
        }
    }
    /*end view model method*/

    /*Show network error*/

    public void showNetworkError() {
        // Called after a finished refresh that the view model reports as unsuccessful.
        ToastUtils.showNoNetworkToast(mActivity);
    }

    private void setForClick() {
        // A row's title and its view-more label lead to the same place. Genres opens a
        // MainActivity screen, and the other rows open the filter activity.
        mFragmentDiscoversBinding.layoutCategory.titleItemMangaTv.setOnClickListener(view ->
                goToScreenWithAnimation(view, MainActivity.GENRES, R.anim.blink_fast));
        mFragmentDiscoversBinding.layoutCategory.titleItemMangaViewMoreTv.setOnClickListener(view ->
                goToScreenWithAnimation(view, MainActivity.GENRES, R.anim.blink_fast));

        // Filter types passed here: 0 for popular, 1 for new, 2 for on-going and 3 for completed.
        mFragmentDiscoversBinding.layoutMangaPopular.titleItemMangaTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 0, R.anim.blink_fast));
        mFragmentDiscoversBinding.layoutMangaPopular.titleItemMangaViewMoreTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 0, R.anim.blink_fast));

        mFragmentDiscoversBinding.layoutMangaNew.titleItemMangaTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 1, R.anim.blink_fast));
        mFragmentDiscoversBinding.layoutMangaNew.titleItemMangaViewMoreTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 1, R.anim.blink_fast));

        mFragmentDiscoversBinding.layoutMangaOnGoing.titleItemMangaTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 2, R.anim.blink_fast));
        mFragmentDiscoversBinding.layoutMangaOnGoing.titleItemMangaViewMoreTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 2, R.anim.blink_fast));

        mFragmentDiscoversBinding.layoutMangaCompleted.titleItemMangaTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 3, R.anim.blink_fast));
        mFragmentDiscoversBinding.layoutMangaCompleted.titleItemMangaViewMoreTv.setOnClickListener(view ->
                goToActivityFilterWithAnimation(view, 3, R.anim.blink_fast));
    }

    private void setUpBannerAds() {
        // The view is added to the container before loading and destroyed in onDestroy, or here
        // when a recreated view replaces it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        mAdView = new AdView(mActivity, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        mFragmentDiscoversBinding.bannerContainer.addView(mAdView);
        mAdView.loadAd();
    }

    private void goToScreenWithAnimation(View view, final String screenId, int animationID) {
        // Navigation waits for onAnimationEnd, so the blink plays in full before the screen
        // changes.
        final Animation animation = AnimationUtils.getAnimation(mActivity, animationID, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mActivity.goToScreen(screenId, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    private void goToActivityFilterWithAnimation(View view, final int typeFilter, int animationID) {
        // Follows the same pattern as goToScreenWithAnimation, but ends in gotoFilterActivity with
        // the row's filter type.
        final Animation animation = AnimationUtils.getAnimation(mActivity, animationID, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mActivity.gotoFilterActivity(typeFilter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }
}
