/*
 * Friend entity with twenty-one fields that is filled either positionally by the full constructor
 * or through setters. Two derived getters format display text from alias, nickName and userId.
 * Because it extends BaseObservable, it can be data-bound. The setters do not call
 * notifyPropertyChanged, though, so a bound view only refreshes when something else notifies it.
 */
package com.lanlalin.greendao.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;
import java.io.Serializable;

/**
 * A friend row of the FRIEND table (FriendDao) and the friend object the backend sends. The field
 * order follows the DAO's columns; the last two are kept as converter JSON.
 */
public class Friend extends BaseObservable implements Serializable {

    /**
     * Fixes the Java-serialized form. Nested FriendPartyStatus and UserGameCareerTotalData objects
     * are written with it, so at runtime they must be serializable as well.
     */
    private static final long serialVersionUID = 1L;

    private long userId;
    private String alias;
    private String details;
    private String gameId;
    private String nickName;
    private String picUrl;
    private int status;
    private String expireDate;
    private int vip;
    private int sex;
    private boolean friend;
    private long clanId;
    private String clanName;
    private int role;
    /**
     * Has no is-prefixed getter. Its accessors are getIsSearchById and setIsSearchById.
     */
    private boolean isSearchById;
    private String gameName;
    private int age;
    private String language;
    private String country;
    private FriendPartyStatus friendPartyStatus;
    private UserGameCareerTotalData userGameDataResponse;

    /**
     * All twenty-one arguments are positional, and several neighbours share a type: status, vip,
     * sex and role are ints, and several Strings sit in a row. Swapping two of them still compiles
     * but stores each value in the wrong field.
     */
    public Friend(long userId, String alias, String details, String gameId, String nickName, String picUrl, int status, String expireDate, int vip, int sex, boolean friend, long clanId, String clanName, int role, boolean isSearchById, String gameName, int age, String language, String country, FriendPartyStatus friendPartyStatus, UserGameCareerTotalData userGameDataResponse) {
        this.userId = userId;
        this.alias = alias;
        this.details = details;
        this.gameId = gameId;
        this.nickName = nickName;
        this.picUrl = picUrl;
        this.status = status;
        this.expireDate = expireDate;
        this.vip = vip;
        this.sex = sex;
        this.friend = friend;
        this.clanId = clanId;
        this.clanName = clanName;
        this.role = role;
        this.isSearchById = isSearchById;
        this.gameName = gameName;
        this.age = age;
        this.language = language;
        this.country = country;
        this.friendPartyStatus = friendPartyStatus;
        this.userGameDataResponse = userGameDataResponse;
    }

    /**
     * Leaves numbers at 0, booleans false and references null. Code that builds the object first
     * and fills it through setters relies on this.
     */
    public Friend() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the same field as getFriend. Both names exist so that readers expecting either the
     * is- or the get- convention resolve it.
     */
    public boolean isFriend() {
        return friend;
    }

    public boolean getFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public long getClanId() {
        return clanId;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public String getClanName() {
        return clanName;
    }

    public void setClanName(String clanName) {
        this.clanName = clanName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean getIsSearchById() {
        return isSearchById;
    }

    public void setIsSearchById(boolean isSearchById) {
        this.isSearchById = isSearchById;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public FriendPartyStatus getFriendPartyStatus() {
        return friendPartyStatus;
    }

    public void setFriendPartyStatus(FriendPartyStatus friendPartyStatus) {
        this.friendPartyStatus = friendPartyStatus;
    }

    public UserGameCareerTotalData getUserGameDataResponse() {
        return userGameDataResponse;
    }

    public void setUserGameDataResponse(UserGameCareerTotalData userGameDataResponse) {
        this.userGameDataResponse = userGameDataResponse;
    }

    /**
     * The alias the user gave this friend followed by the friend's own name, or the name alone
     * when no alias is set.
     */
    public String getAliasAndNickName() {
        // TextUtils.isEmpty treats null and "" the same. For example, alias "Bob" with nickName
        // "Robert" gives "Bob(Robert)", while alias null or "" gives "Robert". A null nickName
        // with alias "Bob" yields "Bob(null)".
        if (TextUtils.isEmpty(alias)) {
            return nickName;
        }
        return alias + "(" + nickName + ")";
    }

    /**
     * Concatenates the long directly: userId 42 gives "ID:42", and a friend whose id was never set
     * shows "ID:0".
     */
    public String getIdText() {
        return "ID:" + userId;
    }
}
