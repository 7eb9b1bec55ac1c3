/*
 * Supplies the list of manga categories to observers through LiveData and keeps it cached in
 * memory. A request first uses the cache, then the local database. Only when the database returns
 * nothing or fails does it download from the server, and it then saves the download back to the
 * database. Each loaded list is sorted by manga count, largest first, before posting. Queries run
 * on the io scheduler and deliver results on the ui scheduler, and each subscription is added to
 * the composite disposable.
 */
package com.brivaza.mangareader.us.ui.genres;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.remote.CategoryResponse;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GenresViewModel extends BaseViewModel<GenresNavigator> {

  private final static String TAG = "GenresViewModel";

  /**
   * In-memory cache; once it is non-empty, later requests repost it without touching the database
   * or the server.
   */
  private List<CategoryData> mListCategory = new ArrayList<>();

  /**
   * Observed by the fragment; each successful load or cache hit posts the whole sorted list.
   */
  private MutableLiveData<List<CategoryData>> mListCategoryLiveData = new MutableLiveData<>();

  /**
   * Compares right before left, so higher totals come first: totals 5, 20, 12 sort to 20, 12, 5.
   */
  private Comparator<CategoryData> sortByTotalCount =
      (left, right) -> Integer.compare(right.getTotalManga(), left.getTotalManga());

  public GenresViewModel(Application application) {
    super(application);
  }

  /** LIVE DATA */
  public MutableLiveData<List<CategoryData>> getListCategoryLiveData() {
    return mListCategoryLiveData;
  }

  /**
   * showError decides whether a failed server download is reported to the navigator; database
   * failures alone are not reported, because they fall through to the download.
   */
  public void startSeeding(boolean showError) {
    getCategoryFromDataBase(showError);
  }

  private void showErrorConnected() {
    // Goes to the navigator the fragment registered in onCreate.
    getNavigator().showErrorConnected();
  }

  /** Get category from database */
  private void getCategoryFromDataBase(boolean showError) {
    LogUtils.printStepLog(TAG, "TAG - CATEGORY " + " getCategoryFromDataBase");
    // A null or empty cache both mean nothing is loaded yet.
    if (mListCategory == null || mListCategory.size() <= 0) {
      getCompositeDisposable()
          .add(
              getDataManager()
                  .getListCategory()
                  .subscribeOn(getSchedulerProvider().io())
                  .observeOn(getSchedulerProvider().ui())
                  .subscribe(
                      listCategory -> {
                        if (listCategory.size() > 0) {
                          LogUtils.printStepLog(
                              TAG, "TAG - CATEGORY success load category from database", "" + listCategory.size());
                          // Sorted in place before caching, so the cache and the posted value have
                          // the same order.
                          Collections.sort(listCategory, sortByTotalCount);
                          mListCategory = listCategory;
                          mListCategoryLiveData.postValue(listCategory);
                        } else {
                          LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: size 0");

                          // An empty table is treated like a failure and falls back to the server.
                          downloadCategoryFromServer(showError);
                        }
                      },
                      e -> {
                        LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail loading category from database: ", e.getMessage());

                        downloadCategoryFromServer(showError);
                      }));
    } else {
      LogUtils.printStepLog(TAG, "TAG - CATEGORY " + " skip get category because data alive");
      // Reposts the cache, so a newly created view's observer receives the list.
      mListCategoryLiveData.postValue(mListCategory);
    }
  }

  /** Download category from server */
  private void downloadCategoryFromServer(boolean showError) {
    LogUtils.printStepLog(TAG, "TAG - CATEGORY downloadCategoryFromServer");
    getCompositeDisposable()
        .add(
            getDataManager()
                .downloadCategoryFromServer()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    categoryResponse -> {
                      LogUtils.printStepLog(
                          TAG, "TAG - CATEGORY success download category from server: " + categoryResponse.getData().size());
                      // The download replaces the cache and is posted before saving, so the screen
                      // does not wait for the database write.
                      mListCategory = categoryResponse.getData();
                      Collections.sort(mListCategory, sortByTotalCount);
                      mListCategoryLiveData.postValue(mListCategory);

                      // save to local database
                      saveCategoryToDatabase(categoryResponse);
                    },
                    e -> {
                      LogUtils.printErrorLog(TAG, "TAG - CATEGORY fail download category from server");
                      // With showError false, a failed download leaves observers with no new
                      // value.
                      if (showError) {
                        showErrorConnected();
                      }
                    }));
  }

  /**
   * The write result is only logged; neither outcome changes the cache or the LiveData.
   */
  private void saveCategoryToDatabase(CategoryResponse categoryResponse) {
    LogUtils.printStepLog(TAG, "TAG - CATEGORY saveCategoryToDatabase");
    getCompositeDisposable().add(
        getDataManager().saveListCategory(categoryResponse.getData())
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(isSuccess -> {
              if(isSuccess){
                LogUtils.printStepLog(TAG, "TAG - CATEGORY save category to database success");
              }else{
                LogUtils.printErrorLog(TAG, "TAG - CATEGORY save category to database fail");
              }
            }, throwable -> {
              LogUtils.printErrorLog(TAG, "TAG - CATEGORY save category to database fail", throwable.getMessage());
            }));
  }
}
