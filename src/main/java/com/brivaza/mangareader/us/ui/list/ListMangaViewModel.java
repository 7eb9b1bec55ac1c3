/*
 * View model for the list screen that adds nothing to BaseViewModel and takes MainNavigator, not
 * ListMangaNavigator, as its navigator type.
 */
package com.brivaza.mangareader.us.ui.list;

import android.app.Application;

import com.brivaza.mangareader.us.ui.base.BaseViewModel;
import com.brivaza.mangareader.us.ui.main.MainNavigator;

public class ListMangaViewModel  extends BaseViewModel<MainNavigator> {
    public ListMangaViewModel(Application application) {
        super(application);
    }
}
