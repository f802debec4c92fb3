/*
 * Account entity with eighteen fields, filled by the full constructor or by setters.
 * GameAccountCenter.updateAccount reads userId, accessToken, nickName and vip from it. It treats a
 * userId of 0 or a null accessToken as absent and keeps the values it already holds, while it
 * copies nickName and vip as they are, null and 0 included.
 */
package com.lanlalin.greendao.entity;

/**
 * The signed-in account of the USER table (UserDao), as the login and profile calls return it.
 */
public class User {

    /**
     * GameAccountCenter.updateAccount treats 0, the default here, as no id and leaves its stored
     * id unchanged.
     */
    private long userId;
    private String account;
    private String nickName;
    private int sex;
    private String picUrl;
    /**
     * When this is null, GameAccountCenter.updateAccount keeps its previous token. An empty
     * string, by contrast, replaces it.
     */
    private String accessToken;
    private String details;
    private String telephone;
    private String email;
    private String birthday;
    /**
     * golds and diamonds are longs, so balances beyond the int range fit.
     */
    private long golds;
    private long diamonds;
    private String password;
    /**
     * Read through both isFirstLogin and getIsFirstLogin, which return the same field.
     */
    private boolean isFirstLogin;
    private String expireDate;
    /**
     * Copied unchanged into GameAccountCenter.vip, so 0 there overwrites any earlier level.
     */
    private int vip;
    private boolean hasPassword;
    private String platform;

    /**
     * Takes eighteen positional arguments. Several adjacent Strings, from details through
     * birthday, can be swapped without a compile error.
     */
    public User(long userId, String account, String nickName, int sex, String picUrl, String accessToken, String details, String telephone, String email, String birthday, long golds, long diamonds, String password, boolean isFirstLogin, String expireDate, int vip, boolean hasPassword, String platform) {
        this.userId = userId;
        this.account = account;
        this.nickName = nickName;
        this.sex = sex;
        this.picUrl = picUrl;
        this.accessToken = accessToken;
        this.details = details;
        this.telephone = telephone;
        this.email = email;
        this.birthday = birthday;
        this.golds = golds;
        this.diamonds = diamonds;
        this.password = password;
        this.isFirstLogin = isFirstLogin;
        this.expireDate = expireDate;
        this.vip = vip;
        this.hasPassword = hasPassword;
        this.platform = platform;
    }

    /**
     * Leaves userId 0 and accessToken null. Passed as is to GameAccountCenter.updateAccount, that
     * keeps the stored id and token but sets nickName to null and vip to 0.
     */
    public User() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * A null value here reaches GameAccountCenter.nickName unchanged.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getGolds() {
        return golds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the same field as getIsFirstLogin, so both naming conventions resolve.
     */
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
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

    /**
     * Uses the get- prefix for a boolean. The setter is setHasPassword to match.
     */
    public boolean getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    /**
     * Stored text that this class never interprets.
     */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
