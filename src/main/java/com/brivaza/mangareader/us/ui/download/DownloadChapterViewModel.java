/*
 * Loads a manga and its chapters from the local database, sorts the chapters by number and
 * downloads the images of the chapters the user picks, one chapter and one image at a time. The
 * download is a chain of callbacks. startDownloadChapter picks the next chosen chapter, and
 * startDownloadImagesOfChapter fetches that chapter's image list from the server.
 * startDownloadAllImage then walks the list, skipping files already on disk, and
 * startDownloadImage fetches and writes each missing image; each completion calls back into the
 * chain. Cursor fields carry the current chapter, image index, image list and target file between
 * these steps, and a stop flag checked at each step ends the chain with a success/fail report to
 * the navigator. Clearing a downloaded chapter deletes its image files and resets its download
 * status.
 */
package com.brivaza.mangareader.us.ui.download;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.remote.ApiEndPoint;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;
import com.brivaza.mangareader.us.utils.image.ImageUtils;
import com.brivaza.mangareader.us.utils.image.PictureDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DownloadChapterViewModel extends BaseViewModel<DownloadChapterNavigator> {


    /**
     * Passed as the first argument of updateCurrentChapterProgress. It is -2 while the chapter's
     * image list is being fetched (index, total and percent are then all 0) and -1 while
     * individual images download.
     */
    public static final int STATUS_DOWNLOADING_IMAGE_LIST = -2;

    public static final int STATUS_DOWNLOADING_IMAGE_INDEX = -1;

    private static final String TAG = "DownloadChapterViewModel";


    private String mMangaId;

    private MutableLiveData<MangaData> mMangaDataLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> mDeleteResultLiveData = new MutableLiveData<>();

    /**
     * Holds chapters sorted by number once loaded and stays empty until then. Positions given to
     * startDownloadListChapter, getPositionForKeyword and clearDownloadedChapter all index into
     * this list.
     */
    private List<ChapterData> mListChapterData = new ArrayList<>();
    private MutableLiveData<List<ChapterData>> mListChapterDataLiveData = new MutableLiveData<>();

    private PictureDownloader mPictureDownloader;

    /**
     * Cursors of the running download: which chosen chapter, and which image within its list.
     * startDownloadListChapter resets the chapter index and each fetched image list resets the
     * image index.
     */
    private int mCurrentDownloadChapterIndex = 0;
    private int mCurrentDownloadImageIndex = 0;

    private List<ChapterData> mChosenChapter;
    private ChapterData mCurrentDownloadChapter;
    private List<ImageData> mCurrentDownloadImagesList;
    private ImageData mCurrentDownloadImageData;

    private File mCurrentDownloadImageFile;
    /**
     * Set by stopDownloadChapter and cleared by startDownloadListChapter. Each step of the
     * download chain checks it first and, when set, reports the results so far instead of
     * continuing.
     */
    private boolean mStoppedDownload = false;

    /**
     * Recreated on every startDownloadListChapter and handed to the navigator when the chain ends;
     * each chosen chapter lands in exactly one of them unless the run is stopped first.
     */
    private List<ChapterData> mListDownloadSuccess;
    private List<ChapterData> mListDownloadFail;
    private MangaData mMangaData;

    public DownloadChapterViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<MangaData> getMangaDataLiveData() {
        return mMangaDataLiveData;
    }

    public MutableLiveData<Integer> getDeleteResultLiveData() {
        return mDeleteResultLiveData;
    }

    public MutableLiveData<List<ChapterData>> getListChapterDataLiveData() {
        return mListChapterDataLiveData;
    }

    public void setMangaId(String mangaId) {
        this.mMangaId = mangaId;
    }

    /**
     * setMangaId must be called first, since both database queries use mMangaId. Chapters are
     * loaded only after the manga loads successfully.
     */
    public void startSeeding() {
        getMangaDetailFromDatabase();
    }

    public boolean getReadableStatus() {
        return getDataManager().getReadStatus();
    }

    private void getMangaDetailFromDatabase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA  getMangaDetail " + mMangaId);
        getCompositeDisposable().add(
                getDataManager().getMangaData(mMangaId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(mangaData -> {
                                    // A null manga posts null and stops here, so the chapter list
                                    // is never loaded.
                                    if (mangaData != null) {
                                        LogUtils.printStepLog(TAG, "TAG - MANGA success load manga from database " + mangaData.getLastReadMangaTime() + mangaData.getLastReadChapterNumber());
                                        this.mMangaData = mangaData;
                                        mMangaDataLiveData.postValue(mangaData);
                                        getChapterDetailFromDatabase();
                                    } else {
                                        LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading manga from database: null");
                                        mMangaDataLiveData.postValue(null);
                                    }
                                }
                                , throwable -> {
                                    LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading manga from database: ", throwable.getMessage());
                                    mMangaDataLiveData.postValue(null);
                                })
        );
    }

    private void getChapterDetailFromDatabase() {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER  getChapterDetailFromDatabase");
        getCompositeDisposable().add(
                getDataManager().getListChapter(mMangaId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                chapterDataList -> {
                                    // Both an empty result and an error post null rather than an
                                    // empty list, leaving mListChapterData as it was.
                                    if (chapterDataList != null && chapterDataList.size() > 0) {
                                        LogUtils.printStepLog(TAG, "TAG - CHAPTER success load chapter from database");
                                        handleChapterData(chapterDataList);
                                    } else {
                                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER fail loading chapter from database: null");
                                        mListChapterDataLiveData.postValue(null);
                                    }
                                }, throwable -> {
                                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER fail loading chapter from database: ", throwable.getMessage());
                                    mListChapterDataLiveData.postValue(null);
                                })
        );
    }

    private void handleChapterData(List<ChapterData> chapterDataList) {
        if (chapterDataList.size() == 0) {
            mListChapterDataLiveData.postValue(new ArrayList<>());
            return;
        }
        // The loaded list is kept and sorted in place, so later positions refer to this sorted
        // order.
        this.mListChapterData = chapterDataList;
        // Float.compare sorts numerically, so numbers 10, 1.5 and 2 become 1.5, 2, 10 rather than
        // string order.
        Collections.sort(this.mListChapterData, sortByNumber);
        mListChapterDataLiveData.postValue(this.mListChapterData);
    }

    /**
     * Returns the index in the sorted chapter list whose number equals the parsed keyword exactly,
     * or -1. A keyword that is not a number also gives -1.
     */
    public int getPositionForKeyword(String keyword) {
        float number;
        try {
            number = Float.parseFloat(keyword);
        } catch (NumberFormatException e) {
            return -1;
        }
        int position = 0;
        for (ChapterData item : mListChapterData) {
            // Exact float equality: keyword "2" or "2.0" matches a chapter numbered 2.0, but
            // "2.05" matches nothing when the nearest chapter is 2.1.
            if (item.getNumber() == number) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * checkedChapters is read by position against the sorted mListChapterData, so it must be no
     * longer than that list. For example [false, true, true] picks the chapters at positions 1 and
     * 2.
     */
    public void startDownloadListChapter(List<Boolean> checkedChapters) {
        mChosenChapter = new ArrayList<>();
        for (int i = 0; i < checkedChapters.size(); i++) {
            if (checkedChapters.get(i)) {
                mChosenChapter.add(mListChapterData.get(i));
            }
        }
        mListDownloadSuccess = new ArrayList<>();
        mListDownloadFail = new ArrayList<>();
        // The index and stop flag are reset so a new run starts from the first chosen chapter even
        // after an earlier stopped run.
        mCurrentDownloadChapterIndex = 0;
        mStoppedDownload = false;
        startDownloadChapter();
    }


    private void startDownloadChapter() {
        if (mStoppedDownload) {
            getNavigator().showResultDownload(mListDownloadSuccess, mListDownloadFail);
            return;
        }
        // Ends the chain after the last chosen chapter. With nothing checked, the result is
        // reported immediately with both lists empty.
        if (mCurrentDownloadChapterIndex == mChosenChapter.size()) {
            getNavigator().showResultDownload(mListDownloadSuccess, mListDownloadFail);
            return;
        }
        mCurrentDownloadChapter = mChosenChapter.get(mCurrentDownloadChapterIndex);

        // The navigator shows the chapter title before its image list is requested.
        getNavigator().updateCurrentChapterTitle(mCurrentDownloadChapter);
        startDownloadImagesOfChapter();
    }

    private void startDownloadImagesOfChapter() {
        if (mStoppedDownload) {
            getNavigator().showResultDownload(mListDownloadSuccess, mListDownloadFail);
            return;
        }
        // Shows the list-fetching state, with index, total and percent at 0, until the server
        // replies.
        getNavigator().updateCurrentChapterProgress(STATUS_DOWNLOADING_IMAGE_LIST, 0, 0, 0);
        LogUtils.printStepLog(TAG, "TAG - CHAPTER start download images of chapter from server: " + mCurrentDownloadChapter.getId());
        getCompositeDisposable().add(
                getDataManager().downloadImagesOfChapterFromServer(mCurrentDownloadChapter.getId())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(listResponse -> {
                                    mCurrentDownloadImagesList = listResponse.getData();
                                    if (mCurrentDownloadImagesList.size() > 0) {
                                        mCurrentDownloadImageIndex = 0;
                                        // Image downloading starts before the list is saved;
                                        // saveListImageToDatabase runs on its own and its outcome
                                        // does not affect the download chain.
                                        startDownloadAllImage();
                                        saveListImageToDatabase(mCurrentDownloadImagesList);
                                        LogUtils.printStepLog(TAG, "TAG - CHAPTER success download images of chapter from server: " +
                                                mCurrentDownloadImagesList.size());
                                    } else {
                                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER fail download images of chapter from server size 0");
                                        // A chapter with no images on the server counts as failed,
                                        // and the chain moves to the next chapter.
                                        failAndNextChapter();
                                    }
                                }, throwable -> {
                                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER fail download images of chapter from server");
                                    failAndNextChapter();
                                }
                        )
        );
    }

    private void startDownloadAllImage() {
        if (mStoppedDownload) {
            getNavigator().showResultDownload(mListDownloadSuccess, mListDownloadFail);
            return;
        }
        // Once every image has been handled, the chapter counts as successful. For a list of 3,
        // indexes 0 to 2 are processed and index 3 triggers success.
        if (mCurrentDownloadImageIndex == mCurrentDownloadImagesList.size()) {
            successAndNextChapter();
            return;
        }
        getNavigator().updateCurrentChapterProgress(
                STATUS_DOWNLOADING_IMAGE_INDEX,
                mCurrentDownloadImageIndex,
                mCurrentDownloadImagesList.size(),
                0
        );
        mCurrentDownloadImageData = mCurrentDownloadImagesList.get(mCurrentDownloadImageIndex);
        // The target path depends on both the chapter and the image, and existing files are
        // detected by checking this path.
        String pathAfterDownload = ImageUtils.getImageAbsolutePath(mCurrentDownloadChapter, mCurrentDownloadImageData, getApplication());
        mCurrentDownloadImageFile = new File(pathAfterDownload);
        // An image whose file already exists is reported at 100 percent and skipped without a
        // network request. This lets a chapter that was partly downloaded before resume without
        // fetching its images again.
        if (mCurrentDownloadImageFile.exists()) {
            getNavigator().updateCurrentChapterProgress(
                    STATUS_DOWNLOADING_IMAGE_INDEX,
                    mCurrentDownloadImageIndex,
                    mCurrentDownloadImagesList.size(),
                    100
            );
            mCurrentDownloadImageIndex++;
            startDownloadAllImage();
        } else {
            startDownloadImage();
        }
    }

    private void startDownloadImage() {
        if (mStoppedDownload) {
            getNavigator().showResultDownload(mListDownloadSuccess, mListDownloadFail);
            return;
        }
        // The downloader comes from getInstance and is kept in a field so stopDownloadChapter can
        // stop it. Its listener is replaced for every image, so callbacks always act on the
        // current cursor fields.
        mPictureDownloader = PictureDownloader.getInstance();
        mPictureDownloader.setPictureLoaderListener(new PictureDownloader.OnPictureLoaderListener() {
            @Override
            public void onError(PictureDownloader.ImageError error) {
                handleErrorDownloadingImage();
            }

            @Override
            public void onProgressChange(int percent) {
                handleProgressDownloadingImage(percent);
            }

            @Override
            public void onComplete(Bitmap result) {
                // The bitmap is written to the precomputed file as JPEG, and the image counts as
                // done only after the write succeeds. A write error is handled like a download
                // error.
                PictureDownloader.writeToDisk(getApplication(), mCurrentDownloadImageFile, result, new PictureDownloader.OnBitmapSaveListener() {
                    @Override
                    public void onBitmapSaved() {
                        handleSuccessDownloadingImage();
                    }

                    @Override
                    public void onBitmapSaveError(PictureDownloader.ImageError error) {
                        handleErrorDownloadingImage();
                    }
                }, Bitmap.CompressFormat.JPEG, true);
            }
        });
        mPictureDownloader.download(ApiEndPoint.getEndPointImage(mCurrentDownloadImageData), true);
    }

    private void handleErrorDownloadingImage() {
        // One failed image fails the whole chapter, and its remaining images are skipped. Files
        // already written stay on disk and are skipped on a later attempt.
        failAndNextChapter();
    }

    private void handleProgressDownloadingImage(int percent) {
        // Reports the current image's progress as -1 together with its index, the list size and
        // the percent from the downloader.
        getNavigator().updateCurrentChapterProgress(
                STATUS_DOWNLOADING_IMAGE_INDEX,
                mCurrentDownloadImageIndex,
                mCurrentDownloadImagesList.size(),
                percent
        );
    }

    private void handleSuccessDownloadingImage() {
        // Advancing the index and re-entering startDownloadAllImage continues with the next image
        // or, after the last one, finishes the chapter.
        mCurrentDownloadImageIndex++;
        startDownloadAllImage();
    }

    private void successAndNextChapter() {
        // The downloaded status is written asynchronously and not awaited; the chain moves on
        // whether or not the write succeeds.
        saveStatusDownloaded();
        mListDownloadSuccess.add(mCurrentDownloadChapter);
        mCurrentDownloadChapterIndex++;
        startDownloadChapter();
    }

    private void failAndNextChapter() {
        // Failed chapters are recorded but their download status is left unchanged.
        mListDownloadFail.add(mCurrentDownloadChapter);
        mCurrentDownloadChapterIndex++;
        startDownloadChapter();
    }

    private void saveListImageToDatabase(List<ImageData> list) {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER saveListImageToDatabase");

        getCompositeDisposable().add(
                getDataManager()
                        .saveListImageChapter(list)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(aBoolean -> {
                                    // The result is only logged; a failed save does not change the
                                    // download outcome.
                                    if (aBoolean) {
                                        LogUtils.printStepLog(TAG, "TAG - CHAPTER save images of chapter to database success");
                                    } else {
                                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER save images of chapter to database fail");
                                    }
                                }, throwable -> LogUtils.printErrorLog(TAG, "TAG - CHAPTER save images of chapter to database fail", throwable.getMessage())
                        )
        );
    }

    private void saveStatusDownloaded() {
        getCompositeDisposable().add(
                getDataManager()
                        .setDownloadStatus(mCurrentDownloadChapter.getId(), DataConstants.CHAPTER_IS_DOWNLOADED)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        LogUtils.printStepLog(TAG, "TAG - CHAPTER save chapter status to downloaded to database success");
                                    } else {
                                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER save chapter status to downloaded to database fail");
                                    }
                                }, throwable -> LogUtils.printErrorLog(TAG, "TAG - CHAPTER save chapter status to downloaded to database fail", throwable.getMessage())
                        )
        );
    }

    /**
     * Orders chapters by ascending number and is used by handleChapterData.
     */
    private Comparator<ChapterData> sortByNumber = (o1, o2) -> Float.compare(o1.getNumber(), o2.getNumber());

    public void stopDownloadChapter() {
        // Only an already created downloader is stopped; before the first image request there is
        // nothing to stop.
        if (mPictureDownloader != null) {
            mPictureDownloader.stopDownload();
        }
        // Setting the flag makes the next step of the chain that checks it report the success and
        // fail lists gathered so far.
        mStoppedDownload = true;
    }

    public void clearDownloadedChapter(int position) {
        // position indexes the sorted mListChapterData.
        ChapterData chapterData = mListChapterData.get(position);
        if (chapterData == null) return;
        // Only chapters marked as downloaded are cleared; any other status does nothing and posts
        // no result.
        if (chapterData.getDownloadStatus() == DataConstants.CHAPTER_IS_DOWNLOADED) {
            getCompositeDisposable().add(
                    getDataManager().getListImageOfChapter(chapterData.getId())
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    list -> {
                                        // The status is reset whether the stored image list has
                                        // entries, is empty or fails to load. Files are deleted
                                        // only when the list has entries.
                                        if (list.size() > 0) {
                                            ImageUtils.deleteAllImages(chapterData, list, getApplication());
                                            saveStatusNotDownloaded(position, chapterData);
                                        } else {
                                            saveStatusNotDownloaded(position, chapterData);
                                        }
                                    }, throwable -> saveStatusNotDownloaded(position, chapterData)
                            )
            );
        }
    }

    private void saveStatusNotDownloaded(int position, ChapterData chapterData) {
        getCompositeDisposable().add(
                getDataManager()
                        .setDownloadStatus(chapterData.getId(), DataConstants.CHAPTER_IS_NOT_DOWNLOADED)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                aBoolean -> {
                                    if (aBoolean) {
                                        // The cleared position is posted so observers can refresh
                                        // that row, and it is posted only when the status write
                                        // reports true.
                                        mDeleteResultLiveData.postValue(position);
                                        LogUtils.printStepLog(TAG, "TAG - CHAPTER save chapter status to not downloaded to database success");
                                        ToastUtils.showMessageDeleteSuccess(getApplication());
                                    } else {
                                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER save chapter status to not downloaded to database fail");
                                        ToastUtils.showMessageDeleteFail(getApplication());
                                    }
                                }, throwable -> {
                                    // A failed status write shows a failure message, and no
                                    // position is posted.
                                    ToastUtils.showMessageDeleteFail(getApplication());
                                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER save chapter status to not downloaded to database fail", throwable.getMessage());
                                }
                        )
        );
    }
}
