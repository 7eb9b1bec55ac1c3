/*
 * Shows the user's library as three swipeable tabs, Favourite, History and Download, each a
 * MangaByLibraryFragment page. setTabView builds the pager and opens it on History. onResume
 * builds it the first time, and onViewCreated rebuilds it for each later view. setCurrentTabIndex
 * builds it if needed and then selects the requested tab. mIsFirstTimeDone records whether this
 * fragment has built the pager at all, and mLoadDataDone whether setCurrentTabIndex has built it
 * for the current view.
 */
package com.brivaza.mangareader.us.ui.library;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.databinding.FragmentLibraryBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.ui.mangabylibrary.MangaByLibraryFragment;
import com.brivaza.mangareader.us.utils.FontUtils;

import java.util.Arrays;
import java.util.List;

public class LibraryFragment extends BaseFragment<FragmentLibraryBinding, LibraryViewModel>
    implements LibraryNavigator {

  /**
   * Page positions that follow the order of mFilterTitle, so reordering one requires reordering
   * the other.
   */
  public static final int TAB_FAVOURITE = 0;
  public static final int TAB_HISTORY = 1;
  public static final int TAB_DOWNLOAD = 2;

  private static final String TITLE_FAVOURITE = "Favourite";
  private static final String TITLE_HISTORY = "History";
  private static final String TITLE_DOWNLOAD = "Download";
  private LibraryViewModel mLibraryViewModel;

  private MainActivity mActivity;

  private FragmentLibraryBinding mFragmentLibraryBinding;

  /**
   * Reset on each view creation and set only by setCurrentTabIndex, so its first call for a view
   * builds the pager again even if onResume or onViewCreated already did.
   */
  private boolean mLoadDataDone = false;

  private List<String> mFilterTitle =
      Arrays.asList(TITLE_FAVOURITE, TITLE_HISTORY, TITLE_DOWNLOAD);

  private boolean mIsFirstTimeDone;

  public LibraryFragment() {
  }

  @Override
  public LibraryViewModel getViewModel() {
    mLibraryViewModel = ViewModelProviders.of(this).get(LibraryViewModel.class);
    return mLibraryViewModel;
  }

  @Override
  public int getBindingVariable() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_library;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivity = (MainActivity) requireActivity();
    mLibraryViewModel.setNavigator(this);
    mIsFirstTimeDone = false;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.mFragmentLibraryBinding = getViewDataBinding();
    mLoadDataDone = false;
    subscribeToLiveData();
    setFontStyle();
    // After the first build, a recreated view gets a fresh pager here instead of waiting for
    // onResume.
    if (mIsFirstTimeDone) {
      setTabView();
    }
  }

  public static LibraryFragment newInstance(MainActivity activity) {
    Bundle args = new Bundle();
    LibraryFragment fragment = new LibraryFragment();
    fragment.setActivity(activity);
    fragment.setArguments(args);
    return fragment;
  }

  private void setActivity(MainActivity activity){
    this.mActivity = activity;
  }

  @Override
  public void onResume() {
    // Builds only the first time; a later resume keeps the current pager and page.
    if(!mIsFirstTimeDone){
      setTabView();
    }
    super.onResume();
  }

  public void setCurrentTabIndex(int currentTabIndex){
    if(!mLoadDataDone){
      setTabView();
      mLoadDataDone = true;
    }
    // Applied after any build, so it overrides the default History page; for example, TAB_DOWNLOAD
    // (2) shows Download.
    mFragmentLibraryBinding.viewpagerLibrary.setCurrentItem(currentTabIndex);
  }

  @Override
  public void reloadEasyChangeData() {
  }

  private void subscribeToLiveData() {
  }

  private void setFontStyle(){
    FontUtils.setFontBold(mFragmentLibraryBinding.headerLibraryTv, mActivity.getAssets());
  }

  private void setTabView(){
    // One page per title, in list order, all using the same fragment class.
    FragmentPagerItems.Creator creator = FragmentPagerItems.with(mActivity);
    for(String title: mFilterTitle){
      creator.add(title, MangaByLibraryFragment.class);
    }
    FragmentPagerItems pages = creator.create();

    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
    mFragmentLibraryBinding.viewpagerLibrary.setAdapter(adapter);
    // With three pages, a limit of 3 keeps every page created while swiping.
    mFragmentLibraryBinding.viewpagerLibrary.setOffscreenPageLimit(3);
    // Opens on History by default.
    mFragmentLibraryBinding.viewpagerLibrary.setCurrentItem(TAB_HISTORY);
    mFragmentLibraryBinding.libraryTabType.setViewPager(mFragmentLibraryBinding.viewpagerLibrary);
    mIsFirstTimeDone = true;
  }
}
