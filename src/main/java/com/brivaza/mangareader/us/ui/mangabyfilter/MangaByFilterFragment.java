/*
 * Shows one pager tab's list of manga for a filter, with pull-to-refresh and loading of further
 * pages when the user reaches the bottom. The tab position from the pager arguments becomes the
 * view model's filter type. startGetData asks for the first page, and the view model answers in
 * one of three ways: through a LiveData that replaces the list, through a second LiveData that
 * appends a later page, or through the navigator callbacks for no data and network errors.
 * mIsLoading and mIsLoadingMore block duplicate requests and are cleared by whichever answer
 * arrives. Each show*Area helper leaves just one of the list, loading and message areas visible.
 */
package com.brivaza.mangareader.us.ui.mangabyfilter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.databinding.FragmentMangaByFilterBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.MangaFilterAdapter;

import java.util.List;
import java.util.Objects;

public class MangaByFilterFragment
        extends BaseFragment<FragmentMangaByFilterBinding, MangaByFilterViewModel>
        implements MangaByFilterNavigator {

    /**
     * True from startGetData until a first-page result, an empty result or a network error
     * arrives; while set, further refreshes and retries are ignored.
     */
    private boolean mIsLoading = false;
    /**
     * True while a later page is requested; set in loadMoreData and cleared in addListFilter, so
     * the scroll listener cannot fire again meanwhile.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Pager tab index, passed unchanged to the view model as its filter type.
     */
    private int mPosition;
    private MangaByFilterViewModel mMangaByFilterViewModel;
    private FragmentMangaByFilterBinding mFragmentMangaByFilterBinding;
    private MangaFilterAdapter mMangaFilterAdapter;

    @Override
    public MangaByFilterViewModel getViewModel() {
        // Scoped to this fragment, so the same instance comes back across configuration changes;
        // the field is kept for the other methods here.
        mMangaByFilterViewModel = ViewModelProviders.of(this).get(MangaByFilterViewModel.class);
        return mMangaByFilterViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mMangaByFilterViewModel already assigned by getViewModel; the navigator lets the
        // view model report empty results and errors back to this fragment.
        mMangaByFilterViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFragmentMangaByFilterBinding = getViewDataBinding();
        mPosition = FragmentPagerItem.getPosition(getArguments());

        // Order matters: the binding is read by every helper, and setForRecyclerView creates the
        // adapter whose item count startGetData reads, so it must run before startGetData.
        setForFont();
        setForLiveData();
        setForRecyclerView();
        setForPullRefresh();
        startGetData();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manga_by_filter;
    }

    @Override
    public void reloadEasyChangeData() {

    }

    @Override
    public void showNetworkErrorConnected() {
        // No more load. Remove the refresh indicator
        mFragmentMangaByFilterBinding.pullRefresh.setRefreshing(false);
        mIsLoading = false;

        // Show toast message
        ToastUtils.showNoNetworkToast(getContext());

        // A failed refresh keeps any items already shown; only an empty list is replaced by the
        // error area with its retry button.
        if (mMangaFilterAdapter.getItemCount() == 0) {
            showNetworkIssueArea();
        }
    }

    @Override
    public void showNoData() {
        mFragmentMangaByFilterBinding.pullRefresh.setRefreshing(false);
        mIsLoading = false;

        // Drops items from an earlier load so they do not stay behind the no-data message.
        mMangaFilterAdapter.clearAllData();

        showNoDataArea();
    }

    private void setForFont() {
        // requireNonNull throws if the fragment has no context; the message text uses the italic
        // font and the button uses the regular one.
        FontUtils.setFontItalic(mFragmentMangaByFilterBinding.noDataErrorTv,
                Objects.requireNonNull(getContext()).getAssets());
        FontUtils.setFont(mFragmentMangaByFilterBinding.noDataErrorBtn,
                Objects.requireNonNull(getContext()).getAssets());
    }

    @SuppressWarnings("Convert2MethodRef")
    private void setForLiveData() {
        // The first page replaces the adapter contents; later pages are appended. The observers
        // live as long as this view, so a recreated view does not add a second set.
        mMangaByFilterViewModel.getListMangaFilterLiveData().observe(getViewLifecycleOwner(), (listManga) -> {
            updateListFilter(listManga);
        });

        mMangaByFilterViewModel.getListMangaFilterNextLiveData().observe(getViewLifecycleOwner(), (listManga) -> {
            addListFilter(listManga);
        });
    }

    /**
     * Handles a first-page result by ending the refresh state and replacing the adapter's items;
     * an empty list falls back to showNoData instead.
     */
    private void updateListFilter(List<MangaData> listManga) {
        mIsLoading = false;
        mFragmentMangaByFilterBinding.pullRefresh.setRefreshing(false);
        mFragmentMangaByFilterBinding.dataListLoadMore.setVisibility(View.GONE);
        if (listManga.size() > 0) {
            mMangaFilterAdapter.setData(listManga);
            showDataArea();
        } else {
            showNoData();
        }
    }

    /**
     * Handles a later page. The view model also posts an empty list here after a failed page, so
     * this path always clears the load-more flag and the spinner.
     */
    private void addListFilter(List<MangaData> listManga) {
        mIsLoadingMore = false;
        mFragmentMangaByFilterBinding.pullRefresh.setRefreshing(false);
        mFragmentMangaByFilterBinding.dataListLoadMore.setVisibility(View.GONE);

        if (mMangaFilterAdapter == null) {
            updateListFilter(listManga);
        } else {
            mMangaFilterAdapter.addData(listManga);
        }
    }

    private void setForRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        // The adapter exists only from here on, which is why this runs in onViewCreated before any
        // data is requested.
        mMangaFilterAdapter = new MangaFilterAdapter(getActivity());
        mFragmentMangaByFilterBinding.dataList.setAdapter(mMangaFilterAdapter);
        mFragmentMangaByFilterBinding.dataList.setLayoutManager(layoutManager);
        mFragmentMangaByFilterBinding.dataList.setNestedScrollingEnabled(true);
        // With no item animator, rows from setData and addData appear without change animations.
        mFragmentMangaByFilterBinding.dataList.setItemAnimator(null);
        mFragmentMangaByFilterBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) being false means the list cannot move further down.
                // Together with the idle state, this fires once each time scrolling stops at the
                // bottom, and only when more pages are known to exist.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !mIsLoadingMore
                        && mMangaFilterAdapter.getItemCount() > 0
                        && mMangaByFilterViewModel.isLoadMoreAvailable()) {
                    loadMoreData();
                }
            }
        });
    }

    private void loadMoreData() {
        mMangaByFilterViewModel.loadMoreSeeding();
        mIsLoadingMore = true;
        // Spinner at the end of the list; updateListFilter or addListFilter hides it again.
        mFragmentMangaByFilterBinding.dataListLoadMore.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("Convert2MethodRef")
    private void setForPullRefresh() {
        // A pull while a first-page request is running is dropped by the guard in startGetData.
        mFragmentMangaByFilterBinding.pullRefresh.setOnRefreshListener(() -> {
            startGetData();
        });
    }

    private void startGetData() {
        if (mIsLoading) {
            return;
        }

        // The filter type is set on every start so the request always matches this tab.
        mMangaByFilterViewModel.setTypeFilter(mPosition);
        mMangaByFilterViewModel.startSeeding();

        // On a refresh with items already shown, they stay visible under the refresh indicator
        // instead of being swapped for the loading area.
        if (mMangaFilterAdapter.getItemCount() == 0) {
            showLoadingArea();
        }
        // Cleared again by updateListFilter, showNoData or showNetworkErrorConnected.
        mIsLoading = true;
    }

    private void showLoadingArea() {
        mFragmentMangaByFilterBinding.dataListArea.setVisibility(View.GONE);
        mFragmentMangaByFilterBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentMangaByFilterBinding.loadingArea.setVisibility(View.VISIBLE);
    }

    private void showNoDataArea() {
        mFragmentMangaByFilterBinding.noDataErrorTv.setText(R.string.no_manga_found);
        // No retry button for an empty result, unlike the network-error area.
        mFragmentMangaByFilterBinding.noDataErrorBtn.setVisibility(View.GONE);

        mFragmentMangaByFilterBinding.dataListArea.setVisibility(View.GONE);
        mFragmentMangaByFilterBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentMangaByFilterBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showNetworkIssueArea() {
        mFragmentMangaByFilterBinding.noDataErrorTv.setText(R.string.error_search_manga);
        mFragmentMangaByFilterBinding.noDataErrorBtn.setVisibility(View.VISIBLE);
        // Retry re-runs the first-page request; showNetworkErrorConnected already cleared
        // mIsLoading, so the guard lets it through.
        mFragmentMangaByFilterBinding.noDataErrorBtn.setOnClickListener(v -> {
            startGetData();
        });

        mFragmentMangaByFilterBinding.dataListArea.setVisibility(View.GONE);
        mFragmentMangaByFilterBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentMangaByFilterBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showDataArea() {
        mFragmentMangaByFilterBinding.dataListArea.setVisibility(View.VISIBLE);
        mFragmentMangaByFilterBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentMangaByFilterBinding.loadingArea.setVisibility(View.GONE);
    }
}
