/*
 * Hosts five top-level fragments in a pager that the user cannot swipe, switched through a bottom
 * navigation bar. A tap maps the menu id to a screen id, and goToScreen turns that id into a page
 * index through LIST_SCREEN_ID. A page-change listener then moves the checked mark in the bar, so
 * the bar follows page changes made from code as well as taps. Back from any other page returns to
 * the first page. Back from the first page counts the press and may show a rating prompt before
 * the task is sent to the background. The activity also holds a search keyword and a
 * pending-search flag that other code sets, reads and clears.
 */
package com.brivaza.mangareader.us.ui.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.ui.base.BaseActivity;
import com.brivaza.mangareader.us.ui.base.BaseCounting;
import com.brivaza.mangareader.us.ui.discovers.DiscoversFragment;
import com.brivaza.mangareader.us.ui.genres.GenresFragment;
import com.brivaza.mangareader.us.ui.library.LibraryFragment;
import com.brivaza.mangareader.us.ui.personal.PersonalFragment;
import com.brivaza.mangareader.us.ui.search.SearchFragment;
import com.brivaza.mangareader.us.utils.DialogFactory;
import com.brivaza.mangareader.us.utils.DisableScrollViewPager;
import com.brivaza.mangareader.us.utils.adapter.FragmentViewPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom-navigation host over a pager of five fragments that cannot be swiped; menu position, page
 * position and LIST_SCREEN_ID index must all agree.
 */
