package com.brivaza.mangareader.us.data.model.local;

/**
 * The user's profile as kept in preferences. birthYear -1 means unset; gender 0 is male, 1 female;
 * avatar indexes the avatar drawables.
 */
public class UserData {
    private final String userName;
    private final int birthYear;
    private final int gender;
    private final int avatar;

    public UserData(String userName, int birthYear, int gender, int avatar) {
        this.userName = userName;
        this.birthYear = birthYear;
        this.gender = gender;
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getGender() {
        return gender;
    }

    public int getAvatar() {
        return avatar;
    }
}
