/*
 * Base view model that holds what every screen's view model shares: a data manager, an observable
 * loading flag for bindings, a weakly held navigator of type N, and a CompositeDisposable with a
 * scheduler provider for Rx work. The disposables are disposed when the view model is cleared.
 */
package com.brivaza.mangareader.us.ui.base;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.DataManagerInterface;
import com.brivaza.mangareader.us.utils.scheduler.SchedulerProvider;
import com.brivaza.mangareader.us.utils.scheduler.SchedulerProviderInterface;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends AndroidViewModel {

  private DataManagerInterface mDataManager;

  private ObservableBoolean mIsLoading = new ObservableBoolean();

  /**
   * Weak so that the view model, which outlives configuration changes, does not keep the
   * navigating activity alive.
   */
  private WeakReference<N> mNavigator;

  private CompositeDisposable mCompositeDisposable;
  private SchedulerProviderInterface mSchedulerProviderInterface;

  public BaseViewModel(Application application) {
    super(application);
    mCompositeDisposable = new CompositeDisposable();
    mSchedulerProviderInterface = new SchedulerProvider();
    mDataManager = DataManager.getInstance(application);
  }

  @Override
  protected void onCleared() {
    // Disposing stops every subscription added through getCompositeDisposable, so no callback
    // reaches a cleared view model.
    mCompositeDisposable.dispose();
    super.onCleared();
  }

  public CompositeDisposable getCompositeDisposable() {
    return mCompositeDisposable;
  }

  public SchedulerProviderInterface getSchedulerProvider() {
    return mSchedulerProviderInterface;
  }

  public void setDataManager(DataManager dataManager) {
    this.mDataManager = dataManager;
  }

  public DataManagerInterface getDataManager() {
    return mDataManager;
  }

  public N getNavigator() {
    // setNavigator must have been called first; this returns null once the navigator has been
    // garbage collected.
    return mNavigator.get();
  }

  public void setNavigator(N navigator) {
    this.mNavigator = new WeakReference<>(navigator);
  }

  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  public void setIsLoading(boolean isLoading) {
    mIsLoading.set(isLoading);
  }
}
