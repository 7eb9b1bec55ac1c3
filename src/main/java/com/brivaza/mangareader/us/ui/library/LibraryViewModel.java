/*
 * Library screen view model with no state; it only forwards the application to its base.
 */
package com.brivaza.mangareader.us.ui.library;

import android.app.Application;

import com.brivaza.mangareader.us.ui.base.BaseViewModel;

public class LibraryViewModel extends BaseViewModel<LibraryNavigator> {

  public LibraryViewModel(Application application) {
    super(application);
  }
}
