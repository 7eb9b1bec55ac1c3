/*
 * Shows one list that holds either recommended manga or search results for a keyword.
 * SearchViewModel feeds it through three LiveData streams: popular items, a fresh search page and
 * further search pages. mCurrentAction records the mode; startActionSearch and
 * startActionRecommend each clear the list, show the loading area, request data and install the
 * scroll listener for that mode. onResume picks up a keyword handed over by MainActivity, and the
 * search field and button start a search or fall back to recommendations. Failures arrive through
 * SearchNavigator, and four helpers choose which of the loading, data and no-data/error areas is
 * visible.
 */
package com.brivaza.mangareader.us.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;
import com.brivaza.mangareader.us.databinding.FragmentSearchBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.MangaSearchAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SearchFragment extends BaseFragment<FragmentSearchBinding, SearchViewModel> implements SearchNavigator {

    private static final int STATUS_RECOMMEND = 1;
    private static final int STATUS_SEARCH = 2;
    /**
     * True until the first list result arrives. updateListPopular and updateListSearch share this
     * flag, so only the very first result of either kind is delayed.
     */
    private boolean mIsFirstTime;
    /**
     * Set while a recommend or search request is pending. Only the retry button reads it.
     */
    private boolean mIsLoading;
    private boolean mIsLoadingMore;

    private SearchViewModel mSearchViewModel;
    private FragmentSearchBinding mFragmentSearchBinding;
    private MangaSearchAdapter mMangaSearchAdapter;
    private MainActivity mActivity;
    private boolean mIsGotoOtherActivity;

    /**
     * Stays 0 until an action starts, then holds STATUS_RECOMMEND or STATUS_SEARCH. onResume
     * treats 0 as the first showing.
     */
    private int mCurrentAction;
    private String mKeyword = "";

    /**
     * Public for the system, which recreates the fragment; onCreate sets mActivity again.
     */
    public SearchFragment() {
    }

    @Override
    public SearchViewModel getViewModel() {
        // Also stores the view model in mSearchViewModel, which onCreate and every later method
        // use.
        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        return mSearchViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) requireActivity();

        // mSearchViewModel is set only in getViewModel, so that call has to have happened before
        // this line.
        mSearchViewModel.setNavigator(this);

        mIsFirstTime = true;
        mIsLoading = false;
        mIsLoadingMore = false;

        mCurrentAction = 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFragmentSearchBinding = getViewDataBinding();

        setFontText();

        setForRecyclerView();

        // The observers use mMangaSearchAdapter, so setForRecyclerView has to run first. With the
        // fragment as owner, updates are delivered only while it is at least started.
        setForLiveData();

        setForSearch();
    }

    /**
     * Sets mActivity directly; onCreate sets it again from requireActivity.
     */
    public static SearchFragment newInstance(MainActivity mainActivity) {
        SearchFragment fragment = new SearchFragment();
        fragment.setActivity(mainActivity);

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    private void setActivity(MainActivity mainActivity) {
        this.mActivity = mainActivity;
    }

    @Override
    public void onResume() {
        super.onResume();

        String keySearch = mActivity.getSearchKeyword();

        // This branch runs on the first resume (mCurrentAction 0) or when MainActivity asks for a
        // search; other resumes keep the list as it was. A non-empty keyword fills the field,
        // starts the search and then calls setSearchDone. Otherwise recommendations load, which
        // does nothing if they are already showing.
        if ((mCurrentAction == 0) || mActivity.isNeedToSearch()) {
            if (keySearch != null && keySearch.length() > 0) {
                mFragmentSearchBinding.searchMangaEdt.setText(keySearch);
                startActionSearch(keySearch);
                mActivity.setSearchDone();
            } else {
                startActionRecommend();
            }
        }
    }

    @Override
    public void reloadEasyChangeData() {

    }


    //---------------------------COMMON------------------------------------
    private void setFontText() {
        FontUtils.setFontBold(mFragmentSearchBinding.headerGenresTv, mActivity.getAssets());
        FontUtils.setFont(mFragmentSearchBinding.titleSearchTv, mActivity.getAssets());
        FontUtils.setFontBoldItalic(mFragmentSearchBinding.titleSearchKeywordTv, mActivity.getAssets());
        FontUtils.setFontItalic(mFragmentSearchBinding.noDataErrorTv, mActivity.getAssets());
        FontUtils.setFont(mFragmentSearchBinding.noDataErrorBtn, Objects.requireNonNull(getActivity()).getAssets());
    }

    private void setForRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setSmoothScrollbarEnabled(true);

        mMangaSearchAdapter = new MangaSearchAdapter(getActivity());

        mFragmentSearchBinding.dataList.setAdapter(mMangaSearchAdapter);
        mFragmentSearchBinding.dataList.setLayoutManager(llm);
        mFragmentSearchBinding.dataList.setNestedScrollingEnabled(true);
        // With no item animator, setData and addData redraw rows without change animations.
        mFragmentSearchBinding.dataList.setItemAnimator(null);
    }

    private void setForLiveData() {
        mSearchViewModel.getListMangaPopularLiveData().observe(this, listMangaPopular ->
                updateListPopular(listMangaPopular));

        mSearchViewModel.getListMangaSearchLiveData().observe(this, listMangaSearch ->
                updateListSearch(listMangaSearch));

        mSearchViewModel.getListMangaSearchNextLiveData().observe(this, listMangaSearch ->
                addListSearch(listMangaSearch));

    }

    private void updateListPopular(List<MangaPopular> listDataPopular) {
        mIsLoading = false;

        // The first result to arrive is shown after 200 ms. Timer runs on a background thread, so
        // the update is posted to the UI thread, unless the fragment has left its activity by then.
        if (mIsFirstTime) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> updateRecyclerViewDataList(listDataPopular));
                    }
                }
            }, 200);

            mIsFirstTime = false;
        } else {
            updateRecyclerViewDataList(listDataPopular);
        }
    }

    private void updateListSearch(List<MangaData> listDataSearch) {
        mIsLoading = false;
        mFragmentSearchBinding.dataListLoadMore.setVisibility(View.GONE);
        // This uses the same 200 ms first-result delay as updateListPopular. The load-more spinner
        // is hidden at once in either case.
        if (mIsFirstTime) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> updateRecyclerViewDataList(listDataSearch));
                    }
                }
            }, 200);

            mIsFirstTime = false;
        } else {
            updateRecyclerViewDataList(listDataSearch);
        }
    }

    /**
     * With the adapter in place, a further page is appended through addData and skips the
     * empty-list check in updateRecyclerViewDataList.
     */
    private void addListSearch(List<MangaData> listDataSearch) {
        mIsLoadingMore = false;
        mFragmentSearchBinding.dataListLoadMore.setVisibility(View.GONE);
        if (mMangaSearchAdapter == null) {
            updateRecyclerViewDataList(listDataSearch);
        } else {
            mMangaSearchAdapter.addData(listDataSearch);
        }
    }

    /**
     * A non-empty list replaces the adapter data and jumps to the top. An empty list goes through
     * showNoData, which also clears the adapter. Both MangaPopular and MangaData lists arrive here
     * as lists of Manga.
     */
    private void updateRecyclerViewDataList(List<? extends Manga> listData) {
        if (listData.size() > 0) {
            mMangaSearchAdapter.setData(listData);
            mFragmentSearchBinding.dataList.scrollToPosition(0);
            showDataArea();
        } else {
            showNoData();
        }
    }


    //---------------------------SEARCH------------------------------------
    private void setForSearch() {
        final EditText searchEdt = mFragmentSearchBinding.searchMangaEdt;
        final LinearLayout searchBtn = mFragmentSearchBinding.searchMangaBtn;

        // The IME search key and the search button below run the same steps: trim, hide the
        // keyboard, then search, or load recommendations for an empty keyword. Returning true
        // consumes only the search action; other actions fall through to default handling.
        searchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchEdt.getText().toString().trim();
                CommonUtils.hideKeyboard(searchEdt);
                if (keyword.length() > 0) {
                    startActionSearch(keyword);
                } else {
                    startActionRecommend();
                }
                return true;
            }
            return false;
        });

        searchBtn.setOnClickListener(view -> {
            String keyword = searchEdt.getText().toString().trim();
            CommonUtils.hideKeyboard(searchEdt);
            if (keyword.length() > 0) {
                startActionSearch(keyword);
            } else {
                startActionRecommend();
            }
        });
    }


    //---------------------------ACTION SEARCH------------------------------------

    private void startActionSearch(String keyword) {
        // This runs even for the keyword already shown, so pressing search again reloads the
        // results. startActionRecommend differs: it stops when already in its mode.
        mKeyword = keyword;
        mCurrentAction = STATUS_SEARCH;
        resetListData();
        mMangaSearchAdapter.setSearchKey(mKeyword);

        mFragmentSearchBinding.titleSearchTv.setText(getString(R.string.keyword_title));
        mFragmentSearchBinding.titleSearchKeywordTv.setText(mKeyword);
        mFragmentSearchBinding.titleSearchKeywordTv.setVisibility(View.VISIBLE);

        mSearchViewModel.setKeyword(mKeyword);
        mIsLoading = true;
        // A page still pending for the search before is dropped by the view model.
        mIsLoadingMore = false;
        mSearchViewModel.startSearch();

        mFragmentSearchBinding.dataListLoadMore.setVisibility(View.GONE);

        // Loads the next page only when the list cannot scroll further down, scrolling has
        // stopped, search mode is active, the list is non-empty and the ViewModel reports more
        // pages. mIsLoadingMore blocks a second request until addListSearch clears it. It replaces
        // the listener of the search or recommend before.
        mFragmentSearchBinding.dataList.clearOnScrollListeners();
        mFragmentSearchBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the last row is fully shown.
                if (!recyclerView.canScrollVertically(1)) {
                    //Load more
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mCurrentAction == STATUS_SEARCH && !mIsLoadingMore && mMangaSearchAdapter.getItemCount() > 0
                                && mSearchViewModel.isLoadMoreAvailable()) {
                            loadMoreData();
                        }
                    }
                }
            }
        });
    }

    /**
     * The view model call comes first, then the flag and the spinner. addListSearch clears both
     * when the page arrives.
     */
    private void loadMoreData() {
        mSearchViewModel.loadMoreSearch();
        mIsLoadingMore = true;
        mFragmentSearchBinding.dataListLoadMore.setVisibility(View.VISIBLE);
    }

    //---------------------------ACTION RECOMMEND------------------------------------

    private void startActionRecommend() {
        // A repeat call in recommend mode returns here, so the list is neither cleared nor
        // reloaded.
        if (mCurrentAction == STATUS_RECOMMEND) return;
        mCurrentAction = STATUS_RECOMMEND;
        resetListData();
        mMangaSearchAdapter.setSearchKey("");

        mFragmentSearchBinding.titleSearchTv.setText(R.string.recommend_title);
        mFragmentSearchBinding.titleSearchKeywordTv.setVisibility(View.GONE);

        mIsLoading = true;
        mIsLoadingMore = false;
        mSearchViewModel.startRecommend();

        mFragmentSearchBinding.dataListLoadMore.setVisibility(View.GONE);
        // The listener added below does nothing beyond the base call. Clearing the search listener
        // here is what stops load-more while recommending.
        mFragmentSearchBinding.dataList.clearOnScrollListeners();
        mFragmentSearchBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void resetListData() {
        mMangaSearchAdapter.clearAllData();
        // Scrolls the container back to the origin. The list itself is scrolled to the top later,
        // in updateRecyclerViewDataList.
        mFragmentSearchBinding.dataListArea.scrollTo(0, 0);
        showLoadingArea();
    }

    @Override
    public void showNetworkErrorConnected() {
        // Clearing mIsLoading lets the retry button rerun a search.
        mIsLoading = false;
        ToastUtils.showNoNetworkToast(mActivity);
        showNetworkIssueArea();
    }

    @Override
    public void showNoData() {
        mMangaSearchAdapter.clearAllData();
        showNoDataArea();
    }

    /**
     * Each of the four show helpers makes exactly one of the three areas visible. This one is used
     * while a request is pending.
     */
    private void showLoadingArea() {
        mFragmentSearchBinding.dataListArea.setVisibility(View.GONE);
        mFragmentSearchBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentSearchBinding.loadingArea.setVisibility(View.VISIBLE);
    }

    private void showNoDataArea() {
        // The same text and button area serves both the no-data state and the network error state.
        // Here the retry button is hidden.
        mFragmentSearchBinding.noDataErrorTv.setText(R.string.no_manga_found);
        mFragmentSearchBinding.noDataErrorBtn.setVisibility(View.GONE);

        mFragmentSearchBinding.dataListArea.setVisibility(View.GONE);
        mFragmentSearchBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentSearchBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showNetworkIssueArea() {
        mFragmentSearchBinding.noDataErrorTv.setText(R.string.error_search_manga);
        mFragmentSearchBinding.noDataErrorBtn.setVisibility(View.VISIBLE);
        // In search mode with no load in flight, retry reruns mKeyword; every other case goes to
        // startActionRecommend. The listener is set each time this area is shown and replaces the
        // one before.
        mFragmentSearchBinding.noDataErrorBtn.setOnClickListener(v -> {
            if (!mIsLoading && mCurrentAction == STATUS_SEARCH) {
                startActionSearch(mKeyword);
            } else {
                startActionRecommend();
            }
        });

        mFragmentSearchBinding.dataListArea.setVisibility(View.GONE);
        mFragmentSearchBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentSearchBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showDataArea() {
        mFragmentSearchBinding.dataListArea.setVisibility(View.VISIBLE);
        mFragmentSearchBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentSearchBinding.loadingArea.setVisibility(View.GONE);
    }

    //---------------------------BASE------------------------------------

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }
}
