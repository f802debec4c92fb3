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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAgeText() {
        return age > 0 ? String.valueOf(age) : "";
    }

    public String getCountryAndLanguage() {
        if (TextUtils.isEmpty(country)) {
            return language == null ? "" : language;
        }
        return TextUtils.isEmpty(language) ? country : country + " " + language;
    }
}
