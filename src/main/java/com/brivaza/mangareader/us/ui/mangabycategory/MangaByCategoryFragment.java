/*
 * Shows one pager page of manga for a category as a three-column grid, with pull-to-refresh and
 * loading more at the bottom of the list. The page's position in the pager is passed to the view
 * model as the category index. The view model's two LiveData streams deliver a first page, which
 * replaces the list, and later pages, which are appended. Three areas (loading, error or no data,
 * and the list) are toggled so one shows at a time. The navigator callbacks switch to the error or
 * empty state, and Timer tasks run on their own thread, so their UI work is posted back to the
 * activity.
 */
package com.brivaza.mangareader.us.ui.mangabycategory;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.databinding.FragmentMangaByCategoryBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.MangaCategoryAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MangaByCategoryFragment extends BaseFragment<FragmentMangaByCategoryBinding,
        MangaByCategoryViewModel> implements MangaByCategoryNavigator {
    private MangaByCategoryViewModel mMangaByCategoryViewModel;
    private FragmentMangaByCategoryBinding mFragmentMangaByCategoryBinding;
    private MangaCategoryAdapter mMangaCategoryAdapter;
    /**
     * True from loadMoreData until the next page arrives, so further scroll events start no second
     * request.
     */
    private boolean mIsLoadingMore = false;
    private int mPosition;
    /**
     * True only between onResume and onPause. It gates the error toast and loading more, so a page
     * that is not shown stays quiet.
     */
    private boolean mIsShowing;
    /**
     * onCreate sets it and onViewCreated clears it, so the staggered delay applies only to the
     * first view after the fragment is created. A recreated view loads at once.
     */
    private boolean mIsFirstTime = true;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manga_by_category;
    }

    @Override
    public MangaByCategoryViewModel getViewModel() {
        mMangaByCategoryViewModel = ViewModelProviders.of(this).get(MangaByCategoryViewModel.class);
        return mMangaByCategoryViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsShowing = false;
        // setNavigator needs the view model that getViewModel stored.
        mMangaByCategoryViewModel.setNavigator(this);
        mIsFirstTime = true;
        // Observers use the fragment, not its view, as lifecycle owner and are registered once per
        // fragment instance in onCreate.
        setForLiveData();
        Log.d("MangaByCategory", "onCreate " + FragmentPagerItem.getPosition(getArguments()));
    }

    /**
     * onViewCreated
     *
     * @param view - View
     * @param savedInstanceState - Bundle
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentMangaByCategoryBinding = getViewDataBinding();
        // The pager position doubles as the category index.
        mPosition = FragmentPagerItem.getPosition(getArguments());
        Log.d("MangaByCategory", "onViewCreated " + mPosition);
        mMangaByCategoryViewModel.setCategoryIndex(mPosition);
        // Each new view starts in the loading state until data or an error arrives.
        mFragmentMangaByCategoryBinding.loadingArea.setVisibility(View.VISIBLE);
        mFragmentMangaByCategoryBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentMangaByCategoryBinding.dataListArea.setVisibility(View.GONE);
        // The first two tabs are loaded with a short delay on first creation
        if (mIsFirstTime && mPosition == 0) {
            Timer timer = new Timer();
            TimerTask myTask = new TimerTask() {
                public void run() {
                    // Cancelling inside run ends the Timer's thread after this single run.
                    timer.cancel();
                    // The timer fires on its own thread, so the load is posted back to the UI
                    // thread. A fragment that has left its activity by then loads nothing.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> mMangaByCategoryViewModel.getCategoryManga());
                    }
                }
            };
            // Tab 0 loads after 300 ms and tab 1 after 600 ms, so the first two pages do not start
            // their requests together. Any other case loads immediately.
            timer.schedule(myTask, 300);
        } else if (mIsFirstTime && mPosition == 1) {
            Timer timer = new Timer();
            TimerTask myTask = new TimerTask() {
                public void run() {
                    timer.cancel();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> mMangaByCategoryViewModel.getCategoryManga());
                    }
                }
            };
            timer.schedule(myTask, 600);
        } else {
            mMangaByCategoryViewModel.getCategoryManga();
        }
        mIsFirstTime = false;
        // The refresh listener is set after each view creation because each new view has a new
        // binding.
        setForPullRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsShowing = true;
        Log.d("MangaByCategory", "onResume " + mPosition);
    }

    @Override
    public void onPause() {
        Log.d("MangaByCategory", "onPause " + mPosition);
        mIsShowing = false;
        super.onPause();
    }

    @Override
    public void showErrorRefreshData() {
        // Unlike showErrorGetData, this always shows the toast and leaves the visible areas
        // unchanged.
        ToastUtils.showNoNetworkToast(getActivity());
        mFragmentMangaByCategoryBinding.pullRefresh.setRefreshing(false);
    }

    @Override
    public void showErrorGetData() {
        // The toast appears only when this page is on screen.
        if (mIsShowing) {
            ToastUtils.showNoNetworkToast(getActivity());
        }
        mFragmentMangaByCategoryBinding.pullRefresh.setRefreshing(false);
        FontUtils.setFontItalic(mFragmentMangaByCategoryBinding.noDataErrorTv,
                Objects.requireNonNull(getActivity()).getAssets());
        mFragmentMangaByCategoryBinding.noDataErrorTv.setText(R.string.no_manga);
        FontUtils.setFont(mFragmentMangaByCategoryBinding.noDataErrorBtn,
                Objects.requireNonNull(getActivity()).getAssets());
        mFragmentMangaByCategoryBinding.loadingArea.setVisibility(View.GONE);
        mFragmentMangaByCategoryBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentMangaByCategoryBinding.dataListArea.setVisibility(View.GONE);
        mFragmentMangaByCategoryBinding.noDataErrorBtn.setOnClickListener((v)-> {
            // Retry acts only when the view model has neither loaded nor started loading, so
            // repeated taps during a request do nothing. It resets the category index and shows
            // the loading state before asking for a reload.
            if (!mMangaByCategoryViewModel.isDataLoaded()
                    && !mMangaByCategoryViewModel.isDataLoading()) {
                mMangaByCategoryViewModel.setCategoryIndex(mPosition);
                mFragmentMangaByCategoryBinding.loadingArea.setVisibility(View.VISIBLE);
                mFragmentMangaByCategoryBinding.noDataErrorArea.setVisibility(View.GONE);
                mFragmentMangaByCategoryBinding.dataListArea.setVisibility(View.GONE);
                mMangaByCategoryViewModel.reloadDataWhenServerNotDone();
            }
        });
    }

    @Override
    public void showNoData() {
        mFragmentMangaByCategoryBinding.pullRefresh.setRefreshing(false);
        FontUtils.setFontItalic(mFragmentMangaByCategoryBinding.noDataErrorTv,
                Objects.requireNonNull(getActivity()).getAssets());
        mFragmentMangaByCategoryBinding.noDataErrorTv.setText(R.string.no_manga);
        // The empty state hides the retry button and shows only the message.
        mFragmentMangaByCategoryBinding.noDataErrorBtn.setVisibility(View.GONE);
        mFragmentMangaByCategoryBinding.loadingArea.setVisibility(View.GONE);
        mFragmentMangaByCategoryBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentMangaByCategoryBinding.dataListArea.setVisibility(View.GONE);
    }

    @Override
    public void showToastAboutOfflineMode() {
        ShowOfflineModeManager.getInstance().showOfflineMode(getActivity());
    }

    @Override
    public void showToastAboutOnlineMode() {
        ShowOfflineModeManager.getInstance().showOnlineMode(getActivity());
    }

    private void setForRecyclerView() {
        mMangaCategoryAdapter = new MangaCategoryAdapter(getActivity());
        mFragmentMangaByCategoryBinding.dataList.setAdapter(mMangaCategoryAdapter);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3,
                RecyclerView.VERTICAL, false);
        mFragmentMangaByCategoryBinding.dataList.setLayoutManager(gridLayoutManager);
        mFragmentMangaByCategoryBinding.dataList.setNestedScrollingEnabled(true);
        // A null animator means no item animations when the list is replaced or extended.
        mFragmentMangaByCategoryBinding.dataList.setItemAnimator(null);
    }

    private void setForLiveData() {
        mMangaByCategoryViewModel.getCategoryMangaLiveData().observe(this,
                this::updateCategoryManga);
        mMangaByCategoryViewModel.getCategoryMangaNextLiveData().observe(this,
                this::addCategoryManga);
    }

    private void setForPullRefresh() {
        mFragmentMangaByCategoryBinding.pullRefresh
                .setOnRefreshListener(() -> mMangaByCategoryViewModel.reloadData());
    }

    /**
     * Replaces the whole list. A new adapter is built inside the timer task, so any earlier
     * adapter and its items are dropped.
     */
    private void updateCategoryManga(List<MangaData> categoryManga) {
        mFragmentMangaByCategoryBinding.pullRefresh.setRefreshing(false);
        Timer timer = new Timer();
        TimerTask myTask = new TimerTask() {
            public void run() {
                timer.cancel();
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    setForRecyclerView();
                    mMangaCategoryAdapter.setData(categoryManga);
                    mFragmentMangaByCategoryBinding.loadingArea.setVisibility(View.GONE);
                    mFragmentMangaByCategoryBinding.noDataErrorArea.setVisibility(View.GONE);
                    mFragmentMangaByCategoryBinding.dataListArea.setVisibility(View.VISIBLE);
                });
            }
        };
        // The delay depends on the list size: 31 items wait 250 ms, while 30 or fewer wait 150 ms.
        timer.schedule(myTask, categoryManga.size() > 30 ? 250 : 150);
        // The load-more spinner and flag are reset at once, before the delayed list swap runs.
        mFragmentMangaByCategoryBinding.dataListLoadMore.setVisibility(View.GONE);
        mIsLoadingMore = false;
        // Each update sets the one scroll listener afresh, so they do not pile up.
        mFragmentMangaByCategoryBinding.dataList.clearOnScrollListeners();
        mFragmentMangaByCategoryBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when the list cannot scroll further down and scrolling has
                // stopped. No load may be running, the page must be visible, the adapter must hold
                // items, and the view model must report more data.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !mIsLoadingMore && mIsShowing
                        && mMangaCategoryAdapter.getItemCount() > 0
                        && mMangaByCategoryViewModel.isLoadMoreAvailable()) {
                    loadMoreData();
                }
            }
        });
    }

    private void loadMoreData() {
        mFragmentMangaByCategoryBinding.dataListLoadMore.setVisibility(View.VISIBLE);
        // The flag is set before the request, so another idle event cannot start a duplicate load.
        mIsLoadingMore = true;
        mMangaByCategoryViewModel.loadMoreData();
    }

    private void addCategoryManga(List<MangaData> categoryManga) {
        mFragmentMangaByCategoryBinding.pullRefresh.setRefreshing(false);
        mIsLoadingMore = false;
        // The adapter stays null until the delayed task in updateCategoryManga has run. A next
        // page arriving before then is handled as a full replacement instead.
        if (mMangaCategoryAdapter == null) {
            updateCategoryManga(categoryManga);
        } else {
            mMangaCategoryAdapter.addData(categoryManga);
        }
        mFragmentMangaByCategoryBinding.dataListLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void reloadEasyChangeData() {

    }
}
