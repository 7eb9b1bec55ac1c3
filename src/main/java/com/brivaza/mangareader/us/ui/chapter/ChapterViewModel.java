/*
 * Loads one chapter for the reader screen and exposes the chapter, its ordered page list and the
 * following chapter through LiveData. After setChapterId, startSeeding reads the chapter record.
 * Pages come from local storage when the stored count matches the chapter's page number; otherwise
 * they come from the server, are sorted by number and are saved locally. Each successful load also
 * records the chapter as the manga's latest one read. Every request runs on the io scheduler,
 * delivers on the ui scheduler and is held in the composite disposable, and each failure of the
 * loading chain ends by posting null to the chapter LiveData.
 */
package com.brivaza.mangareader.us.ui.chapter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.DateTimeUtils;
import com.brivaza.mangareader.us.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChapterViewModel extends BaseViewModel<ChapterNavigator> {

    private final String TAG = "ChapterViewModel";
    /**
     * Orders pages by ascending number, so numbers 3, 1, 2 become 1, 2, 3; Integer.compare avoids
     * the overflow that subtracting two ints could cause.
     */
    private Comparator<ImageData> sortByNumber = (imageA, imageB) -> Integer.compare(imageA.getNumber(), imageB.getNumber());

    /**
     * Replaced by whichever source delivers the pages, either the database list or the server
     * response list.
     */
    private List<ImageData> mPageList;
    /**
     * Null until the chapter lookup succeeds, and getNextChapter, saveLatestPage, resetLatestPage
     * and the page loaders all dereference it, so they must only run after loading has reached
     * this point.
     */
    private ChapterData mChapterData;
    private String mChapterId;

    /**
     * Receives the chapter only after its pages are also available, or null when any step of
     * loading fails, so observers can treat null as the error signal.
     */
    private MutableLiveData<ChapterData> mChapterLiveData;

    private MutableLiveData<List<ImageData>> mPageListLiveData;

    /**
     * Receives the chapter that follows the current one, or null when there is none or the lookup
     * fails.
     */
    private MutableLiveData<ChapterData> mNextChapterLiveData;

    public ChapterViewModel(Application application) {
        super(application);
        mChapterLiveData = new MutableLiveData<>();
        mPageList = new ArrayList<>();
        mPageListLiveData = new MutableLiveData<>();
        mNextChapterLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ChapterData> getChapterLiveData() {
        return mChapterLiveData;
    }

    public MutableLiveData<List<ImageData>> getPageListLiveData() {
        return mPageListLiveData;
    }

    public MutableLiveData<ChapterData> getNextChapterLiveData() {
        return mNextChapterLiveData;
    }

    /**
     * Returns null until getChapterDataFromDatabase has accepted a record.
     */
    public ChapterData getChapter() {
        return mChapterData;
    }

    /**
     * Must be called before startSeeding, because the id is both the lookup key and the value the
     * returned record is checked against.
     */
    public void setChapterId(String chapterId) {
        mChapterId = chapterId;
    }

    /**
     * Starts the chain of chapter lookup, then page lookup or download, which ends by posting to
     * the chapter and page LiveData.
     */
    public void startSeeding(){
        getChapterDataFromDatabase();
    }

    public void setReadMode(int readMode) {
        getDataManager().setReadMode(readMode);
    }

    public void setBrightness(int brightness) {
        getDataManager().setBrightness(brightness);
    }

    public int getDefaultReadMode() {
        return getDataManager().getReadMode();
    }

    public boolean getFirstTimeSeeOptionDone() {
        // Converts the stored marker into a boolean by comparing it with the "done" constant, so
        // any other stored value reads as not done.
        return getDataManager().getFirstTimeSeeOptionDone() == DataConstants.FIRST_TIME_SEE_OPTION_DONE;
    }

    public void setFirstTimeSeeOptionDone() {
        getDataManager().setFirstTimeSeeOptionDone();
    }

    public int getDefaultBrightness() {
        return getDataManager().getBrightness();
    }

    private void getChapterDataFromDatabase() {
        LogUtils.printErrorLog(TAG,"TAG - CHAPTER getChapterDataFromDatabase " + mChapterId);
        getCompositeDisposable().add(getDataManager().getChapterData(mChapterId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(chapterData -> {
                    // A missing record or one whose id differs from the requested id is treated as
                    // not found.
                    if(chapterData == null || !chapterData.getId().equals(mChapterId)) {
                        mChapterLiveData.postValue(null);
                        LogUtils.printErrorLog(TAG,"TAG - CHAPTER getChapterDataFromDatabase error not found");
                    } else {
                        mChapterData = chapterData;
                        // A page count of zero means no page list is known locally, so the server
                        // is asked directly instead of querying image rows first.
                        if(mChapterData.getNumberPage() != 0) {
                            getPageListFromDatabase();   //This method will set PageList into MutableLiveData and end of Seeding
                        } else {
                            downloadPageListFromServer();
                        }

                        LogUtils.printErrorLog(TAG,"TAG - CHAPTER getChapterDataFromDatabase success");
                    }
                }, throwable -> {
                    mChapterLiveData.postValue(null);
                    LogUtils.printErrorLog(TAG,"TAG - CHAPTER getChapterDataFromDatabase error " + throwable.getMessage());
                }));
    }

    private void getPageListFromDatabase() {
        LogUtils.printErrorLog(TAG,"TAG - CHAPTER getPageListFromDatabase " + mChapterId);
        getCompositeDisposable().add(getDataManager().getListImageOfChapter(mChapterId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(pageList -> {
                    LogUtils.printStepLog(TAG,"TAG - CHAPTER " + pageList.size() + " - " + mChapterData.getNumberPage());

                    // The cached pages are used only if their count equals the chapter's page
                    // number; for example, a count of 18 rows against a page number of 20 triggers
                    // a full re-download.
                    if(pageList.size() == mChapterData.getNumberPage()) {
                        mPageList = pageList;
                        mChapterLiveData.postValue(mChapterData);
                        mPageListLiveData.postValue(mPageList);

                        setChapterRead();

                        LogUtils.printStepLog(TAG,"TAG - CHAPTER getPageListFromDatabase success");
                    } else {
                        downloadPageListFromServer();
                        LogUtils.printErrorLog(TAG,"TAG - CHAPTER getPageListFromDatabase error not found");
                    }
                }, throwable -> {
                    // A database error falls back to the server rather than failing the chapter.
                    downloadPageListFromServer();
                    LogUtils.printErrorLog(TAG,"TAG - CHAPTER getPageListFromDatabase error " + throwable.getMessage());
                }));
    }

    private void downloadPageListFromServer() {
        LogUtils.printStepLog(TAG,"TAG - CHAPTER start download images of chapter from server: " + mChapterData.getId());
        getCompositeDisposable().add(getDataManager().downloadImagesOfChapterFromServer(mChapterData.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(imageResponse -> {
                    mPageList = imageResponse.getData();
                    if (mPageList.size() > 0) {
                        // Sorting happens in place on the response list before it is posted, so
                        // observers always receive pages in number order.
                        Collections.sort(mPageList, sortByNumber);
                        mChapterLiveData.postValue(mChapterData);
                        mPageListLiveData.postValue(mPageList);

                        setChapterRead();

                        // Saving runs after the LiveData are posted, so display does not wait on
                        // the database write, and its outcome is only logged.
                        saveListPageToDatabase(mPageList);

                        LogUtils.printStepLog(TAG,"TAG - CHAPTER success download images of chapter from server: " + mPageList.size());
                    } else {
                        // An empty server list counts as a failure, so an empty page list is never
                        // posted.
                        mChapterLiveData.postValue(null);
                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER fail download images of chapter from server");
                    }
                }, throwable -> {
                    mChapterLiveData.postValue(null);
                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER fail download images of chapter from server");
                }));
    }

    private void saveListPageToDatabase(List<ImageData> imageList) {
        LogUtils.printStepLog(TAG,"TAG - CHAPTER saveListPageToDatabase");

        getCompositeDisposable().add(getDataManager().saveListImageChapter(imageList)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if(b) {
                        LogUtils.printStepLog(TAG,"TAG - CHAPTER save images of chapter to database success");
                    } else {
                        LogUtils.printErrorLog(TAG,"TAG - CHAPTER save images of chapter to database fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG,"TAG - CHAPTER save images of chapter to database fail", throwable.getMessage());
                }));
    }

    /**
     * Stores the manga id, chapter id and chapter number as the latest chapter read; both success
     * and error results are ignored.
     */
    private void setChapterRead() {
        getCompositeDisposable().add(getDataManager().setLatestChapterReading(mChapterData.getMangaId(),
                mChapterData.getId(),
                mChapterData.getNumber())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {

                }, throwable -> {

                }));
    }

    /**
     * Looks up the chapter after the current chapter number within the same manga; a null result
     * and an error both post null, so an observer must handle null as "no next chapter".
     */
    public void getNextChapter() {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER getNextChapter start");
        getCompositeDisposable().add(getDataManager().getNextChapter(mChapterData.getNumber(), mChapterData.getMangaId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(data -> {
                    if(data != null){
                        LogUtils.printStepLog(TAG, "TAG - CHAPTER getNextChapter success");
                        mNextChapterLiveData.postValue(data);
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER getNextChapter fail");
                        mNextChapterLiveData.postValue(null);
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER getNextChapter fail",  throwable.getMessage());
                    mNextChapterLiveData.postValue(null);
                }));
    }

    public void saveLatestPage(int latestPage) {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER saveLatestPage latestPage = " + latestPage);

        // The in-memory chapter is changed before the save, so getChapter reflects the new page
        // and time even if persisting later fails.
        mChapterData.setLastPageRead(latestPage);
        mChapterData.setLastTimeRead(DateTimeUtils.getCurrentDateTimeUnix());

        // The whole chapter record is written back, not just the page fields.
        getCompositeDisposable().add(getDataManager().saveChapterFromLocal(mChapterData)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if(b) {
                        LogUtils.printStepLog(TAG, "TAG - CHAPTER saveLatestPage success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER saveLatestPage fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER saveLatestPage fail", throwable.getMessage());
                }));
    }

    public void resetLatestPage() {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER resetLatestPage");

        // -1 marks that no page has been read
        mChapterData.setLastPageRead(-1);

        // Unlike saveLatestPage, this leaves the last read time unchanged and persists only the
        // reset page marker along with the rest of the record.
        getCompositeDisposable().add(getDataManager().saveChapterFromLocal(mChapterData)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(b -> {
                    if(b) {
                        LogUtils.printStepLog(TAG, "TAG - CHAPTER resetLatestPage success");
                    } else {
                        LogUtils.printErrorLog(TAG, "TAG - CHAPTER resetLatestPage fail");
                    }
                }, throwable -> {
                    LogUtils.printErrorLog(TAG, "TAG - CHAPTER resetLatestPage fail", throwable.getMessage());
                }));
    }
}
