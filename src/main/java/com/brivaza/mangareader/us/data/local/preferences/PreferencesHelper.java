package com.brivaza.mangareader.us.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores reader and user settings as single keys in the private "manga_reader" preferences file.
 * Every getter returns a fixed default until its key is first written.
 */
public class PreferencesHelper implements PreferencesHelperInterface {

	public static final String READ_MODE_SHARE_PREFERENCES = "READ_MODE_SHARE_PREFERENCES";
	public static final String BRIGHTNESS_SHARE_PREFERENCES = "BRIGHTNESS_SHARE_PREFERENCES";
	public static final String FIRST_TIME_SEE_OPTION = "FIRST_TIME_SEE_OPTION";

	public static final String USER_INFORMATION_NAME = "USER_INFORMATION_NAME";
	public static final String USER_INFORMATION_GENDER = "USER_INFORMATION_GENDER";
	public static final String USER_INFORMATION_BIRTH = "USER_INFORMATION_BIRTH";
	public static final String USER_INFORMATION_AVATAR = "USER_INFORMATION_AVATAR";

	public static final String PREF_NAME_RATING_US = "PREF_NAME_RATING_US";
	public static final String PREF_NAME_READ_STATUS = "PREF_NAME_READ_STATUS";

	private final SharedPreferences mPrefs;
	private static PreferencesHelper mInstance = null;

	public static PreferencesHelper getInstance(Context context) {
		return mInstance == null ? new PreferencesHelper(context) : mInstance;
	}

	private PreferencesHelper(Context context) {
		// Every instance opens the same named file, so a value written through one instance is
		// read back by any other.
		mPrefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE);
	}

	@Override
	public void setReadMode(int readMode) {
		// apply commits to memory at once and writes to disk in the background, so an immediate
		// getReadMode already sees the new value.
		mPrefs.edit().putInt(READ_MODE_SHARE_PREFERENCES, readMode).apply();
	}

	@Override
	public int getReadMode() {
		// Returns 2 until a read mode has been saved.
		return mPrefs.getInt(READ_MODE_SHARE_PREFERENCES, 2);
	}

	@Override
	public void setBrightness(int brightness) {
		mPrefs.edit().putInt(BRIGHTNESS_SHARE_PREFERENCES, brightness).apply();
	}

	@Override
	public int getBrightness() {
		// Returns -1 when no brightness has been saved.
		return mPrefs.getInt(BRIGHTNESS_SHARE_PREFERENCES, -1);
	}

	@Override
	public void setFirstTimeSeeOptionDone(int done) {
		mPrefs.edit().putInt(FIRST_TIME_SEE_OPTION, done).apply();
	}

	@Override
	public int getFirstTimeSeeOptionDone() {
		return mPrefs.getInt(FIRST_TIME_SEE_OPTION, 0);
	}

	@Override
	public void setUserName(String userName) {
		mPrefs.edit().putString(USER_INFORMATION_NAME, userName).apply();
	}

	@Override
	public String getUserName() {
		// Returns "User Name" until a name is saved. Saving null removes the key, and this default
		// comes back.
		return mPrefs.getString(USER_INFORMATION_NAME, "User Name");
	}

	@Override
	public void setGender(int gender) {
		mPrefs.edit().putInt(USER_INFORMATION_GENDER, gender).apply();
	}

	@Override
	public int getGender() {
		return mPrefs.getInt(USER_INFORMATION_GENDER, 0);
	}

	@Override
	public void setBirthYear(int birthYear) {
		mPrefs.edit().putInt(USER_INFORMATION_BIRTH, birthYear).apply();
	}

	@Override
	public int getBirthYear() {
		// Returns -1 when no birth year has been saved.
		return mPrefs.getInt(USER_INFORMATION_BIRTH, -1);
	}

	@Override
	public void setAvatar(int avatar) {
		mPrefs.edit().putInt(USER_INFORMATION_AVATAR, avatar).apply();
	}

	@Override
	public int getAvatar() {
		return mPrefs.getInt(USER_INFORMATION_AVATAR, 0);
	}

	@Override
	public int getRatingUs() {
		return mPrefs.getInt(PREF_NAME_RATING_US, 0);
	}

	@Override
	public void setRatingUs(int rating) {
		mPrefs.edit().putInt(PREF_NAME_RATING_US, rating).apply();
	}

	@Override
	public int getReadStatus() {
		return mPrefs.getInt(PREF_NAME_READ_STATUS, 0);
	}

	@Override
	public void setReadStatus(int status) {
		mPrefs.edit().putInt(PREF_NAME_READ_STATUS, status).apply();
	}
}
