/*
 * Holds a received friend request and turns its age, country and language into display text. The
 * raw age, country and language fields have no getters, so callers read them only through the two
 * text methods.
 */
package com.lanlalin.blockymods.entity;

import android.text.TextUtils;

/**
 * A friend request the user received; status 2 is handled.
 */
public class FriendRequests {

    private long userId;
    private String nickName;
    private String picUrl;
    private String msg;
    private int sex;
    private int vip;
    private int age;
    private String country;
    private String language;
    private int status;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getMsg() {
        return msg;
    }

    public int getSex() {
        return sex;
    }

    public int getVip() {
        return vip;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any age of zero or below gives an empty string, so 0 shows nothing while 17 shows "17".
     */
    public String getAgeText() {
        return age > 0 ? String.valueOf(age) : "";
    }

    /**
     * Adds a space only when both values are non-empty: "FR" and "fr" give "FR fr". An empty
     * country gives the language alone, or "" if the language is null.
     */
    public String getCountryAndLanguage() {
        if (TextUtils.isEmpty(country)) {
            return language == null ? "" : language;
        }
        return TextUtils.isEmpty(language) ? country : country + " " + language;
    }
}
