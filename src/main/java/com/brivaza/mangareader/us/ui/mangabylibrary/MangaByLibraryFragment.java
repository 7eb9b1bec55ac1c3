/*
 * Shows one library tab (favourites, history or downloads, picked by the pager position in the
 * arguments) as a three-column grid backed by the matching adapter. startGetData tells the view
 * model which tab to load and starts seeding. Results come back through LiveData observers, which
 * fill the adapter and switch between the loading, empty and data areas. Each adapter gets this
 * fragment as its listener, so unlike, clear-history and clear-download requests go to the view
 * model, whose clear LiveData then drops the row and reloads once the list is empty. Paging
 * happens when the list is scrolled to the bottom.
 */
package com.brivaza.mangareader.us.ui.mangabylibrary;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.databinding.FragmentMangaByLibraryBinding;
import com.brivaza.mangareader.us.listener.OnClearDownloadMangaListener;
import com.brivaza.mangareader.us.listener.OnClearHistoryMangaListener;
import com.brivaza.mangareader.us.listener.OnUnlikeMangaListener;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.ui.library.LibraryFragment;
import com.brivaza.mangareader.us.utils.DialogFactory;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.adapter.MangaDownloadAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaFavouriteAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaHistoryAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Also acts as the listener for all three adapters, so row actions come back here and are passed
 * on to the view model.
 */
