/*
 * Drives a manga detail screen: it loads one manga record and its chapter list, exposes both
 * through LiveData, and picks a chapter to highlight. startSeeding reads the manga from the local
 * database first and goes to the server only when the record is missing or the read fails and a
 * network is available; a downloaded record is saved and then read back. Once a manga is known,
 * chapters are downloaded when online and saved, and the list shown is always the one read back
 * from the database. After the list is sorted by chapter number, the highlight is either a
 * requested scroll target or the chapter after the last one read, and reading a chapter moves it
 * forward.
 */
package com.brivaza.mangareader.us.ui.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.remote.ChapterResponse;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;
import com.brivaza.mangareader.us.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The navigator from BaseViewModel is used here only to show the toasts about switching between
 * offline and online chapter data.
 */
public class DetailViewModel extends BaseViewModel<DetailNavigator> {
    private static final String TAG = "DetailViewModel";
    /**
     * Every load keys on this id, so setMangaId must be called before startSeeding.
     */
    private String mMangaId;

    private MutableLiveData<MangaData> mMangaDataLiveData = new MutableLiveData<>();

    /**
     * Cached chapter list, sorted by number. It starts empty and is replaced only by a non-empty
     * database result in handleChapterData; searchChapter and the read methods index into it.
     */
    private List<ChapterData> mListChapterData = new ArrayList<>();
    private MutableLiveData<List<ChapterData>> mListChapterDataLiveData = new MutableLiveData<>();
    /**
     * Chapter number to highlight on the next chapter load; -1 means no request. handleChapterData
     * resets it after one use.
     */
    private float mNeedToScroll = -1;
    /**
     * Set when chapters were shown from the database because no download was tried or it failed;
     * the next successful download shows the online toast once and clears it.
     */
    private boolean mIsFromOfflineMode = false;
    /**
     * Position in mListChapterData of the scroll target or the last read chapter; briefly -1 when
     * the last read number is not in the list.
     */
    private int mLatestChapterIndex = 0;
    private MutableLiveData<ChapterData> mNextChapterMutable = new MutableLiveData<>();
    private MutableLiveData<ChapterData> mUpdateChapterMutable = new MutableLiveData<>();
    /**
     * Null until a manga load succeeds; reverseMangaLikeStatus and getChapterLastRead dereference
     * it.
     */
    private MangaData mMangaData;

    public DetailViewModel(Application application) {
        super(application);
    }

    public void setMangaId(String mangaId) {
        this.mMangaId = mangaId;
    }

    public void setNeedToScroll(float needToScroll) {
        this.mNeedToScroll = needToScroll;
    }

    public String getMangaId() {
        return mMangaId;
    }

    public MutableLiveData<MangaData> getMangaDataLiveData() {
        return mMangaDataLiveData;
    }

    /**
     * Returns the current list object; a later load assigns a new list to the field, so a
     * reference kept by the caller does not follow it.
     */
    public List<ChapterData> getListChapterData() {
        return mListChapterData;
    }

    public MutableLiveData<List<ChapterData>> getListChapterDataLiveData() {
        return mListChapterDataLiveData;
    }

    /**
     * Exposes the highlighted chapter LiveData.
     */
    public MutableLiveData<ChapterData> getHighLightMutable() {
        return mNextChapterMutable;
    }

    public MutableLiveData<ChapterData> getUpdateOneChapterLiveData() {
        return mUpdateChapterMutable;
    }
    public void startSeeding() {
        getMangaDetailFromDatabase();
    }

