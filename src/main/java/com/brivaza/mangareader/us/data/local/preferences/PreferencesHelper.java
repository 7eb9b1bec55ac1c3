/*
 * Keeps reader settings (read mode, brightness, an option flag, rating and read status) and user
 * profile fields in one private SharedPreferences file. Each setter writes a single key with
 * apply, and each getter returns a fixed default for that key when nothing has been saved.
 */
package com.brivaza.mangareader.us.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivaza.mangareader.us.constants.DataConstants;

public class PreferencesHelper implements PreferencesHelperInterface {

	/**
	 * Every instance opens the same named preferences file, so values written through one instance
	 * are visible through any other.
	 */
	private final SharedPreferences mPrefs;
	private static PreferencesHelper mInstance = null;

	public static PreferencesHelper getInstance(Context context) {
		return mInstance == null ? new PreferencesHelper(context) : mInstance;
	}

	private PreferencesHelper(Context context) {
		mPrefs = context.getSharedPreferences(DataConstants.PREF_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public void setReadMode(int readMode) {
		// apply updates the in-memory values at once, so a following get sees the new value; the
		// write to disk happens in the background and its failures are not reported.
		mPrefs.edit().putInt(DataConstants.READ_MODE_SHARE_PREFERENCES, readMode).apply();
	}

	@Override
	public int getReadMode() {
		// Returns DataConstants.READ_MODE_SCROLL until a read mode has been saved.
		return mPrefs.getInt(DataConstants.READ_MODE_SHARE_PREFERENCES, DataConstants.READ_MODE_SCROLL);
	}

	@Override
	public void setBrightness(int brightness) {
		mPrefs.edit().putInt(DataConstants.BRIGHTNESS_SHARE_PREFERENCES, brightness).apply();
	}

	@Override
	public int getBrightness() {
		// Returns -1 when no brightness has been saved, so callers can tell "unset" apart from any
		// stored value that is not -1.
		return mPrefs.getInt(DataConstants.BRIGHTNESS_SHARE_PREFERENCES, -1);
	}

	@Override
	public void setFirstTimeSeeOptionDone(int done) {
		mPrefs.edit().putInt(DataConstants.FIRST_TIME_SEE_OPTION, done).apply();
	}

	@Override
	public int getFirstTimeSeeOptionDone() {
		return mPrefs.getInt(DataConstants.FIRST_TIME_SEE_OPTION, DataConstants.FIRST_TIME_SEE_OPTION_DEFAULT);
	}

	@Override
	public void setUserName(String userName) {
		// Storing null removes the key, so getUserName then returns USER_INFORMATION_NAME_DEFAULT.
		mPrefs.edit().putString(DataConstants.USER_INFORMATION_NAME, userName).apply();
	}

	@Override
	public String getUserName() {
		return mPrefs.getString(DataConstants.USER_INFORMATION_NAME, DataConstants.USER_INFORMATION_NAME_DEFAULT);
	}

	@Override
	public void setGender(int gender) {
		mPrefs.edit().putInt(DataConstants.USER_INFORMATION_GENDER, gender).apply();
	}

	@Override
	public int getGender() {
		return mPrefs.getInt(DataConstants.USER_INFORMATION_GENDER, DataConstants.USER_INFORMATION_GENDER_DEFAULT);
	}

	@Override
	public void setBirthYear(int birthYear) {
		mPrefs.edit().putInt(DataConstants.USER_INFORMATION_BIRTH, birthYear).apply();
	}

	@Override
	public int getBirthYear() {
		return mPrefs.getInt(DataConstants.USER_INFORMATION_BIRTH, DataConstants.USER_INFORMATION_BIRTH_DEFAULT);
	}

	@Override
	public void setAvatar(int avatar) {
		mPrefs.edit().putInt(DataConstants.USER_INFORMATION_AVATAR, avatar).apply();
	}

	@Override
	public int getAvatar() {
		return mPrefs.getInt(DataConstants.USER_INFORMATION_AVATAR, DataConstants.USER_INFORMATION_AVATAR_DEFAULT);
	}

	@Override
	public int getRatingUs() {
		// Returns 0 until a rating value has been saved.
		return mPrefs.getInt(DataConstants.PREF_NAME_RATING_US, 0);
	}

	@Override
	public void setRatingUs(int rating) {
		mPrefs.edit().putInt(DataConstants.PREF_NAME_RATING_US, rating).apply();
	}

	@Override
	public int getReadStatus() {
		// Returns 0 until a read status has been saved.
		return mPrefs.getInt(DataConstants.PREF_NAME_READ_STATUS, 0);
	}

	@Override
	public void setReadStatus(int status) {
		mPrefs.edit().putInt(DataConstants.PREF_NAME_READ_STATUS, status).apply();
	}
}
