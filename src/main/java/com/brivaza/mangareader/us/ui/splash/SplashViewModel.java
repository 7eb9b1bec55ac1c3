/*
 * Decides at splash time whether to fill the home sections from the network or from the local
 * database. It tells the navigator either that every section is ready or that a section could not
 * be loaded. startSeeding clears six completion flags and picks a path. On the server path each
 * section is downloaded and saved, and any download or save failure falls back to a database read;
 * a separate status request stores whether reading is enabled. Each success sets its section's
 * flag and calls checkAllLoadDone, while an empty or failed database read calls checkLoadFail.
 */
package com.brivaza.mangareader.us.ui.splash;

import android.app.Application;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.remote.CategoryResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaCompleteResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaNewResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaOnGoingResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaPopularResponse;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;
import com.brivaza.mangareader.us.utils.NetworkUtils;

public class SplashViewModel extends BaseViewModel<SplashNavigator> {

	private static final String TAG = "SplashViewModel";

	/**
	 * One completion flag per section plus one for the reading-status request. They are written
	 * only inside callbacks observed on the ui scheduler, so checkAllLoadDone reads them on the
	 * same scheduler that writes them.
	 */
	private boolean mLoadCategoryDone;
	private boolean mLoadPopularDone;
	private boolean mLoadNewDone;
	private boolean mLoadOnGoingDone;
	private boolean mLoadCompleteDone;
	private boolean mLoadStatusDone;
	/**
	 * Set to true by checkDataFromLocal and to false by getDataFromServer; no method in this class
	 * reads it.
	 */
	private boolean mIsFromLocal;

	public SplashViewModel(Application application) {
		super(application);
	}

	/**
	 * Entry point for the splash screen. Clearing every flag first matters when seeding is started
	 * again, for example after a network error. Without it, flags left true by an earlier run
	 * could let checkAllLoadDone navigate before the new requests finish.
	 */
	public void startSeeding() {
		mLoadStatusDone = false;
		mLoadCompleteDone = false;
		mLoadOnGoingDone = false;
		mLoadCategoryDone = false;
		mLoadNewDone = false;
		mLoadPopularDone = false;
		mIsFromLocal = false;

		// Connectivity is checked only once, here. If the connection drops later, each download's
		// error callback falls back to the database instead.
		if (!NetworkUtils.isNetworkConnected(getApplication())) {
			checkDataFromLocal();
		} else {
			getDataFromServer();
		}
	}

	/**
	 * Starts five database reads and one logging query without waiting on any of them, so their
	 * callbacks can arrive in any order.
	 */
	private void checkDataFromLocal() {
		mIsFromLocal = true;
		getCategoryFromDataBase();
		getPopularMangaFromDataBase();
		getNewMangaFromDataBase();
		getOnGoingMangaFromDataBase();
		getCompletedMangaFromDataBase();
		getNumberMangaData();
	}

	/**
	 * Fires every download and the status request at once. Each section then follows its own chain
	 * (download, then save, then a database read if needed), so the order in which the flags turn
	 * true is not fixed.
	 */
	private void getDataFromServer() {
		mIsFromLocal = false;
		downloadCategoryFromServer();
		downloadPopularMangaFromServer();
		downloadNewMangaFromServer();
		downloadOnGoingMangaFromServer();
		downloadCompletedMangaFromServer();
		// getNumberMangaData only logs and sets no flag, so it has no effect on when navigation
		// happens.
		getNumberMangaData();
		getReadingStatus();
	}

	/**
	 * Called after each flag becomes true, and only the call that finds all six set reaches
	 * loadDataDone. Example: if category, popular, new, on-going and status are done but complete
	 * is still saving, this returns without doing anything. saveCompletedMangaToDatabase's
	 * callback then calls it again with all six set.
	 */
	private void checkAllLoadDone() {
		if (mLoadCategoryDone &&
				mLoadPopularDone &&
				mLoadNewDone &&
				mLoadOnGoingDone &&
				mLoadCompleteDone &&
				mLoadStatusDone) {
			getNavigator().loadDataDone();
		}
	}

	/**
	 * Every section that ends with an empty or failed database read calls this, so several failing
	 * sections each call showNetworkError.
	 */
	private void checkLoadFail() {
		getNavigator().showNetworkError();
	}