    /**
     * Returns the index of the first chapter whose number equals the parsed input exactly, or -1
     * for null, empty, non-numeric or negative input, an empty list, or no match. For example
     * "12.5" finds chapter 12.5, while "12" does not match it; the list is sorted, so the index is
     * the display position.
     */
    public int searchChapter(String input) {
        if (input == null || input.length() == 0) {
            return -1;
        }
        if (mListChapterData == null || mListChapterData.size() == 0) {
            return -1;
        }
        try {
            // A non-numeric string makes parseFloat throw, which the catch below turns into -1.
            float targetNumber = Float.parseFloat(input);
            if (targetNumber < 0F) {
                return -1;
            }
            for (int i = 0; i < mListChapterData.size(); i++) {
                if (mListChapterData.get(i).getNumber() == targetNumber) {
                    return i;
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }


    private void getMangaDetailFromServer() {
        LogUtils.printStepLog(TAG, "TAG - MANGA " + " getMangaDetailFromServer " + mMangaId);
        getCompositeDisposable().add(
                getDataManager().downloadMangaDetailFromServer(mMangaId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(mangaDataResponse -> {
                            if (mangaDataResponse != null &&
                                    mangaDataResponse.getData() != null &&
                                    mangaDataResponse.getData().size() > 0) {
                                LogUtils.printStepLog(TAG, "TAG - MANGA " + "success download manga from server: " + mangaDataResponse.getData().size());
                                // Only the first record in the response is kept and saved.
                                List<MangaData> listToSave = Collections.singletonList(mangaDataResponse.getData().get(0));
                                getCompositeDisposable().add(
                                        getDataManager().saveListMangaData(listToSave)
                                                .subscribeOn(getSchedulerProvider().io())
                                                .observeOn(getSchedulerProvider().ui())
                                                .subscribe(aBoolean -> {
                                                    // Reads the saved row back so the screen gets the
                                                    // manga through the same path as a database hit.
                                                    getMangaDetailFromDatabase();
                                                }, throwable -> {
                                                    // If saving fails, the downloaded record is used in
                                                    // memory instead, so chapters still load.
                                                    mMangaData = mangaDataResponse.getData().get(0);
                                                    mMangaDataLiveData.postValue(mMangaData);
                                                    getChapterDetail();
                                                }));
                            } else {
                                LogUtils.printErrorLog(TAG, "TAG - MANGA " + "fail download manga from server null");
                                // A null value tells observers that no manga could be loaded.
                                mMangaDataLiveData.postValue(null);
                            }
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA " + "fail download manga from server", throwable.getMessage());
                            mMangaDataLiveData.postValue(null);
                        })
        );
    }

    private void getMangaDetailFromDatabase() {
        LogUtils.printStepLog(TAG, "TAG - MANGA " + " getMangaDetail " + mMangaId);
        getCompositeDisposable().add(
                getDataManager().getMangaData(mMangaId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(mangaData -> {
                            if (mangaData != null) {
                                LogUtils.printStepLog(TAG, "TAG - MANGA " + "success load manga from database " + mangaData.getLastReadMangaTime() + mangaData.getLastReadChapterNumber());
                                mMangaData = mangaData;
                                mMangaDataLiveData.postValue(mMangaData);
                                getChapterDetail();
                            } else {
                                LogUtils.printErrorLog(TAG, "TAG - MANGA " + "fail loading manga from database: null");
                                // When offline and the record is missing, null is posted and
                                // nothing is retried.
                                if (NetworkUtils.isNetworkConnected(getApplication()))
                                    getMangaDetailFromServer();
                                else mMangaDataLiveData.postValue(null);
                            }
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA " + "fail loading manga from database: ", throwable.getMessage());
                            if (NetworkUtils.isNetworkConnected(getApplication()))
                                getMangaDetailFromServer();
                            else mMangaDataLiveData.postValue(null);
                        })
        );
    }

    /**
     * Public, so it can also be called to refresh chapters; without a network it reads the
     * database in non-silent mode.
     */
    public void getChapterDetail() {
        if (NetworkUtils.isNetworkConnected(getApplication()))
            downloadChapterDetailFromServer();
        else
            getChapterDetailFromDatabase(false, true);
    }


    /**
     * Orders chapters by ascending number; for example 10, 2.5, 1 becomes 1, 2.5, 10.
     */
    private Comparator<ChapterData> sortByNumber = new Comparator<ChapterData>() {
        @Override
        public int compare(ChapterData o1, ChapterData o2) {
            return Float.compare(o1.getNumber(), o2.getNumber());
        }
    };

    private void downloadChapterDetailFromServer() {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER" + " downloadChapterDetailFromServer");
        getCompositeDisposable().add(
                getDataManager().downloadChapterFromServer(mMangaId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(chapterResponse -> {
                            // The response does not update the list directly;
                            // saveChapterToDatabase reads the list back after saving.
                            LogUtils.printStepLog(TAG, "TAG - CHAPTER " + "success download chapter from server: " + chapterResponse.getData().size());
                            saveChapterToDatabase(chapterResponse);
                            if (mIsFromOfflineMode) {
                                getNavigator().showToastAboutOnlineMode();
                                mIsFromOfflineMode = false;
                            }
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "fail download chapter from server", throwable.getMessage());
                            // Falls back to stored chapters in non-silent mode, which shows the
                            // offline toast and sets the offline flag.
                            getChapterDetailFromDatabase(false, true);
                        })
        );
    }

    /**
     * isSilent is true after a save and false for an offline or fallback read; in non-silent mode
     * an empty list counts as failure. scrollToChapter decides whether a highlight is chosen.
     */
    public void getChapterDetailFromDatabase(boolean isSilent, boolean scrollToChapter) {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER " + " getChapterDetailFromDatabase");
        getCompositeDisposable().add(
                getDataManager().getListChapter(mMangaId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(chapterData -> {
                            // After the server's answer (isSilent) an empty list is a real "no
                            // chapters" answer, which handleChapterData posts as an empty list.
                            if (chapterData != null && (chapterData.size() > 0 || isSilent)) {
                                LogUtils.printStepLog(TAG, "TAG - CHAPTER " + "success load chapter from database");
                                handleChapterData(chapterData, scrollToChapter);
                                // Data shown without a fresh download comes from storage only, so
                                // the user is told and the next successful download can announce
                                // the return online.
                                if (!isSilent) {
                                    getNavigator().showToastAboutOfflineMode();
                                    mIsFromOfflineMode = true;
                                }
                            } else {
                                LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "fail loading chapter from database: null");
                                // Null list and null highlight both tell observers that no
                                // chapters are available.
                                mListChapterDataLiveData.postValue(null);
                                mNextChapterMutable.postValue(null);
                            }
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "fail loading chapter from database: ", throwable.getMessage());
                            mListChapterDataLiveData.postValue(null);
                            mNextChapterMutable.postValue(null);
                        })
        );
    }

    /**
     * Called only from handleChapterData after it has checked that the list is non-empty, so
     * get(0) has an element; mMangaData must be loaded.
     */
    private void getChapterLastRead() {
        getCompositeDisposable().add(
                getDataManager().getLatestChapterReading(mMangaData.getId())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(number -> {
                            // A manga with no reading history highlights the first chapter.
                            if (number == null || number < 0f) {
                                LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "get getLatestChapterReading of manga null");
                                mLatestChapterIndex = 0;
                                mNextChapterMutable.postValue(mListChapterData.get(0));
                            } else {
                                LogUtils.printStepLog(TAG, "TAG - CHAPTER " + "success get getLatestChapterReading of manga " + number);
                                int index = 0;
                                // Stays -1 when the stored number is not in the list, and the +1
                                // below then selects index 0.
                                mLatestChapterIndex = -1;
                                for (ChapterData item : mListChapterData) {
                                    if (item.getNumber() == number) {
                                        mLatestChapterIndex = index;
                                        break;
                                    }
                                    index++;
                                }
                                // Highlights the chapter after the last one read, or the last
                                // chapter itself. With chapters 1, 2, 3: last read 2 gives index 1
                                // and posts 3; last read 3 posts 3; last read 7 is not found,
                                // giving -1 and posting chapter 1.
                                if (mLatestChapterIndex == mListChapterData.size() - 1) {
                                    mNextChapterMutable.postValue(mListChapterData.get(mLatestChapterIndex));
                                } else
                                    mNextChapterMutable.postValue(mListChapterData.get(mLatestChapterIndex + 1));
                            }
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "get getLatestChapterReading of manga fail", throwable.getMessage());
                            mLatestChapterIndex = 0;
                            mNextChapterMutable.postValue(mListChapterData.get(0));
                        })
        );
    }

    private void handleChapterData(List<ChapterData> chapterData, boolean scrollToChapter) {
        // An empty result posts an empty list but keeps the previous mListChapterData and any
        // pending scroll request.
        if (chapterData.size() == 0) {
            mListChapterDataLiveData.postValue(new ArrayList<>());
            return;
        }
        mListChapterData = chapterData;
        // Sorts the list passed in, in place; searchChapter and the index lookups depend on this
        // order.
        Collections.sort(mListChapterData, sortByNumber);
        mListChapterDataLiveData.postValue(mListChapterData);
        if (scrollToChapter) {
            // An explicit target highlights that chapter itself, not the next one; an unknown
            // number falls back to index 0.
            if (mNeedToScroll != -1f) {
                mLatestChapterIndex = 0;
                int index = 0;
                for (ChapterData item : mListChapterData) {
                    if (item.getNumber() == mNeedToScroll) {
                        mLatestChapterIndex = index;
                        break;
                    }
                    index++;
                }
                mNextChapterMutable.postValue(mListChapterData.get(mLatestChapterIndex));
            } else {
                getChapterLastRead();
            }
        }
        // Clears the request so later loads highlight from reading history again.
        mNeedToScroll = -1;
    }

    private void saveChapterToDatabase(ChapterResponse chapterResponse) {
        LogUtils.printStepLog(TAG, "TAG - CHAPTER " + "saveChapterToDatabase");
        getCompositeDisposable().add(
                getDataManager().saveListChapter(chapterResponse.getData())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                LogUtils.printStepLog(TAG, "TAG - CHAPTER " + "save chapter to database success");
                            } else {
                                LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "save chapter to database fail");
                            }
                            // Re-reads whether or not the save succeeded, so chapters stored
                            // earlier can still be shown.
                            getChapterDetailFromDatabase(true, true);
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - CHAPTER " + "save chapter to database fail", throwable.getMessage());
                            getChapterDetailFromDatabase(true, true);
                        })
        );
    }

    /**
     * Requires mMangaData to be loaded.
     */
    public void reverseMangaLikeStatus() {
        if (mMangaData.getIsLiked() == DataConstants.MANGA_IS_LIKED) {
            mMangaData.setIsLiked(DataConstants.MANGA_IS_NOT_LIKED);
            mMangaData.setTimeLiked(0L);
        } else {
            mMangaData.setIsLiked(DataConstants.MANGA_IS_LIKED);
            // Seconds since the epoch; unliking stores 0.
            mMangaData.setTimeLiked(System.currentTimeMillis() / 1000);
        }
        // The toggle is applied to mMangaData before saving, so it stays in memory whatever the
        // result; only a successful save posts it again.
        getCompositeDisposable().add(
                getDataManager().saveMangaDataFromLocal(mMangaData)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                LogUtils.printStepLog(TAG, "TAG - MANGA " + "save manga liked to " + mMangaData.getIsLiked() + " to database success");
                                mMangaDataLiveData.postValue(mMangaData);
                            } else {
                                LogUtils.printErrorLog(TAG, "TAG - MANGA " + "save manga liked to " + mMangaData.getIsLiked() + " to database fail");
                            }
                        }, throwable -> {
                            LogUtils.printErrorLog(TAG, "TAG - MANGA " + "save manga liked to " + mMangaData.getIsLiked() + " to database fail", throwable.getMessage());
                        })
        );
    }

    private void readChapterByPosition(int position) {
        // A position past the end is ignored.
        if (position >= mListChapterData.size()) {
            return;
        }
        // Stamps the read time in seconds and posts the changed chapter so its row can be redrawn.
        mListChapterData.get(position).setLastTimeRead(System.currentTimeMillis() / 1000);
        mUpdateChapterMutable.postValue(mListChapterData.get(position));
        // After the last chapter, the highlight is left unchanged.
        if (position < mListChapterData.size() - 1) {
            mNextChapterMutable.postValue(mListChapterData.get(position + 1));
        }
    }

    public void readChapterByData(ChapterData item) {
        // indexOf relies on ChapterData equality; an item that is not in the current list posts a
        // null highlight.
        int index = mListChapterData.indexOf(item);
        if (index >= mListChapterData.size() || index == -1) {
            mNextChapterMutable.postValue(null);
        } else
            readChapterByPosition(index);
    }

    /**
     * Delegates to the data manager without using any state of this view model.
     */
    public boolean getReadableStatus() {
        return getDataManager().getReadStatus();
    }
}
