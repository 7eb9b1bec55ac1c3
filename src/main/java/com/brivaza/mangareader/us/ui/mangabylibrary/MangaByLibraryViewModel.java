/*
 * Loads one library list (favourite manga, history manga or downloaded chapters) from the data
 * manager off the UI thread, keeps the whole list in memory and hands it out one page at a time.
 * startSeeding picks the source from the type set by setTypeLibrary, which therefore has to be
 * called first. The handle methods compute the page count and post the first page through
 * LiveData, while the loadMore methods return each later page directly to the caller. The removal
 * methods save the change first, then drop the row from the in-memory list, count it in
 * mRemovedCount so later pages start earlier, and post the removed index. The manga and chapter
 * paths share the same page counters and load-more flag.
 */
package com.brivaza.mangareader.us.ui.mangabylibrary;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.ui.library.LibraryFragment;
import com.brivaza.mangareader.us.utils.LogUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The data manager, scheduler provider, composite disposable and application used throughout are
 * inherited, not declared here.
 */
public class MangaByLibraryViewModel extends BaseViewModel<MangaByLibraryNavigator> {
    private static final String TAG = "MangaByLibraryViewModel";

    /**
     * Chooses the source startSeeding loads; compared against the LibraryFragment tab constants.
     */
    private int mTypeLibrary;

    /**
     * Zero-based index of the last page handed out; reset to 0 whenever a list is loaded.
     */
    private int mCurrentPage;

    /**
     * Page count computed from the list size at load time; removals do not change it.
     */
    private int mTotalPage;

    /**
     * Rows removed from the loaded list since it was loaded. Later pages start that many items
     * earlier, so the rows that moved up onto a shown page are not skipped.
     */
    private int mRemovedCount;

    /**
     * Whole loaded manga list; pages are subList views of it and rows are removed from it by
     * index.
     */
    private List<MangaData> mListManga = new ArrayList<>();

    private MutableLiveData<List<MangaData>> mListMangaLiveData = new MutableLiveData<>();

    /**
     * Carries the index, within the full list, of a manga row that was just removed.
     */
    private MutableLiveData<Integer> mClearMangaLiveData = new MutableLiveData<>();

    private MutableLiveData<MangaData> mUpdateMangaLiveData = new MutableLiveData<>();

    /**
     * Whole loaded chapter list, paged and trimmed the same way as the manga list.
     */
    private List<ChapterData> mListChapter = new ArrayList<>();

    private MutableLiveData<List<ChapterData>> mListChapterLiveData = new MutableLiveData<>();

    /**
     * Carries the index, within the full list, of a chapter row that was just removed.
     */
    private MutableLiveData<Integer> mClearChapterLiveData = new MutableLiveData<>();

    /**
     * True while pages remain after mCurrentPage; recomputed after each page and set false on an
     * empty or failed load.
     */
    private boolean mLoadMoreAvailable;

    public MangaByLibraryViewModel(Application application) {
        super(application);
    }

    public void setTypeLibrary(int typeLibrary) {
        this.mTypeLibrary = typeLibrary;
    }

    public MutableLiveData<List<ChapterData>> getListChapterLiveData() {
        return mListChapterLiveData;
    }

    public MutableLiveData<Integer> getClearChapterLiveData() {
        return mClearChapterLiveData;
    }

    public MutableLiveData<List<MangaData>> getListMangaLiveData() {
        return mListMangaLiveData;
    }

    public MutableLiveData<Integer> getClearMangaLiveData() {
        return mClearMangaLiveData;
    }

    public boolean isLoadMoreAvailable() {
        return mLoadMoreAvailable;
    }

    public void startSeeding() {
        // Resetting here, before the asynchronous load, means nothing stale is counted as already
        // shown; the handle methods reset it again when data arrives.
        mCurrentPage = 0;
        // 0 = favourite, 1 = history, anything else = downloaded chapters
        if (mTypeLibrary == LibraryFragment.TAB_FAVOURITE || mTypeLibrary == LibraryFragment.TAB_HISTORY) {
            getListMangaLibrary();
        } else {
            getListDownloadChapter();
        }
    }

