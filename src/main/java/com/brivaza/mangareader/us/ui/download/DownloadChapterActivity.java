/*
 * Shows a manga's chapter list so the user can choose chapters to download, jump to a chapter by
 * keyword, and delete downloaded chapters. It reads the manga id from the launching intent and
 * hands it to the view model. It then observes three LiveData streams: the manga title, the
 * chapter list and the delete result. A download runs through a fixed chain of steps: a confirm
 * dialog, the storage permission, the book's readable flag, network presence, a mobile-data
 * prompt, then an ad attempt. Only then does the view model download the chapters the adapter
 * marks as chosen. Progress and results arrive through the navigator callbacks, which all rewrite
 * one shared progress dialog.
 */
package com.brivaza.mangareader.us.ui.download;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.databinding.ActivityDownloadChapterBinding;
import com.brivaza.mangareader.us.listener.OnDownloadMangaListener;
import com.brivaza.mangareader.us.ui.base.BaseBindingActivity;
import com.brivaza.mangareader.us.utils.CommonUtils;
import com.brivaza.mangareader.us.utils.DialogFactory;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.NetworkUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.adapter.DownloadChapterAdapter;

import java.util.List;

/**
 * Serves as the view model's navigator and as the listener the adapter is built with, so both
 * report back into this activity.
 */
