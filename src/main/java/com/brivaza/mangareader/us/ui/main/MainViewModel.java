/*
 * View model for the main screen that adds nothing to BaseViewModel apart from fixing its
 * navigator type.
 */
package com.brivaza.mangareader.us.ui.main;

import android.app.Application;

import com.brivaza.mangareader.us.ui.base.BaseViewModel;

public class MainViewModel extends BaseViewModel<MainNavigator> {
    public MainViewModel(Application application) {
        super(application);
    }
}
