/*
 * Shows a tabbed list of manga with four filter pages, opening on the page whose position arrives
 * in the launching intent. onCreate wires the view model and binding, reads the start position,
 * and then builds the pager. setTabView makes one page per entry of mFilterTitle, all of the same
 * fragment class, and attaches the tab strip to that pager. The tab order in mFilterTitle
 * therefore decides what each start position means.
 */
package com.brivaza.mangareader.us.ui.list;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.databinding.ActivityListMangaBinding;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.ui.main.MainNavigator;
import com.brivaza.mangareader.us.ui.mangabyfilter.MangaByFilterFragment;
import com.brivaza.mangareader.us.utils.FontUtils;

import java.util.Arrays;
import java.util.List;

public class ListMangaActivity extends
        BaseBindingActivity<ActivityListMangaBinding, ListMangaViewModel>
        implements MainNavigator {
    public static final String EXTRA_FILTER_INDEX = "EXTRA_FILTER_INDEX";
    private static final String TITLE_POPULAR = "Popular";
    private static final String TITLE_NEW = "Upcoming";
    private static final String TITLE_ON_GOING = "On going";
    private static final String TITLE_COMPLETE = "Completed";
    /**
     * List order fixes the tab positions: 0 Popular, 1 Upcoming, 2 On going, 3 Completed.
     * EXTRA_FILTER_INDEX is an index into this list, so reordering it changes which tab callers
     * open.
     */
    private List<String> mFilterTitle = Arrays.asList(TITLE_POPULAR, TITLE_NEW, TITLE_ON_GOING, TITLE_COMPLETE);
    private ListMangaViewModel mListMangaViewModel;
    private ActivityListMangaBinding mActivityListMangaBinding;
    /**
     * Page to show first, taken from EXTRA_FILTER_INDEX and applied once in setTabView.
     */
    private int mFirstTimePosition;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_manga;
    }

    @Override
    protected void setClick() {

    }

    @Override
    public ListMangaViewModel getViewModel() {
        // Also stores the view model in the field. onCreate dereferences that field right after
        // super.onCreate, so it must be set by then.
        mListMangaViewModel = ViewModelProviders.of(this).get(ListMangaViewModel.class);
        return mListMangaViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListMangaViewModel.setNavigator(this);
        mActivityListMangaBinding = getViewDataBinding();
        // A missing extra gives 0, the Popular page; passing 2 opens "On going".
        mFirstTimePosition = getIntent().getIntExtra(EXTRA_FILTER_INDEX, 0);
        initView();
    }

    @Override
    protected void initView() {
        setActivityFullScreen();
        setFontStyle();
        setTabView();
    }

    private void setFontStyle() {
        FontUtils.setFontBold(mActivityListMangaBinding.headerListMangaTv,
                getAssets());
    }

    private void setTabView() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        // Every title gets a page of the same fragment class, so the pages differ only by their
        // title and pager position.
        for (String s : mFilterTitle
        ) {
            creator.add(s, MangaByFilterFragment.class);

        }
        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        mActivityListMangaBinding.viewpagerTypeFilter.setAdapter(adapter);
        // A limit of 4 is at least the number of other pages (three), so all four fragments stay
        // alive while the user switches tabs.
        mActivityListMangaBinding.viewpagerTypeFilter.setOffscreenPageLimit(4);
        // The start page is chosen before the tab strip is attached to the pager.
        mActivityListMangaBinding.viewpagerTypeFilter.setCurrentItem(mFirstTimePosition);
        mActivityListMangaBinding.tabTypeFilter.setViewPager(mActivityListMangaBinding.viewpagerTypeFilter);
    }

    @Override
    public void onFragmentDetached(String tag) {

    }
}