public class MainActivity extends BaseActivity<MainViewModel>
        implements MainNavigator {
    public static final String DISCOVERS = "DISCOVERS";
    public static final String GENRES = "GENRES";
    public static final String SEARCH = "SEARCH";
    public static final String LIBRARY = "LIBRARY";
    public static final String ABOUT = "ABOUT";
    /**
     * A screen's index here is used directly as its pager page and its menu position. A new screen
     * needs its fragment added in setTabView and its menu item placed at the same index.
     */
    public static final List<String> LIST_SCREEN_ID =
            Arrays.asList(DISCOVERS, GENRES, SEARCH, LIBRARY, ABOUT);
    private MainViewModel mMainViewModel;
    private LinearLayout mMainLayout;
    private BottomNavigationView mNavigation;
    /**
     * Menu item checked last by the page listener; null until the first page change.
     */
    private MenuItem mPrevMenuItem;
    private DisableScrollViewPager mContentLayout;
    private DiscoversFragment mDiscoversFragment;
    private GenresFragment mGenresFragment;
    private SearchFragment mSearchFragment;
    private LibraryFragment mLibraryFragment;
    private PersonalFragment mPersonalFragment;
    /**
     * Index of the page most recently requested through goToScreen. onBackPressed tests it against
     * 0.
     */
    private int mCurrentScreen;
    private String mSearchKeyword;
    /**
     * Set by gotoSearch, read by isNeedToSearch, and cleared only by setSearchDone.
     */
    private boolean mIsNeedSearch;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovers: {
                goToScreen(DISCOVERS, false);
                return true;
            }
            case R.id.navigation_genres: {
                goToScreen(GENRES, false);
                return true;
            }
            case R.id.navigation_search: {
                goToScreen(SEARCH, false);
                return true;
            }
            case R.id.navigation_library: {
                goToScreen(LIBRARY, false);
                return true;
            }
            case R.id.navigation_about: {
                goToScreen(ABOUT, false);
                return true;
            }
        }
        return false;
    };

    @Override
    public MainViewModel getViewModel() {
        mMainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        return mMainViewModel;
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMainViewModel is filled by getViewModel and must be non-null here.
        mMainViewModel.setNavigator(this);
        initView();

    }

    @Override
    protected void initView() {
        mMainLayout = findViewById(R.id.main_activity);
        mContentLayout = findViewById(R.id.viewpager);
        mNavigation = findViewById(R.id.navigation);
        setActivityFullScreen();
        setTabView();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    public void onBackPressed() {
        // Any page but the first leads back to the first page instead of leaving the app.
        if (mCurrentScreen != 0) {
            goToScreen(DISCOVERS, false);
        } else {
            // The counter rises on each back press from the first page, and every third press (3,
            // 6, 9) shows the prompt unless rating is already recorded as done. For example, a
            // count of 2 just moves the task back, while a count of 3 opens the dialog.
            BaseCounting.getInstance().increaseCountNumberReadManga();
            DataManager dataManager = DataManager.getInstance(this);
            if (BaseCounting.getInstance().getCountNumberReadManga() % 3 == 0
                    && !dataManager.checkRatingUsDone()) {
                SweetAlertDialog sweetAlertDialog = DialogFactory.getDialogRequestRating(
                        this, getString(R.string.rate_us_title),
                        getString(R.string.rate_us_content));
                // The cancel button, cancelling the dialog and the confirm button all end in
                // moveTaskToBack. The activity is therefore sent to the background, not finished,
                // and confirm opens the rating screen first.
                sweetAlertDialog.setCancelClickListener(dialog -> {
                    dialog.dismiss();
                    moveTaskToBack(true);
                });
                sweetAlertDialog.setOnCancelListener(dialog -> {
                    dialog.dismiss();
                    moveTaskToBack(true);
                });
                sweetAlertDialog.setConfirmClickListener(dialog -> {
                    gotoRateUsActivity();
                    dialog.dismiss();
                    moveTaskToBack(true);
                });
                sweetAlertDialog.show();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    private void setTabView() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
                getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mDiscoversFragment = DiscoversFragment.newInstance(this);
        mGenresFragment = GenresFragment.newInstance(this);
        mSearchFragment = SearchFragment.newInstance(this);
        mLibraryFragment = LibraryFragment.newInstance(this);
        mPersonalFragment = PersonalFragment.newInstance(this);
        // The order of these adds must match LIST_SCREEN_ID and the menu order, because all three
        // share one index.
        adapter.addFragment(mDiscoversFragment);
        adapter.addFragment(mGenresFragment);
        adapter.addFragment(mSearchFragment);
        adapter.addFragment(mLibraryFragment);
        adapter.addFragment(mPersonalFragment);
        // A limit of 5 covers the four other pages, so no page fragment is destroyed when
        // switching screens.
        mContentLayout.setOffscreenPageLimit(5);
        mContentLayout.disableScroll(true);
        // A null tint list draws the icons in their own colors instead of the bar's tint.
        mNavigation.setItemIconTintList(null);
        mContentLayout.setAdapter(adapter);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mContentLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mPrevMenuItem != null) {
                    mPrevMenuItem.setChecked(false);
                } else {
                    mNavigation.getMenu().getItem(0).setChecked(false);
                }

                mNavigation.getMenu().getItem(position).setChecked(true);
                mPrevMenuItem = mNavigation.getMenu().getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void goToScreen(String id, boolean isNeedChangeTab) {
        // An id not in LIST_SCREEN_ID gives -1 and is ignored.
        int index = LIST_SCREEN_ID.indexOf(id);
        if (index == -1) return;

        if (index < 5) {
            // mCurrentScreen is updated at once, even when the page switch itself is delayed.
            mCurrentScreen = index;
            if (isNeedChangeTab) {
                // With isNeedChangeTab the switch is posted to the pager 200 ms later. Both paths
                // jump without scroll animation.
                mContentLayout.postDelayed(() ->
                        mContentLayout.setCurrentItem(index, false), 200);
            } else {
                mContentLayout.setCurrentItem(index, false);
            }
        }
    }

    public void gotoSearch() {
        mIsNeedSearch = true;
        goToScreen(SEARCH, false);
    }

    public void gotoGenresDetail(int index) {
        // The tab index is stored on the genres fragment before its page is shown.
        mGenresFragment.setCurrentTabIndex(index);
        goToScreen(GENRES, false);
    }

    public void gotoLibrary(int index) {
        mLibraryFragment.setCurrentTabIndex(index);
        goToScreen(LIBRARY, false);
    }

    /**
     * Keyword kept on the activity so it outlives switches between pages.
     */
    public String getSearchKeyword() {
        return mSearchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.mSearchKeyword = searchKeyword;
    }

    public boolean isNeedToSearch() {
        return mIsNeedSearch;
    }

    public void setSearchDone() {
        mIsNeedSearch = false;
    }
}