    private void getListMangaLibrary() {
        if (mTypeLibrary == LibraryFragment.TAB_FAVOURITE) {
            LogUtils.printStepLog(TAG, "TAG - MANGA getListMangaLibrary FAVOURITE");

            // The query runs on the io scheduler and results arrive on the ui scheduler, so the
            // fields and LiveData below are changed on that one thread.
            getCompositeDisposable().add(getDataManager()
                    .getListFavouriteManga()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(mangaData -> {
                        // An empty result skips the paging path: it posts an empty list and turns
                        // load more off, so loadMoreManga returns empty lists.
                        if (mangaData.size() > 0) {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA getListMangaLibrary FAVOURITE success"
                                    + " : size " + mangaData.size());
                            handleLibraryManga(mangaData);
                        } else {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA getListMangaLibrary FAVOURITE fail"
                                    + " : size 0");
                            mListMangaLiveData.postValue(new ArrayList<>());
                            mLoadMoreAvailable = false;
                        }
                    }, throwable -> {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA getListMangaLibrary FAVOURITE fail",
                                throwable.getMessage());
                        mListMangaLiveData.postValue(new ArrayList<>());
                        mLoadMoreAvailable = false;
                    }));

        } else if (mTypeLibrary == LibraryFragment.TAB_HISTORY) {
            getCompositeDisposable().add(getDataManager()
                    .getListHistoryManga()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(mangaData -> {
                        if (mangaData.size() > 0) {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA getListMangaLibrary HISTORY success"
                                    + " : size " + mangaData.size());
                            handleLibraryManga(mangaData);
                        } else {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA getListMangaLibrary HISTORY fail"
                                    + " : size 0");
                            mListMangaLiveData.postValue(new ArrayList<>());
                            mLoadMoreAvailable = false;
                        }
                    }, throwable -> {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA getListMangaLibrary HISTORY fail",
                                throwable.getMessage());
                        mListMangaLiveData.postValue(new ArrayList<>());
                        mLoadMoreAvailable = false;
                    }));
        }
    }

    private void getListDownloadChapter() {
        // Same pattern as the manga queries, but results go to the chapter list and chapter
        // LiveData.
        getCompositeDisposable().add(getDataManager()
                .getListDownloadedChapter()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(chapterData -> {
                    // With no downloaded chapters, an empty list is posted and load more is turned
                    // off.
                    if (chapterData.size() > 0) {
                        LogUtils.printStepLog(TAG, "TAG - MANGA getListDownloadChapter success"
                                + " : size " + chapterData.size());
                        handleChapterManga(chapterData);
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA getListDownloadChapter fail"
                                + " : size 0");
                        mListChapterLiveData.postValue(new ArrayList<>());
                        mLoadMoreAvailable = false;
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - MANGA getListDownloadChapter fail",
                            throwable.getMessage());
                    mListChapterLiveData.postValue(new ArrayList<>());
                    mLoadMoreAvailable = false;
                }));

    }

    // Pages hold 30 items each
    private void handleLibraryManga(List<MangaData> mangaData) {
        mListManga = mangaData;
        // Rounds the page count up; with pages of 30, 60 items give exactly 2 pages, while 61
        // items give 61 / 30 = 2 plus 1 for the leftover item, so 3.
        if (mListManga.size() % DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE == 0) {
            mTotalPage = mListManga.size() / DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE;
        } else {
            mTotalPage = (mListManga.size() / DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE) + 1;
        }
        mCurrentPage = 0;
        // A fresh list has had nothing removed from it yet, so the offset starts over.
        mRemovedCount = 0;
        postCurrentMangaPage();
    }

    private void handleChapterManga(List<ChapterData> chapterData) {
        mListChapter = chapterData;
        // Same rounded-up page count as for manga, using the manga page-size constant for chapters
        // too.
        if (mListChapter.size() % DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE == 0) {
            mTotalPage = mListChapter.size() / DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE;
        } else {
            mTotalPage = (mListChapter.size() / DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE) + 1;
        }
        mCurrentPage = 0;
        mRemovedCount = 0;
        postCurrentChapterPage();
    }

    public List<MangaData> loadMoreManga() {
        if (mLoadMoreAvailable) {
            // Only advances while a later page exists, so the page start never passes the page
            // count; past the last page an empty list comes back.
            if (mCurrentPage < mTotalPage - 1) {
                mCurrentPage = mCurrentPage + 1;
                return getForCurrentMangaPage();
            }
        }
        return new ArrayList<>();
    }

    public List<ChapterData> loadMoreChapter() {
        if (mLoadMoreAvailable) {
            // Same guard as loadMoreManga, over the chapter list.
            if (mCurrentPage < mTotalPage - 1) {
                mCurrentPage = mCurrentPage + 1;
                return getForCurrentChapterPage();
            }
        }
        return new ArrayList<>();
    }

    private void postCurrentMangaPage() {
        List<MangaData> currentPageList;
        // Takes a full page when one fits, else the tail; with pages of 30 and 45 items, page 1
        // needs index 60, which is more than 45, so it takes subList(30, 45).
        if ((mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE <= mListManga.size()) {
            currentPageList = mListManga.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE, (mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE);
        } else {
            currentPageList = mListManga.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE, mListManga.size());
        }
        // Only the first page goes out through LiveData; later pages are returned by
        // loadMoreManga.
        mListMangaLiveData.postValue(currentPageList);
        // With a single page (mTotalPage 1) this is false from the start.
        mLoadMoreAvailable = mCurrentPage < mTotalPage - 1;
    }

    private void postCurrentChapterPage() {
        List<ChapterData> currentPageList;
        // Same full-page-or-tail choice as postCurrentMangaPage, over the chapter list.
        if ((mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE <= mListChapter.size()) {
            currentPageList = mListChapter.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE, (mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE);
        } else {
            currentPageList = mListChapter.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE, mListChapter.size());
        }
        mListChapterLiveData.postValue(currentPageList);
        mLoadMoreAvailable = mCurrentPage < mTotalPage - 1;
    }

    private List<MangaData> getForCurrentMangaPage() {
        List<MangaData> currentPageList;
        // Both ends shift back by the removed count; with pages of 30 and 60 items, removing 2
        // rows from page 0 leaves 58, so page 1 becomes subList(28, 58) instead of skipping the
        // two rows that moved up.
        if ((mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount <= mListManga.size()) {
            currentPageList = mListManga.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount, (mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount);
        } else {
            currentPageList = mListManga.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount, mListManga.size());
        }
        // Updated after each page, so it turns false once the last page is returned.
        mLoadMoreAvailable = mCurrentPage < mTotalPage - 1;
        return currentPageList;
    }

    private List<ChapterData> getForCurrentChapterPage() {
        List<ChapterData> currentPageList;
        // Same shifted bounds as getForCurrentMangaPage, over the chapter list.
        if ((mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount <= mListChapter.size()) {
            currentPageList = mListChapter.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount, (mCurrentPage + 1) * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount);
        } else {
            currentPageList = mListChapter.subList(mCurrentPage * DataConstants.LIBRARY_NUMBER_MANGA_FOR_PAGE - mRemovedCount, mListChapter.size());
        }
        mLoadMoreAvailable = mCurrentPage < mTotalPage - 1;
        return currentPageList;
    }


    public void unlikeManga(int position) {
        // The position indexes the whole loaded list, not the current page; an index outside it
        // makes List.get throw.
        MangaData mangaData = mListManga.get(position);
        // Rows that are not liked are left alone, with no save and no event.
        if (mangaData.getIsLiked() == DataConstants.MANGA_IS_LIKED) {
            // The flag and like time are cleared in memory before the save, so the saved record is
            // the unliked one. A failed save puts them back, so the row can be unliked again.
            long timeLiked = mangaData.getTimeLiked();
            mangaData.setIsLiked(DataConstants.MANGA_IS_NOT_LIKED);
            mangaData.setTimeLiked(0L);
            getCompositeDisposable().add(getDataManager()
                    .saveMangaDataFromLocal(mangaData)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(isSuccess -> {
                        if (isSuccess) {
                            LogUtils.printStepLog(TAG, "TAG - MANGA save manga liked to "
                                    + mangaData.getIsLiked() + " to database success");
                            // The row leaves the list only after the save succeeds, and the shift
                            // for later pages grows by one.
                            mListManga.remove(position);
                            mRemovedCount++;
                            mClearMangaLiveData.postValue(position);
                        } else {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA save manga liked to "
                                    + mangaData.getIsLiked() + " to database fail");
                            mangaData.setIsLiked(DataConstants.MANGA_IS_LIKED);
                            mangaData.setTimeLiked(timeLiked);
                            // On failure the row stays in place and a toast reports the problem.
                            ToastUtils.showSystemIssueToast(getApplication());
                        }
                    }, throwable -> {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA save manga liked to "
                                + mangaData.getIsLiked() + " to database fail", throwable.getMessage());
                        mangaData.setIsLiked(DataConstants.MANGA_IS_LIKED);
                        mangaData.setTimeLiked(timeLiked);
                        ToastUtils.showSystemIssueToast(getApplication());
                    }));
        }
    }

    public void clearHistoryManga(int position) {
        // Indexes the full loaded list, like unlikeManga.
        MangaData mangaData = mListManga.get(position);
        // Only rows with a recorded last-read time are cleared; a zero time means there is nothing
        // to clear and nothing happens.
        if (mangaData.getLastReadMangaTime() != 0L) {
            getCompositeDisposable().add(getDataManager()
                    .clearHistoryManga(mangaData.getId())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(isSuccess -> {
                        if (isSuccess) {
                            LogUtils.printStepLog(TAG, "TAG - MANGA clear history of "
                                    + mangaData.getTitle() + " to database success");
                            // Removal and the index event follow a successful clear only; on
                            // failure only a toast is shown and the row stays.
                            mListManga.remove(position);
                            mRemovedCount++;
                            mClearMangaLiveData.postValue(position);
                        } else {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA clear history of "
                                    + mangaData.getTitle() + " to database fail");
                            ToastUtils.showSystemIssueToast(getApplication());
                        }
                    }, throwable -> {
                        LogUtils.printErrorLog(TAG, "TAG - MANGA clear history of "
                                + mangaData.getTitle() + " to database fail", throwable.getMessage());
                        ToastUtils.showSystemIssueToast(getApplication());
                    }));
        }
    }

    public void clearDownloadedChapter(int position) {
        // Indexes the full loaded chapter list.
        ChapterData chapterData = mListChapter.get(position);
        // Only rows marked as downloaded are acted on; anything else, including a null row, is
        // ignored.
        if (chapterData != null && chapterData.getDownloadStatus() == DataConstants.CHAPTER_IS_DOWNLOADED) {
            // The chapter's images are looked up first so their files can be removed before the
            // status is changed.
            getCompositeDisposable().add(getDataManager()
                    .getListImageOfChapter(chapterData.getId())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(imageChapterData -> {
                        // Files are deleted only when the chapter has stored images; with or
                        // without them, the status is then set to not downloaded.
                        if (imageChapterData.size() > 0) {
                            ImageUtils.deleteAllImages(chapterData, imageChapterData, getApplication());
                            saveStatusNotDownloaded(position, chapterData);
                        } else {
                            saveStatusNotDownloaded(position, chapterData);
                        }
                    }, throwable -> {
                        // The status is still reset if the image lookup fails, so the row can be
                        // removed even when its image records can't be read.
                        saveStatusNotDownloaded(position, chapterData);
                    }));
        }
    }

    /**
     * Saves the not-downloaded status and, only if that succeeds, removes the row at the given
     * index, grows the removal offset and posts the index; the outcome is shown as a
     * delete-success or delete-fail toast.
     */
    private void saveStatusNotDownloaded(int position, ChapterData chapterData) {
        getCompositeDisposable().add(getDataManager()
                .setDownloadStatus(chapterData.getId(), DataConstants.CHAPTER_IS_NOT_DOWNLOADED)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        // The index is the one passed to clearDownloadedChapter, used only after
                        // both asynchronous steps have finished.
                        mListChapter.remove(position);
                        mRemovedCount++;
                        mClearChapterLiveData.postValue(position);
                        ToastUtils.showMessageDeleteSuccess(getApplication());
                        LogUtils.printStepLog(TAG, "TAG - CHAPTER save chapter status to not downloaded to database success");
                    } else {
                        // A failed save leaves the row in the list, even if its image files were
                        // already deleted.
                        ToastUtils.showMessageDeleteFail(getApplication());
                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER save chapter status to not downloaded to database fail");
                    }
                }, throwable -> {
                    ToastUtils.showMessageDeleteFail(getApplication());
                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER save chapter status to not downloaded to database fail", throwable.getMessage());
                }));
    }
}