public class DownloadChapterActivity extends BaseBindingActivity<ActivityDownloadChapterBinding, DownloadChapterViewModel>
        implements DownloadChapterNavigator, OnDownloadMangaListener {

    /**
     * Intent extra key for the manga id. onCreate closes the screen when the id is missing or
     * empty.
     */
    public static final String EXTRA_MANGA_ID = "EXTRA_MANGA_ID";

    private DownloadChapterViewModel mDownloadChapterViewModel;
    private ActivityDownloadChapterBinding mActivityDownloadChapterBinding;

    private LinearLayoutManager mListChapterLayout;
    private DownloadChapterAdapter mDownloadChapterAdapter;

    /**
     * Stops startGetChapterData from starting a second load while one is pending. It is set true
     * on start and cleared when the list arrives as null or non-empty.
     */
    private boolean mIsLoadingChapter = false;
    /**
     * Number of chapters currently chosen for download. It grows or shrinks by each delta passed
     * to changeDownloadManga and restarts at 0 whenever a new non-empty list is shown.
     */
    private int totalSelect = 0;
    /**
     * onRequestPermissionsResult reuses mRequestPermissionDialog, and the delete-result observer
     * reuses mClearDownloadedMangaDialog. Each field must therefore hold the dialog on screen when
     * those callbacks run.
     */
    private SweetAlertDialog mRequestPermissionDialog, mDownloadProgressDialog, mDownloadNoticeDialog, mClearDownloadedMangaDialog;

    /**
     * Chosen flags read from the adapter when a download starts and passed to the view model.
     */
    private List<Boolean> mChosenList;

    /**
     * Request code that ties the storage permission request to its branch in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_EXTERNAL_PERMISSION_FOR_DOWNLOAD_CODE = 1;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_chapter;
    }

    @Override
    public DownloadChapterViewModel getViewModel() {
        // Caches the view model in the field that onCreate and the rest of the class read.
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        mDownloadChapterViewModel = ViewModelProviders.of(this).get(DownloadChapterViewModel.class);
        return mDownloadChapterViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id = getIntent().getStringExtra(EXTRA_MANGA_ID);

        // Without an id there is nothing to load, so the screen shows a system-issue toast and
        // closes. The return keeps initView from running.
        if (id == null || id.length() == 0) {
            ToastUtils.showSystemIssueToast(DownloadChapterActivity.this);
            finishAndRemoveTask();
            return;
        }

        // initView starts the chapter load, so the id and navigator are set first.
        mDownloadChapterViewModel.setMangaId(id);
        mDownloadChapterViewModel.setNavigator(this);

        initView();
    }

    @Override
    protected void initView() {
        //Initialize view
        mActivityDownloadChapterBinding = getViewDataBinding();
        // Loading starts before the adapter and observers exist. This works because LiveData
        // delivers its latest value once an observer becomes active, so results posted earlier are
        // not lost.
        setActivityFullScreen();

        //Get chapter list
        startGetChapterData();

        //Handle font for UI
        setForFont();

        //Setup for recyclerView
        setForRecyclerView();

        //Setup liveData
        setForLiveData();
    }

    @Override
    protected void setClick() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the download request code is handled. The dialog changed here is the one shown by
        // checkPermissionBeforeDownload, the only place that requests this code.
        switch (requestCode) {
            case REQUEST_EXTERNAL_PERMISSION_FOR_DOWNLOAD_CODE: {
                // An empty grantResults array, as from an interrupted request, counts as denial.
                // Only the first entry, WRITE_EXTERNAL_STORAGE, decides the outcome.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The same dialog becomes a success notice. Its confirm button resumes the
                    // download chain at the readable-status check.
                    mRequestPermissionDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    mRequestPermissionDialog.setTitleText(getString(R.string.thankyou_text));
                    mRequestPermissionDialog.setContentText(getString(R.string.download_manga_now));
                    mRequestPermissionDialog.showCancelButton(false);
                    mRequestPermissionDialog.setConfirmText(getString(R.string.confirm_text));
                    mRequestPermissionDialog.setConfirmClickListener(sDialog -> {
                        sDialog.dismiss();
                        checkReadStatusBefore();
                    });

                } else {
                    // On denial the dialog becomes an error notice that only dismisses, and the
                    // download chain ends here.
                    mRequestPermissionDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    mRequestPermissionDialog.setTitleText(getString(R.string.title_need_permission_fail));
                    mRequestPermissionDialog.setContentText(getString(R.string.couldnt_download_manga_now));
                    mRequestPermissionDialog.showCancelButton(false);
                    mRequestPermissionDialog.setConfirmText(getString(R.string.confirm_text));
                    mRequestPermissionDialog.setConfirmClickListener(SweetAlertDialog::dismiss);
                }
            }
            break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setForFont() {
        FontUtils.setFontBold(mActivityDownloadChapterBinding.headerDownloadChapterTv, getAssets());
        FontUtils.setFontBold(mActivityDownloadChapterBinding.totalChapterTitleTv, getAssets());
        FontUtils.setFont(mActivityDownloadChapterBinding.totalChapterInfoTv, getAssets());
        FontUtils.setFontBold(mActivityDownloadChapterBinding.noDataErrorTv, getAssets());
        FontUtils.setFontBold(mActivityDownloadChapterBinding.optionDownloadTv, getAssets());
        FontUtils.setFontBold(mActivityDownloadChapterBinding.optionUnselectAllTv, getAssets());
        FontUtils.setFontBold(mActivityDownloadChapterBinding.loadingAreaTv, getAssets());
    }

    private void setForRecyclerView() {
        mListChapterLayout = new LinearLayoutManager(this);
        mListChapterLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mActivityDownloadChapterBinding.dataList.setLayoutManager(mListChapterLayout);
        mDownloadChapterAdapter = new DownloadChapterAdapter(this);
        // Stable ids require the adapter to return a distinct id for each chapter from getItemId.
        mDownloadChapterAdapter.setHasStableIds(true);
        mActivityDownloadChapterBinding.dataList.setAdapter(mDownloadChapterAdapter);
        mActivityDownloadChapterBinding.dataList.setNestedScrollingEnabled(false);
        mActivityDownloadChapterBinding.dataList.setItemAnimator(null);
        mActivityDownloadChapterBinding.dataList.setHasFixedSize(true);
        mActivityDownloadChapterBinding.dataList.setItemViewCacheSize(20);
    }

    //Method to get chapter data
    private void startGetChapterData() {
        // Repeated retry taps are ignored while a load is pending.
        if (mIsLoadingChapter) {
            return;
        }

        showLoadingArea();
        mDownloadChapterViewModel.startSeeding();
        mIsLoadingChapter = true;
    }

    //Setup liveData
    private void setForLiveData() {
        // The manga stream sets the header, the chapter stream fills the adapter, and the delete
        // stream finishes the deletion dialog.
        mDownloadChapterViewModel.getMangaDataLiveData().observe(this, this::updateMangaData);
        mDownloadChapterViewModel.getListChapterDataLiveData().observe(this, this::updateChapterData);
        mDownloadChapterViewModel.getDeleteResultLiveData().observe(this, integer -> {
            // A result is acted on only once clearDownloadedChapter has created the deletion
            // dialog. A non-negative value counts as success and is passed to the adapter's
            // updateDelete; a negative one counts as failure.
            if (mClearDownloadedMangaDialog != null) {
                if (integer >= 0) {
                    mClearDownloadedMangaDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    mClearDownloadedMangaDialog.setContentText(getString(R.string.delete_success_text));
                    mClearDownloadedMangaDialog.setConfirmText(getString(R.string.confirm_text));
                    mClearDownloadedMangaDialog.setConfirmClickListener(SweetAlertDialog::dismiss);
                    mDownloadChapterAdapter.updateDelete(integer);
                } else {
                    mClearDownloadedMangaDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    mClearDownloadedMangaDialog.setContentText(getString(R.string.delete_fail_text));
                    mClearDownloadedMangaDialog.setConfirmText(getString(R.string.confirm_text));
                    mClearDownloadedMangaDialog.setConfirmClickListener(SweetAlertDialog::dismiss);
                }
            }
        });
    }

    //Notice to the user if they can not get manga data
    private void updateMangaData(MangaData data) {
        // A null manga leaves the screen with nothing to show, so it closes the same way as for a
        // missing id.
        if (data == null) {
            ToastUtils.showSystemIssueToast(DownloadChapterActivity.this);
            finishAndRemoveTask();
        } else {
            mActivityDownloadChapterBinding.headerDownloadChapterTv.setText(data.getTitle());
        }
    }

    //Update chapters data
    private void updateChapterData(List<ChapterData> data) {
        // Null is handled as a failed load.
        if (data == null) {
            ToastUtils.showSystemIssueToast(DownloadChapterActivity.this);

            //Allow the retry button to load again
            mIsLoadingChapter = false;

            // After a failed reload, a list already on screen stays visible. The error area with
            // its retry button appears only when nothing was shown yet.
            if (mDownloadChapterAdapter.getItemCount() == 0) {
                showNetworkIssueArea();
            }
        } else {
            // An empty list clears the adapter and shows the no-chapter notice with the retry
            // button hidden.
            if (data.size() == 0) {
                mDownloadChapterAdapter.clearAllData();
                showNoDataArea();
            } else {
                if (mDownloadChapterAdapter == null) {
                    mDownloadChapterAdapter = new DownloadChapterAdapter(DownloadChapterActivity.this);
                    mActivityDownloadChapterBinding.dataList.setAdapter(mDownloadChapterAdapter);
                }

                // The chapter count shown equals the size of the received list.
                mActivityDownloadChapterBinding.totalChapterInfoTv.setText(data.size() + "");
                mDownloadChapterAdapter.setData(data);
                showDataArea();
                // The selection count restarts at 0 for the new list. The listeners below are
                // registered again on every non-empty list, and each set call replaces the earlier
                // listener.
                totalSelect = 0;

                mIsLoadingChapter = false;

                setForSearch();
                setForClick();
                setForNumberSelected();
            }
        }
    }

    private void setForClick() {
        mActivityDownloadChapterBinding.optionDownload.setOnClickListener(v -> {
            startActionDownload();
        });
    }

    private void setForNumberSelected() {
        // With totalSelect 3 the label reads the unselect string, then 3, then the plural unit.
        // With 1 it uses the singular unit, and at 0 it shows the select string with 0.
        if (totalSelect > 0) {
            mActivityDownloadChapterBinding.optionUnselectAllImg.setImageDrawable(getDrawable(R.drawable.ic_cancel_red));
            mActivityDownloadChapterBinding.optionUnselectAllTv.setText(getString(R.string.download_chapter_unselect) + " " + totalSelect + " "
                    + (totalSelect > 1 ? getString(R.string.download_chapter_unit_many) : getString(R.string.download_chapter_unit)));
        } else {
            mActivityDownloadChapterBinding.optionUnselectAllImg.setImageDrawable(getDrawable(R.drawable.ic_uncheck));
            mActivityDownloadChapterBinding.optionUnselectAllTv.setText(getString(R.string.download_chapter_select) + " 0 " + getString(R.string.download_chapter_unit));
        }

        // A tap clears the adapter's choices only when something is chosen. totalSelect itself is
        // not reset here.
        mActivityDownloadChapterBinding.optionUnselectAll.setOnClickListener(v -> {
            if (totalSelect > 0) {
                mDownloadChapterAdapter.resetChosenList();
            }
        });
    }

    //Setup search by keyboard action and search button
    private void setForSearch() {
        final EditText searchChapterEdt = mActivityDownloadChapterBinding.searchChapterEdt;
        final LinearLayout searchChapterBtn = mActivityDownloadChapterBinding.searchChapterBtn;

        // The keyboard's search action and the search button run the same steps: trim the text,
        // hide the keyboard, and search only if any text is left. Returning true marks the search
        // action as handled; other actions return false.
        searchChapterEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = searchChapterEdt.getText().toString().trim();

                CommonUtils.hideKeyboard(searchChapterEdt);

                if (keyWord.length() > 0) {
                    startActionSearch(keyWord);
                }

                return true;
            }

            return false;
        });

        searchChapterBtn.setOnClickListener(v -> {
            String keyWord = searchChapterEdt.getText().toString().trim();

            CommonUtils.hideKeyboard(searchChapterEdt);

            if (keyWord.length() > 0) {
                startActionSearch(keyWord);
            }
        });
    }

    //Search for the word user entered
    private void startActionSearch(String keyWord) {
        // The view model maps the keyword to a list position, and -1 means no match.
        int position = mDownloadChapterViewModel.getPositionForKeyword(keyWord);

        if (position != -1) {
            // The scroll is posted to the list's message queue, so it runs after the current
            // callback instead of inside it.
            mActivityDownloadChapterBinding.dataList.post(() -> {
                mActivityDownloadChapterBinding.dataList.fling(0, 0);
                mActivityDownloadChapterBinding.dataList.scrollToPosition(position);
            });
        } else {
            ToastUtils.showMessageShort(DownloadChapterActivity.this, getString(R.string.download_chapter_can_not_find));
        }
    }

    //Method to show loading to user
    private void showLoadingArea() {
        // Each show method sets the visibility of the list, the notice and the loading areas.
        // Loading shows only the loading area.
        mActivityDownloadChapterBinding.dataListArea.setVisibility(View.GONE);
        mActivityDownloadChapterBinding.noDataErrorArea.setVisibility(View.GONE);
        mActivityDownloadChapterBinding.loadingArea.setVisibility(View.VISIBLE);
    }

    //Notice user if there is no data
    private void showNoDataArea() {
        mActivityDownloadChapterBinding.noDataErrorTv.setText(getString(R.string.no_chapter));
        mActivityDownloadChapterBinding.noDataErrorBtn.setVisibility(View.GONE);
        mActivityDownloadChapterBinding.dataListArea.setVisibility(View.GONE);
        mActivityDownloadChapterBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mActivityDownloadChapterBinding.loadingArea.setVisibility(View.GONE);
    }

    //Notice user if the system has any issue
    private void showNetworkIssueArea() {
        mActivityDownloadChapterBinding.noDataErrorTv.setText(getString(R.string.error_get_chapter));
        mActivityDownloadChapterBinding.noDataErrorBtn.setVisibility(View.VISIBLE);
        // The retry button runs the load again. updateChapterData cleared mIsLoadingChapter on
        // failure so this call is not ignored.
        mActivityDownloadChapterBinding.noDataErrorBtn.setOnClickListener(v -> {
            startGetChapterData();
        });

        mActivityDownloadChapterBinding.dataListArea.setVisibility(View.GONE);
        mActivityDownloadChapterBinding.noDataErrorArea.setVisibility(View.VISIBLE);
        mActivityDownloadChapterBinding.loadingArea.setVisibility(View.GONE);
    }

    //Method to show data to user
    private void showDataArea() {
        mActivityDownloadChapterBinding.dataListArea.setVisibility(View.VISIBLE);
        mActivityDownloadChapterBinding.noDataErrorArea.setVisibility(View.GONE);
        mActivityDownloadChapterBinding.loadingArea.setVisibility(View.GONE);
    }

    @Override
    public void changeDownloadManga(int selected) {
        // selected is added as a delta. With 2 chosen, a report of -1 leaves 1, and the label is
        // redrawn.
        totalSelect += selected;
        setForNumberSelected();
    }

    @Override
    public void showWarningMaxNumberReached() {
        // The limit in the message is DataConstants.MAX_NUMBER_CHAPTER_DOWNLOAD_ONCE, placed
        // between two string parts.
        ToastUtils.showMessageShort(DownloadChapterActivity.this,
                getString(R.string.download_chapter_max_item_reached_1) + " " + DataConstants.MAX_NUMBER_CHAPTER_DOWNLOAD_ONCE + " " + getString(R.string.download_chapter_max_item_reached_2));
    }

    @Override
    public void clearDownloadedChapter(int position) {
        // Deletion takes two steps. First a confirm dialog, then a progress dialog that cannot be
        // cancelled, stored in mClearDownloadedMangaDialog, which the delete-result observer later
        // turns into a success or error notice.
        SweetAlertDialog dialogConfirm = DialogFactory.getDialogConfirm(DownloadChapterActivity.this,
                getString(R.string.confirm_delete_downloaded_chapter));

        dialogConfirm.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            mDownloadChapterViewModel.clearDownloadedChapter(position);

            mClearDownloadedMangaDialog = DialogFactory.getDialogProgress(DownloadChapterActivity.this, getString(R.string.deleting_text));
            mClearDownloadedMangaDialog.showCancelButton(false);
            mClearDownloadedMangaDialog.setCancelable(false);
            mClearDownloadedMangaDialog.setCanceledOnTouchOutside(false);

            mClearDownloadedMangaDialog.show();
        });
        dialogConfirm.setCancelClickListener(SweetAlertDialog::dismiss);
        dialogConfirm.show();
    }

    private void startActionDownload() {
        // A download needs at least one chosen chapter.
        if (totalSelect == 0) {
            ToastUtils.showMessageShort(DownloadChapterActivity.this, getString(R.string.download_chapter_please_select_chapter));
            return;
        }

        confirmBeforeDownload();
    }

    private void confirmBeforeDownload() {
        // Start of the download chain. Each step calls the next only when its check passes or the
        // user confirms.
        mDownloadNoticeDialog = DialogFactory.getDialogConfirm(DownloadChapterActivity.this, getString(R.string.download_warning));
        mDownloadNoticeDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            checkPermissionBeforeDownload();
        });
        mDownloadNoticeDialog.show();
        mDownloadNoticeDialog.setCancelClickListener(SweetAlertDialog::dismiss);
    }

    private void checkPermissionBeforeDownload() {
        // The permission dialog appears only when neither storage permission is held. Holding
        // either one goes straight to the readable check.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mRequestPermissionDialog = DialogFactory.getDialogRequestSomething(DownloadChapterActivity.this,
                    getString(R.string.title_need_permission), getString(R.string.need_permission_to_download));
            mRequestPermissionDialog.setConfirmClickListener(sDialog -> {
                // The outcome arrives in onRequestPermissionsResult under
                // REQUEST_EXTERNAL_PERMISSION_FOR_DOWNLOAD_CODE.
                requestPermissionsSafely(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_PERMISSION_FOR_DOWNLOAD_CODE);
            });
            mRequestPermissionDialog.setCancelClickListener(sDialog -> {
                // Declining turns the same dialog into an error notice with a single confirm
                // button instead of closing it.
                sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText(getString(R.string.title_need_permission_fail));
                sDialog.setContentText(getString(R.string.couldnt_download_manga_now));
                sDialog.setConfirmClickListener(SweetAlertDialog::dismiss);
                sDialog.showCancelButton(false);
                sDialog.setConfirmText(getString(R.string.confirm_text));
            });

            mRequestPermissionDialog.show();
        } else {
            checkReadStatusBefore();
        }
    }

    private void checkReadStatusBefore() {
        // A book the view model reports as not readable is not downloaded. The chain ends with an
        // error dialog.
        if (mDownloadChapterViewModel.getReadableStatus()) {
            checkNetworkBeforeDownload();
        } else {
            DialogFactory.getDialogError(DownloadChapterActivity.this, getString(R.string.can_not_read_this_book))
                    .setConfirmClickListener(SweetAlertDialog::cancel)
                    .showCancelButton(false)
                    .show();
        }
    }

    private void checkNetworkBeforeDownload() {
        // Without a connection the chain stops with an error dialog.
        if (NetworkUtils.isNetworkConnected(DownloadChapterActivity.this)) {
            checkUserUse3G();
        } else {
            DialogFactory.getDialogError(DownloadChapterActivity.this, getString(R.string.can_not_connect_to_network_text))
                    .setConfirmClickListener(SweetAlertDialog::dismiss)
                    .showCancelButton(false)
                    .show();
        }
    }

    private void checkUserUse3G() {
        //Status 2 means the user is on mobile data
        if (NetworkUtils.getNetworkStatus(DownloadChapterActivity.this) == 2) {
            SweetAlertDialog dialogConfirm = DialogFactory.getDialogConfirm(DownloadChapterActivity.this,
                    getString(R.string.download_manga_need_use_3g));

            dialogConfirm.show();
            dialogConfirm.setCancelClickListener(SweetAlertDialog::dismiss);
            dialogConfirm.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                showAdsBeforeDownload();
            });
        } else {
            showAdsBeforeDownload();
        }
    }

    private void showAdsBeforeDownload() {
        // An ad is shown only when it is loaded and still valid. Otherwise a reload starts, unless
        // one is already running. The download starts right after in every case and does not wait
        // for the ad.
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded() && !mInterstitialAd.isAdInvalidated()) {
            mInterstitialAd.show();
        } else if (!mIsAdsLoading) {
            reloadAds();
        }

        startDownloadMangaChapter();
    }

    private void startDownloadMangaChapter() {
        // The chosen flags are read from the adapter at this moment, and the view model downloads
        // from this snapshot.
        mChosenList = mDownloadChapterAdapter.getChosenList();

        mDownloadProgressDialog = DialogFactory.getDialogProgress(DownloadChapterActivity.this, getString(R.string.downloading_text));
        mDownloadProgressDialog.setCancelText(getString(R.string.cancel_text));
        // Cancel does not close the dialog. It relabels the cancel button, asks the view model to
        // stop, and shows a long warning toast.
        mDownloadProgressDialog.setCancelClickListener(sDialog -> {
            mDownloadProgressDialog.setCancelText(getString(R.string.cancelling_text));
            mDownloadChapterViewModel.stopDownloadChapter();
            ToastUtils.showMessageLong(DownloadChapterActivity.this, getString(R.string.warning_about_cancel_download));
        });
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        mDownloadProgressDialog.show();

        mDownloadChapterViewModel.startDownloadListChapter(mChosenList);
    }

    @Override
    public void updateCurrentChapterTitle(ChapterData data) {
        // The title changes only while the progress dialog is on screen, so a report that arrives
        // after it was dismissed is dropped.
        if (mDownloadProgressDialog != null && mDownloadProgressDialog.isShowing()) {
            mDownloadProgressDialog.setTitle(getString(R.string.downloading_text)
                    + ": "
                    + getString(R.string.download_chapter_unit)
                    + " "
                    + CommonUtils.getValidTitleName(data));
        }
    }

    @Override
    public void updateCurrentChapterProgress(int element, int index, int size, int percent) {
        // element selects the phase: fetching the image list, or downloading one page. Other
        // values leave the text unchanged. index is zero-based, so index 4 with size 20 reads as
        // page 5 of 20. The dialog is used without a null check, so a download must have started.
        if (element == DownloadChapterViewModel.STATUS_DOWNLOADING_IMAGE_LIST) {
            mDownloadProgressDialog.setContentText(getString(R.string.download_list_image_chapter_text));
        } else if (element == DownloadChapterViewModel.STATUS_DOWNLOADING_IMAGE_INDEX) {
            mDownloadProgressDialog.setContentText(getString(R.string.download_image_index_of_chapter_text)
                    + " "
                    + CommonUtils.getValidPage(index + 1)
                    + " /"
                    + CommonUtils.getValidPage(size)
                    + " ("
                    + CommonUtils.getValidPercentage(percent)
                    + ")");
        }
    }

    @Override
    public void showResultDownload(List<ChapterData> success, List<ChapterData> failed) {
        // The adapter learns which chapters succeeded before the dialog changes. Any success gives
        // the success notice, even when some chapters failed. For 3 successes the text reads the
        // download string, 3, the plural unit, then the chapter names.
        mDownloadChapterAdapter.setSuccessDownload(success);

        if (success.size() > 0) {
            mDownloadProgressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            mDownloadProgressDialog.setTitleText(getString(R.string.download_success_text));
            mDownloadProgressDialog.setContentText(getString(R.string.download_text)
                    + " "
                    + success.size()
                    + " "
                    + (success.size() > 1 ? getString(R.string.download_chapter_unit_many) : getString(R.string.download_chapter_unit))
                    + ":\n"
                    + "\n"
                    + CommonUtils.getListChapterName(success));
            mDownloadProgressDialog.showCancelButton(false);
            mDownloadProgressDialog.setConfirmText(getString(R.string.confirm_text));
            mDownloadProgressDialog.setConfirmClickListener(SweetAlertDialog::dismiss);
        } else {
            mDownloadProgressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            mDownloadProgressDialog.setTitleText(getString(R.string.download_fail_title));
            mDownloadProgressDialog.setContentText(getString(R.string.download_fail_content));
            mDownloadProgressDialog.showCancelButton(false);
            mDownloadProgressDialog.setConfirmText(getString(R.string.confirm_text));
            mDownloadProgressDialog.setConfirmClickListener(SweetAlertDialog::dismiss);
        }
    }

    @Override
    public void onFragmentDetached(String tag) {
    }
}
