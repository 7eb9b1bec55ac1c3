/*
 * Reads and writes the user profile through the data manager inherited from BaseViewModel, keeping
 * the latest copy in a field; the fragment loads through it and saves edits through it.
 */
package com.brivaza.mangareader.us.ui.personal;

import android.app.Application;

import com.brivaza.mangareader.us.data.model.local.UserData;
import com.brivaza.mangareader.us.ui.base.BaseViewModel;

public class PersonalViewModel extends BaseViewModel<PersonalNavigator> {
	private UserData mUserData;

	public PersonalViewModel(Application application) {
		super(application);
	}

	public UserData getUserDataFromLocal() {
		mUserData = this.getDataManager().getUserData();
		return mUserData;
	}

	public void saveUserData(UserData newUserData) {
		mUserData = newUserData;
		this.getDataManager().saveUserData(mUserData);
	}
}
