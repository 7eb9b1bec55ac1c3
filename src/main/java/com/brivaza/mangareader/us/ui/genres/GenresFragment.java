/*
 * Shows manga categories as swipeable tabs under a search box. The view model's category list
 * arrives through LiveData and is turned into one pager page per category. mIsFirstTimeDone marks
 * that the pager has been built. That flag decides whether onResume or onViewCreated asks for
 * data, and whether a requested tab index is applied at once or held in mCurrentTab until the
 * pager exists. Search input is handed to the activity, and a failed connection sends the user to
 * the DISCOVERS screen.
 */
package com.brivaza.mangareader.us.ui.genres;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.databinding.FragmentGenresBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.ui.mangabycategory.MangaByCategoryFragment;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.GenresCategoryItemAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Screen with a search box and one tab per category. Each tab page is a MangaByCategoryFragment.
 * The activity reference comes from newInstance, and again from onCreate when the system
 * recreates the fragment; it is used for assets, search and navigation.
 */
public class GenresFragment extends BaseFragment<FragmentGenresBinding, GenresViewModel>
      implements GenresNavigator {

  private GenresViewModel mGenresViewModel;

  private MainActivity mActivity;

  private FragmentGenresBinding mFragmentGenresBinding;

  /**
   * Tab index to show. It is kept so that a request made before the pager has an adapter is
   * applied when updateListCategory builds it.
   */
  private int mCurrentTab;

  /**
   * Set to true by updateListCategory once the pager is built, and set to false only in onCreate,
   * so it stays true across later view recreations.
   */
  private boolean mIsFirstTimeDone;

  public GenresFragment() {
  }

  @Override
  public GenresViewModel getViewModel() {
    // The view model is scoped to this fragment, so the same instance and its cached category list
    // are returned for the fragment's lifetime.
    mGenresViewModel = ViewModelProviders.of(this).get(GenresViewModel.class);
    return mGenresViewModel;
  }

  @Override
  public int getBindingVariable() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_genres;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivity = (MainActivity) requireActivity();
    // Registers this fragment to receive showErrorConnected from the view model's failed-download
    // path.
    mGenresViewModel.setNavigator(this);
    mIsFirstTimeDone = false;
    mCurrentTab = 0;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.mFragmentGenresBinding = getViewDataBinding();
    subscribeToLiveData();
    setFontStyle();
    setForSearch();
    // When the pager was built for an earlier view, this reloads for the new view; the view model
    // reposts its cached list instead of querying again.
    if (mIsFirstTimeDone) {
      mGenresViewModel.startSeeding(true);
    }
  }

  public static GenresFragment newInstance(MainActivity activity) {
    Bundle args = new Bundle();
    GenresFragment fragment = new GenresFragment();
    fragment.setActivity(activity);
    fragment.setArguments(args);
    return fragment;
  }

  private void setActivity(MainActivity activity){
    this.mActivity = activity;
  }

  @Override
  public void onResume() {
    // Runs only before the first successful build; after that, onViewCreated handles reloading, so
    // a plain resume does not repeat it.
    if (!mIsFirstTimeDone) {
      mGenresViewModel.startSeeding(true);
    }
    super.onResume();
  }

  public void setCurrentTabIndex(int currentTabIndex){
    this.mCurrentTab = currentTabIndex;
    if(mIsFirstTimeDone){
      // Before the first build the pager has no adapter, so the index is only stored and is
      // applied later.
      mFragmentGenresBinding.categoryContent.setCurrentItem(currentTabIndex);
    }
  }

  @Override
  public void reloadEasyChangeData() {

  }

  /**
   * Observed with the view's lifecycle owner, so each new view adds its own observer and the old
   * one is dropped when its view is destroyed.
   */
  private void subscribeToLiveData() {
    mGenresViewModel
          .getListCategoryLiveData()
          .observe(
                this.getViewLifecycleOwner(),
                listCategoryData -> updateListCategory(listCategoryData));
  }

  private void updateListCategory(List<CategoryData> listCategory) {
    // One page per category, titled with its name and in list order, which the view model has
    // sorted by manga count, largest first.
    FragmentPagerItems.Creator creator = FragmentPagerItems.with(Objects.requireNonNull(mActivity));
    for (CategoryData categoryData : listCategory) {
      creator.add(categoryData.getName(), MangaByCategoryFragment.class);
    }
    FragmentPagerItems pages = creator.create();

    // Only the visible page is moved to the resumed state; neighbours kept alive by the offscreen
    // limit stay merely started.
    GenresCategoryItemAdapter adapter = new GenresCategoryItemAdapter(getChildFragmentManager(), pages, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    mFragmentGenresBinding.categoryContent.setAdapter(adapter);
    // Keeps two pages on each side of the current one; for example, on tab 3, tabs 1 to 5 stay
    // created.
    mFragmentGenresBinding.categoryContent.setOffscreenPageLimit(2);
    mFragmentGenresBinding.categoryContent.setCurrentItem(mCurrentTab);
    // The tab strip is bound after the adapter is set, so it can read the page titles.
    mFragmentGenresBinding.categoryTab.setViewPager(mFragmentGenresBinding.categoryContent);
    mIsFirstTimeDone = true;
  }

  private void setFontStyle(){
    FontUtils.setFontBold(mFragmentGenresBinding.headerGenresTv, Objects.requireNonNull(mActivity).getAssets());
  }

  private void setForSearch() {
    EditText searchBox = mFragmentGenresBinding.searchMangaEdt;
    LinearLayout btnSearch = mFragmentGenresBinding.searchMangaBtn;

    searchBox.setOnEditorActionListener(
          (v, actionId, event) -> {
            // The keyboard's search key is consumed even with an empty keyword. For example, "
            // one " searches for "one", while "   " does nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
              String keyword =
                    searchBox.getText().toString().trim();
              if (keyword.length() > 0) {
                startActionSearch(keyword);
                CommonUtils.hideKeyboard(searchBox);
              }
              return true;
            }
            return false;
          });

    btnSearch.setOnClickListener(
          view -> {
            String keyword = searchBox.getText().toString().trim();
            if (keyword.length() > 0) {
              startActionSearch(keyword);
              CommonUtils.hideKeyboard(searchBox);
            } else {
              // A blank box only gets focus, so the user can start typing.
              searchBox.requestFocus();
            }
          });
  }

  private void startActionSearch(String keyword) {
    // The keyword is stored on the activity before switching screens, so it is already set when
    // gotoSearch runs.
    mActivity.setSearchKeyword(keyword);
    mActivity.gotoSearch();
  }

  @Override
  public void showErrorConnected() {
    // Shows the no-network toast, then switches to the DISCOVERS screen.
    ToastUtils.showNoNetworkToast(mActivity);
    Objects.requireNonNull(mActivity).goToScreen(MainActivity.DISCOVERS, true);
  }
}