public class MangaByLibraryFragment
        extends BaseFragment<FragmentMangaByLibraryBinding, MangaByLibraryViewModel>
        implements
        MangaByLibraryNavigator,
        OnUnlikeMangaListener,
        OnClearHistoryMangaListener,
        OnClearDownloadMangaListener {

    /**
     * Only assigned in getViewModel, so every other use depends on that call having happened
     * first.
     */
    private MangaByLibraryViewModel mMangaByLibraryViewModel;
    private FragmentMangaByLibraryBinding mFragmentMangaByLibraryBinding;

    /**
     * Pager position of this page, compared against the LibraryFragment tab constants to pick
     * adapter, loader and clear handling.
     */
    private int mCurrentTab;

    private MangaFavouriteAdapter mMangaFavouriteAdapter;
    private MangaHistoryAdapter mMangaHistoryAdapter;
    private MangaDownloadAdapter mMangaDownloadAdapter;

    /**
     * Set by the first startGetData call; onResume only reloads once this is true, so the first
     * resume after onViewCreated does not start a second load.
     */
    private boolean mIsLoadFirstTimeDone = false;
    /**
     * True from startGetData until a list arrives through LiveData; startGetData returns early
     * while it is set, so pull-to-refresh, resume and clear-triggered reloads do not overlap.
     */
    private boolean mIsLoading = false;
    /**
     * Guards the bottom-of-list scroll handler against starting a page load while one is in
     * progress.
     */
    private boolean mIsLoadingMore = false;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manga_by_library;
    }

    @Override
    public MangaByLibraryViewModel getViewModel() {
        // Scoped to this fragment, so each tab page has its own view model instance.
        mMangaByLibraryViewModel = ViewModelProviders.of(this).get(MangaByLibraryViewModel.class);
        return mMangaByLibraryViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model field is only set in getViewModel, so this line needs that call to have
        // run during super.onCreate.
        mMangaByLibraryViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentMangaByLibraryBinding = getViewDataBinding();
        // Reset on each new view, so onResume waits until startGetData below has run again.
        mIsLoadFirstTimeDone = false;
        mCurrentTab = FragmentPagerItem.getPosition(getArguments());
        setForFont();
        setForLiveData();
        setForRecyclerView();
        setForPullRefresh();
        startGetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return to the page so changes made elsewhere, such as a newly liked or read
        // manga, show up; skipped before the first load.
        if (mIsLoadFirstTimeDone){
            startGetData();
        }
    }

    @Override
    public void reloadEasyChangeData() {

    }

    private void setForFont() {
        FontUtils.setFontItalic(mFragmentMangaByLibraryBinding.noDataErrorTv, Objects.requireNonNull(getContext()).getAssets());
    }

    private void setForLiveData() {
        // The observers live as long as this view, so a recreated view does not add a second set.
        mMangaByLibraryViewModel.getListMangaLiveData().observe(getViewLifecycleOwner(), mangaDataList -> createMangaData(mangaDataList));
        mMangaByLibraryViewModel.getClearMangaLiveData().observe(getViewLifecycleOwner(), position -> clearMangaData(position));

        mMangaByLibraryViewModel.getListChapterLiveData().observe(getViewLifecycleOwner(), chapterDataList -> createChapterData(chapterDataList));
        mMangaByLibraryViewModel.getClearChapterLiveData().observe(getViewLifecycleOwner(), position -> clearChapterData(position));
    }

    private void createMangaData(List<MangaData> mangaDataList) {
        // Clears the in-flight flag so the next refresh or reload is accepted.
        mIsLoading = false;
        mFragmentMangaByLibraryBinding.pullRefresh.setRefreshing(false);
        // An empty result shows the empty message and wipes the adapter for the current tab, which
        // is what happens after the last item is cleared and the list reloads.
        if (mangaDataList.size() == 0) {
            showNoDataArea();
            if (mCurrentTab == LibraryFragment.TAB_FAVOURITE) {
                mMangaFavouriteAdapter.removeData();
            } else if (mCurrentTab == LibraryFragment.TAB_HISTORY) {
                mMangaHistoryAdapter.removeData();
            }
        } else {
            if (mCurrentTab == LibraryFragment.TAB_FAVOURITE) {
                // The adapter is normally made in setForRecyclerView; this only builds one if none
                // exists for the tab.
                if (mMangaFavouriteAdapter == null) {
                    mMangaFavouriteAdapter = new MangaFavouriteAdapter(this);
                    mFragmentMangaByLibraryBinding.dataList.setAdapter(mMangaFavouriteAdapter);
                }
                mMangaFavouriteAdapter.setData(mangaDataList);
            } else if (mCurrentTab == LibraryFragment.TAB_HISTORY) {
                if (mMangaHistoryAdapter == null) {
                    mMangaHistoryAdapter = new MangaHistoryAdapter(this);
                    mFragmentMangaByLibraryBinding.dataList.setAdapter(mMangaHistoryAdapter);
                }
                mMangaHistoryAdapter.setData(mangaDataList);
            }
            // Hides the paging spinner, since a full reload replaces any partial page.
            mFragmentMangaByLibraryBinding.dataListLoadMore.setVisibility(View.GONE);
            showDataArea();
        }
    }

    private void createChapterData(List<ChapterData> chapterDataList) {
        mIsLoading = false;
        mFragmentMangaByLibraryBinding.pullRefresh.setRefreshing(false);
        if (chapterDataList.size() == 0) {
            showNoDataArea();
            // Downloads have one adapter only, so no tab check is needed before clearing it.
            mMangaDownloadAdapter.removeData();
        } else {
            if (mMangaDownloadAdapter == null) {
                mMangaDownloadAdapter = new MangaDownloadAdapter(this);
                mFragmentMangaByLibraryBinding.dataList.setAdapter(mMangaDownloadAdapter);
            }
            mMangaDownloadAdapter.setData(chapterDataList);
            mFragmentMangaByLibraryBinding.dataListLoadMore.setVisibility(View.GONE);
            showDataArea();
        }
    }

    /**
     * Removes one row in place; when that empties the list, a reload runs so the empty or loading
     * area replaces the blank grid.
     */
    private void clearMangaData(int position) {
        if (mCurrentTab == LibraryFragment.TAB_FAVOURITE) {
            mMangaFavouriteAdapter.clearData(position);
            if (mMangaFavouriteAdapter.getItemCount() == 0) {
                startGetData();
            }
        } else if (mCurrentTab == LibraryFragment.TAB_HISTORY) {
            mMangaHistoryAdapter.clearData(position);
            if (mMangaHistoryAdapter.getItemCount() == 0) {
                startGetData();
            }
        }
    }

    private void clearChapterData(int position) {
        // Chapter clears only apply on the downloads tab, because only that tab's adapter holds
        // chapters.
        if (mCurrentTab == LibraryFragment.TAB_DOWNLOAD) {
            mMangaDownloadAdapter.clearData(position);
            if (mMangaDownloadAdapter.getItemCount() == 0) {
                startGetData();
            }
        }
    }

    private void setForRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        mFragmentMangaByLibraryBinding.dataList.setLayoutManager(gridLayoutManager);
        mFragmentMangaByLibraryBinding.dataList.setNestedScrollingEnabled(true);
        // With no item animator, rows removed or replaced by setData change at once instead of
        // animating.
        mFragmentMangaByLibraryBinding.dataList.setItemAnimator(null);
        // Any tab value other than favourite or history gets the download adapter.
        if (mCurrentTab == LibraryFragment.TAB_FAVOURITE) {
            mMangaFavouriteAdapter = new MangaFavouriteAdapter(this);
            mFragmentMangaByLibraryBinding.dataList.setAdapter(mMangaFavouriteAdapter);
        } else if (mCurrentTab == LibraryFragment.TAB_HISTORY) {
            mMangaHistoryAdapter = new MangaHistoryAdapter(this);
            mFragmentMangaByLibraryBinding.dataList.setAdapter(mMangaHistoryAdapter);
        } else {
            mMangaDownloadAdapter = new MangaDownloadAdapter(this);
            mFragmentMangaByLibraryBinding.dataList.setAdapter(mMangaDownloadAdapter);
        }
        mFragmentMangaByLibraryBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the grid is at its bottom edge; waiting for
                // SCROLL_STATE_IDLE means one request per stop rather than one per scroll frame.
                if(!recyclerView.canScrollVertically(1)){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // isLoadMoreAvailable lets the view model stop paging once it has no
                        // further pages; the item-count checks below skip paging on an empty list.
                        if (!mIsLoadingMore && mMangaByLibraryViewModel.isLoadMoreAvailable()){
                            if (mCurrentTab == LibraryFragment.TAB_FAVOURITE && mMangaFavouriteAdapter.getItemCount() > 0) {
                                loadMoreData();
                            } else if (mCurrentTab == LibraryFragment.TAB_HISTORY && mMangaHistoryAdapter.getItemCount() > 0) {
                                loadMoreData();
                            } else if (mCurrentTab == LibraryFragment.TAB_DOWNLOAD && mMangaDownloadAdapter.getItemCount() > 0){
                                loadMoreData();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The view model returns the next page directly, so the spinner and flag are set and cleared
     * within this one call.
     */
    private void loadMoreData() {
        mIsLoadingMore = true;
        mFragmentMangaByLibraryBinding.dataListLoadMore.setVisibility(View.VISIBLE);
        if (mCurrentTab == LibraryFragment.TAB_FAVOURITE) {
            List<MangaData> newData = mMangaByLibraryViewModel.loadMoreManga();
            mMangaFavouriteAdapter.addData(newData);
        } else if (mCurrentTab == LibraryFragment.TAB_HISTORY) {
            List<MangaData> newData = mMangaByLibraryViewModel.loadMoreManga();
            mMangaHistoryAdapter.addData(newData);
        } else {
            List<ChapterData> newData = mMangaByLibraryViewModel.loadMoreChapter();
            mMangaDownloadAdapter.addData(newData);
        }
        mFragmentMangaByLibraryBinding.dataListLoadMore.setVisibility(View.GONE);
        mIsLoadingMore = false;
    }

    private void setForPullRefresh() {
        mFragmentMangaByLibraryBinding.pullRefresh.setOnRefreshListener(() -> startGetData());
    }

    private void startGetData() {
        // A second request while one is pending is dropped; the first result clears the flag.
        if (mIsLoading) return;
        mMangaByLibraryViewModel.setTypeLibrary(mCurrentTab);
        mMangaByLibraryViewModel.startSeeding();
        // The loading area only replaces the grid when there is nothing to show yet, so a
        // pull-to-refresh over existing items keeps the list visible.
        if (mCurrentTab == LibraryFragment.TAB_FAVOURITE && (mMangaFavouriteAdapter == null ||mMangaFavouriteAdapter.getItemCount() == 0)) showLoadingArea();
        if (mCurrentTab == LibraryFragment.TAB_HISTORY && (mMangaHistoryAdapter == null ||mMangaHistoryAdapter.getItemCount() == 0)) showLoadingArea();
        if (mCurrentTab == LibraryFragment.TAB_DOWNLOAD && (mMangaDownloadAdapter == null ||mMangaDownloadAdapter.getItemCount() == 0)) showLoadingArea();
        mIsLoading = true;
        // Marks that a load has been requested, which lets onResume refresh from now on.
        mIsLoadFirstTimeDone = true;
    }

    private void showLoadingArea() {
        mFragmentMangaByLibraryBinding.dataListArea.setVisibility(View.GONE);
        mFragmentMangaByLibraryBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentMangaByLibraryBinding.loadingArea.setVisibility(View.VISIBLE);
    }

    private void showNoDataArea() {
        // The empty message is set here because the same text view sits in the no-data area.
        mFragmentMangaByLibraryBinding.noDataErrorTv.setText(R.string.empty_data);
        mFragmentMangaByLibraryBinding.dataListArea.setVisibility(View.GONE);
        mFragmentMangaByLibraryBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mFragmentMangaByLibraryBinding.loadingArea.setVisibility(View.GONE);
    }

    private void showDataArea() {
        mFragmentMangaByLibraryBinding.dataListArea.setVisibility(View.VISIBLE);
        mFragmentMangaByLibraryBinding.noDataErrorArea.setVisibility(View.GONE);
        mFragmentMangaByLibraryBinding.loadingArea.setVisibility(View.GONE);
    }

    @Override
    public void unlikeManga(int position) {
        mMangaByLibraryViewModel.unlikeManga(position);
    }

    @Override
    public void clearHistoryManga(int position) {
        mMangaByLibraryViewModel.clearHistoryManga(position);
    }

    @Override
    public void clearDownloadManga(int position) {
        // Unlike and clear-history go straight to the view model, but deleting a downloaded
        // chapter waits for the user to confirm in this dialog.
        SweetAlertDialog dialog = DialogFactory.getDialogConfirm(getContext(), getString(R.string.confirm_delete_downloaded_chapter));
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            // Dismisses first, then deletes; the row leaves the list when the view model posts the
            // position to the clear-chapter LiveData.
            mMangaByLibraryViewModel.clearDownloadedChapter(position);
        });
        dialog.setCancelClickListener(SweetAlertDialog::dismiss);
        dialog.show();
    }
}
