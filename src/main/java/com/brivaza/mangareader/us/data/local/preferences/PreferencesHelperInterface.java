/*
 * Declares paired get and set operations for reader settings and user profile fields, so callers
 * can depend on this contract instead of on the SharedPreferences-backed implementation.
 */
package com.brivaza.mangareader.us.data.local.preferences;

public interface PreferencesHelperInterface {
	void setReadMode(int readMode);

	int getReadMode();

	void setBrightness(int brightness);

	int getBrightness();

	void setFirstTimeSeeOptionDone(int done);

	int getFirstTimeSeeOptionDone();

	void setUserName(String userName);

	String getUserName();

	void setGender(int gender);

	int getGender();

	void setBirthYear(int birthYear);

	int getBirthYear();

	void setAvatar(int avatar);

	int getAvatar();

	int getRatingUs();

	void setRatingUs(int rating);

	int getReadStatus();

	void setReadStatus(int status);
}