	/**
	 * Every outcome (a response, a null response or an error) marks the status request as done, so
	 * this request alone never holds back navigation.
	 */
	private void getReadingStatus() {
		getCompositeDisposable().add(getDataManager()
				.downloadStatusFromServer("YOUR_STATUS_TOKEN")
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {
					if (response != null && response.getData() != null) {
						mLoadStatusDone = true;
						// Only the exact string "true" enables reading; "True", any other text or
						// a missing value is stored as false.
						setStatusRead(response.getData().getEnableReadBook() != null && response.getData().getEnableReadBook().equals("true"));
						checkAllLoadDone();
					} else {
						mLoadStatusDone = true;
						setStatusRead(false);
						checkAllLoadDone();
					}
				}, throwable -> {
					// On error, setStatusRead is not called, so the stored read status keeps its
					// previous value.
					mLoadStatusDone = true;
					checkAllLoadDone();
				}));

	}

	private void setStatusRead(boolean isEnableReadStatus) {
		getDataManager().setReadStatus(isEnableReadStatus);
	}

	/**
	 * Reached directly on the offline path, and as the fallback when a category download or save
	 * fails.
	 */
	private void getCategoryFromDataBase() {
		LogUtils.printStepLog(TAG, "TAG - CATEGORY  getCategoryFromDataBase");
		getCompositeDisposable().add(getDataManager()
				.getListCategory()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(categoryList -> {
					// An empty table is handled like a read error: the flag stays false and
					// checkLoadFail is called, so with zero rows this section never counts as
					// loaded.
					if (categoryList.size() > 0) {
						LogUtils.printStepLog(TAG, "TAG - CATEGORY success load category from database", "" + categoryList.size());
						mLoadCategoryDone = true;
						checkAllLoadDone();
					} else {
						LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: size 0");
						mLoadCategoryDone = false;
						checkLoadFail();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: ", throwable.getMessage());
					mLoadCategoryDone = false;
					checkLoadFail();
				}));
	}

	/**
	 * Same rule as the category read, applied to the new-manga list: at least one row marks it
	 * done, while zero rows or an error reports failure. Used offline and as the fallback after a
	 * failed new-manga download or save.
	 */
	private void getNewMangaFromDataBase() {
		LogUtils.printStepLog(TAG, "TAG - MANGA  getNewMangaFromDataBase");
		getCompositeDisposable().add(getDataManager()
				.getListMangaNew()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(mangaList -> {
					if (mangaList.size() > 0) {
						LogUtils.printStepLog(TAG, "TAG - MANGA success load new manga from database", "" + mangaList.size());
						mLoadNewDone = true;
						checkAllLoadDone();
					} else {
						LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading new manga from database: size 0");
						mLoadNewDone = false;
						checkLoadFail();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading new manga from database: ", throwable.getMessage());
					mLoadNewDone = false;
					checkLoadFail();
				}));
	}

	/**
	 * Popular-manga counterpart of the database read; it is the fallback for both the popular
	 * download and the popular save.
	 */
	private void getPopularMangaFromDataBase() {
		LogUtils.printStepLog(TAG, "TAG - MANGA  getPopularMangaFromDataBase");
		getCompositeDisposable().add(getDataManager()
				.getListMangaPopular()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(mangaList -> {
					if (mangaList.size() > 0) {
						LogUtils.printStepLog(TAG, "TAG - MANGA success load popular manga from database", "" + mangaList.size());
						mLoadPopularDone = true;
						checkAllLoadDone();
					} else {
						LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading popular manga from database: size 0");
						mLoadPopularDone = false;
						checkLoadFail();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading popular manga from database: ", throwable.getMessage());
					mLoadPopularDone = false;
					checkLoadFail();
				}));
	}

	/**
	 * On-going counterpart of the database read; with zero rows it reports failure rather than
	 * marking the section done.
	 */
	private void getOnGoingMangaFromDataBase() {
		LogUtils.printStepLog(TAG, "TAG - MANGA  getOnGoingMangaFromDataBase");
		getCompositeDisposable().add(getDataManager()
				.getListMangaOnGoing()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(mangaList -> {
					if (mangaList.size() > 0) {
						LogUtils.printStepLog(TAG, "TAG - MANGA success load on going manga from database", "" + mangaList.size());
						mLoadOnGoingDone = true;
						checkAllLoadDone();
					} else {
						LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading on going manga from database: size 0");
						mLoadOnGoingDone = false;
						checkLoadFail();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading on going manga from database: ", throwable.getMessage());
					mLoadOnGoingDone = false;
					checkLoadFail();
				}));
	}

	/**
	 * Completed-manga counterpart of the database read; a non-empty list sets mLoadCompleteDone
	 * and calls checkAllLoadDone.
	 */
	private void getCompletedMangaFromDataBase() {
		LogUtils.printStepLog(TAG, "TAG - MANGA  getCompletedMangaFromDataBase");
		getCompositeDisposable().add(getDataManager()
				.getListMangaComplete()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(mangaList -> {
					if (mangaList.size() > 0) {
						LogUtils.printStepLog(TAG, "TAG - MANGA success load completed manga from database", "" + mangaList.size());
						mLoadCompleteDone = true;
						checkAllLoadDone();
					} else {
						LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading completed manga from database: size 0");
						mLoadCompleteDone = false;
						checkLoadFail();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail loading completed manga from database: ", throwable.getMessage());
					mLoadCompleteDone = false;
					checkLoadFail();
				}));
	}

	/**
	 * Diagnostic only: logs the total count from getListMangaData and each item's id. An error is
	 * logged as a total of zero.
	 */
	private void getNumberMangaData() {
		getCompositeDisposable().add(getDataManager()
				.getListMangaData()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(mangaDataList -> {
					LogUtils.printStepLog(TAG, "TAG - MANGA total manga data", "" + mangaDataList.size());
					for (MangaData mangaData : mangaDataList) {
						LogUtils.printStepLog(TAG, "TAG - MANGA manga data item", mangaData.getId());
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA total manga data 0");
				})
		);
	}

	/**
	 * A successful download does not set the flag yet; it passes the response to
	 * saveCategoryToDatabase, and the flag turns true only when the save reports true. On a
	 * download error, the section falls back to whatever categories are already stored.
	 */
	private void downloadCategoryFromServer() {
		LogUtils.printStepLog(TAG, "TAG - CATEGORY downloadCategoryFromServer");
		getCompositeDisposable().add(getDataManager()
				.downloadCategoryFromServer()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {
					LogUtils.printStepLog(TAG, "TAG - CATEGORY success download category from server: " + response.getData().size());
					saveCategoryToDatabase(response);
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail download category from server");
					getCategoryFromDataBase();
				}));
	}

	private void downloadPopularMangaFromServer() {
		LogUtils.printStepLog(TAG, "TAG - MANGA downloadPopularMangaFromServer");
		// Requests items from offset 0, up to the count given by the popular-download constant.
		// The other manga downloads use the same offset with their own constant.
		getCompositeDisposable().add(getDataManager()
				.downloadPopularMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_POPULAR_DOWNLOAD)
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {
					LogUtils.printStepLog(TAG, "TAG - MANGA success download popular manga from server: " + response.getData().size());
					savePopularMangaToDatabase(response);
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail download popular manga from server");
					getPopularMangaFromDataBase();
				}));
	}

	/**
	 * New-manga download; success leads to saveNewMangaToDatabase, and an error leads to
	 * getNewMangaFromDataBase.
	 */
	private void downloadNewMangaFromServer() {
		LogUtils.printStepLog(TAG, "TAG - MANGA downloadNewMangaFromServer");
		getCompositeDisposable().add(getDataManager()
				.downloadNewMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_NEWS)
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {
					LogUtils.printStepLog(TAG, "TAG - MANGA success download new manga from server: " + response.getData().size());
					saveNewMangaToDatabase(response);
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail download new manga from server");
					getNewMangaFromDataBase();
				}));
	}

	/**
	 * On-going download; like the others, it sets no flag itself, leaving that to the save or the
	 * fallback read.
	 */
	private void downloadOnGoingMangaFromServer() {
		LogUtils.printStepLog(TAG, "TAG - MANGA downloadOnGoingMangaFromServer");
		getCompositeDisposable().add(getDataManager()
				.downloadOnGoingMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_ON_GOING)
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {
					LogUtils.printStepLog(TAG, "TAG - MANGA success download on going manga from server: " + response.getData().size());
					saveOnGoingMangaToDatabase(response);
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail download on going manga from server");
					getOnGoingMangaFromDataBase();
				}));
	}

	/**
	 * Completed-manga download; its error path reads the completed list already stored in the
	 * database.
	 */
	private void downloadCompletedMangaFromServer() {
		LogUtils.printStepLog(TAG, "TAG - MANGA downloadCompletedMangaFromServer");
		getCompositeDisposable().add(getDataManager()
				.downloadCompleteMangaFromServer(0, DataConstants.DISCOVERS_NUMBER_MANGA_FOR_COMPLETED)
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(response -> {
					LogUtils.printStepLog(TAG, "TAG - MANGA success download completed manga from server: " + response.getData().size());
					saveCompletedMangaToDatabase(response);
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA fail download completed manga from server");
					getCompletedMangaFromDataBase();
				}));
	}

	/**
	 * Writes the downloaded list and treats a true result as the section being loaded. A false
	 * result and an error both fall back to a database read, so previously stored categories can
	 * still satisfy the section. Example: the save returns false and the table holds 12
	 * categories, so getCategoryFromDataBase sets mLoadCategoryDone and calls checkAllLoadDone. If
	 * the table is empty, that read calls checkLoadFail instead.
	 */
	private void saveCategoryToDatabase(CategoryResponse response) {
		LogUtils.printStepLog(TAG, "TAG - CATEGORY saveCategoryToDatabase");
		getCompositeDisposable().add(getDataManager()
				.saveListCategory(response.getData())
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(aBoolean -> {
					if (aBoolean) {
						LogUtils.printStepLog(TAG, "TAG - CATEGORY save category to database success");
						mLoadCategoryDone = true;
						checkAllLoadDone();
					} else {
						getCategoryFromDataBase();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - CATEGORY save category to database fail", throwable.getMessage());
					getCategoryFromDataBase();
				}));
	}

	/**
	 * Same save-then-fallback rule for popular manga: true sets mLoadPopularDone, while false or
	 * an error re-reads the stored popular list.
	 */
	private void savePopularMangaToDatabase(MangaPopularResponse response) {
		LogUtils.printStepLog(TAG, "TAG - MANGA savePopularMangaToDatabase");
		getCompositeDisposable().add(getDataManager()
				.saveListPopularManga(response.getData())
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(aBoolean -> {
					if (aBoolean) {
						LogUtils.printStepLog(TAG, "TAG - MANGA save popular manga to database success");
						mLoadPopularDone = true;
						checkAllLoadDone();
					} else {
						getPopularMangaFromDataBase();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA save popular manga to database fail", throwable.getMessage());
					getPopularMangaFromDataBase();
				}));
	}

	/**
	 * Same save-then-fallback rule for new manga; a false result is not reported as an error
	 * itself, only through the database read that follows.
	 */
	private void saveNewMangaToDatabase(MangaNewResponse response) {
		LogUtils.printStepLog(TAG, "TAG - MANGA saveNewMangaToDatabase");
		getCompositeDisposable().add(getDataManager()
				.saveListNewManga(response.getData())
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(aBoolean -> {
					if (aBoolean) {
						LogUtils.printStepLog(TAG, "TAG - MANGA save new manga to database success");
						mLoadNewDone = true;
						checkAllLoadDone();
					} else {
						getNewMangaFromDataBase();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA save new manga to database fail", throwable.getMessage());
					getNewMangaFromDataBase();
				}));
	}

	/**
	 * Same save-then-fallback rule for on-going manga; the flag is set only here or in
	 * getOnGoingMangaFromDataBase.
	 */
	private void saveOnGoingMangaToDatabase(MangaOnGoingResponse response) {
		LogUtils.printStepLog(TAG, "TAG - MANGA saveOnGoingMangaToDatabase");
		getCompositeDisposable().add(getDataManager()
				.saveListOnGoingManga(response.getData())
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(aBoolean -> {
					if (aBoolean) {
						LogUtils.printStepLog(TAG, "TAG - MANGA save on going manga to database success");
						mLoadOnGoingDone = true;
						checkAllLoadDone();
					} else {
						getOnGoingMangaFromDataBase();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA save on going manga to database fail", throwable.getMessage());
					getOnGoingMangaFromDataBase();
				}));
	}

	/**
	 * Same save-then-fallback rule for completed manga. Its success is often the last of the six
	 * flags to be set, and the checkAllLoadDone call that follows then triggers navigation.
	 */
	private void saveCompletedMangaToDatabase(MangaCompleteResponse response) {
		LogUtils.printStepLog(TAG, "TAG - MANGA saveCompletedMangaToDatabase");
		getCompositeDisposable().add(getDataManager()
				.saveListCompleteManga(response.getData())
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.subscribe(aBoolean -> {
					if (aBoolean) {
						LogUtils.printStepLog(TAG, "TAG - MANGA save completed manga to database success");
						mLoadCompleteDone = true;
						checkAllLoadDone();
					} else {
						getCompletedMangaFromDataBase();
					}
				}, throwable -> {
					LogUtils.printErrorLog(TAG, "TAG - MANGA save completed manga to database fail", throwable.getMessage());
					getCompletedMangaFromDataBase();
				}));
	}

}
