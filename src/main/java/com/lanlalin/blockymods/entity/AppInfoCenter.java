/*
 * Keeps one process-wide object that holds data the app fetched or decided at runtime: app config,
 * resource-check and latest-version results, two announcements, the sign-in response, an auth
 * flag, two ad cooldown values and several ad display flags. Callers reach it through newInstance,
 * which creates the object on the first call and returns that same object afterward, so a value
 * set by one caller is seen by every other. Accessors only read and write fields. Nothing is
 * computed or persisted, so every value goes back to its default when the process restarts.
 */
package com.lanlalin.blockymods.entity;

/**
 * entity cache center
 */

public class AppInfoCenter {
    /**
     * The single shared instance, null until newInstance runs for the first time.
     */
    private static AppInfoCenter appInfoCenter;
    private AppConfig appConfig;
    private ResCheckEntity resCheckEntity;
    private LatestVersion latestVersion;
    private boolean authTokenSuccess;
    private boolean isShowThirdPart;
    private SystemAnnouncementInfo systemAnnouncementInfo;
    /**
     * A second announcement slot of the same type, kept apart from systemAnnouncementInfo so the
     * two can be set and read independently.
     */
    private SystemAnnouncementInfo stopServiceAnnouncementInfo;
    /**
     * Stored as plain longs; this class keeps whatever the caller sets and does not interpret the
     * unit.
     */
    private long mainAdsCD;
    private long gameDetailAdsCD;
    /**
     * The only field given a starting value: it begins true. Every other boolean here starts
     * false, the longs start at 0 and every object field starts null.
     */
    private boolean isFirstAds = true;
    private boolean isShowMidwayAd;
    private boolean isShowFinalAd;
    private boolean isShowHallAd;
    private boolean isShowEnterDetail;
    private boolean isShowClickTab;
    private UserSignInResponse userSignInResponse;

    private AppInfoCenter(){
    }

    /**
     * Despite the name, it creates an object only when none exists yet; every later call returns
     * the same instance.
     */
    public static AppInfoCenter newInstance(){
        if (appInfoCenter == null){
            appInfoCenter = new AppInfoCenter();
        }

        return appInfoCenter;
    }

    /**
     * When no config has been set, it returns a new empty AppConfig instead of null, so callers
     * can read it without a null check. That object is not stored, so each such call yields a
     * different instance, and changes made to it are not kept here until setAppConfig is called.
     */
    public AppConfig getAppConfig() {
        return appConfig == null ? new AppConfig() : appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public ResCheckEntity getResCheckEntity() {
        return resCheckEntity;
    }

    public void setResCheckEntity(ResCheckEntity resCheckEntity) {
        this.resCheckEntity = resCheckEntity;
    }

    public LatestVersion getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(LatestVersion latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isAuthTokenSuccess() {
        return authTokenSuccess;
    }

    public void setAuthTokenSuccess(boolean authTokenSuccess) {
        this.authTokenSuccess = authTokenSuccess;
    }

    public boolean isShowThirdPart() {
        return isShowThirdPart;
    }

    public void setShowThirdPart(boolean showThirdPart) {
        isShowThirdPart = showThirdPart;
    }

    public SystemAnnouncementInfo getSystemAnnouncementInfo() {
        return systemAnnouncementInfo;
    }

    public void setSystemAnnouncementInfo(SystemAnnouncementInfo systemAnnouncementInfo) {
        this.systemAnnouncementInfo = systemAnnouncementInfo;
    }

    public SystemAnnouncementInfo getStopServiceAnnouncementInfo() {
        return stopServiceAnnouncementInfo;
    }

    public void setStopServiceAnnouncementInfo(SystemAnnouncementInfo stopServiceAnnouncementInfo) {
        this.stopServiceAnnouncementInfo = stopServiceAnnouncementInfo;
    }

    public long getMainAdsCD() {
        return mainAdsCD;
    }

    public void setMainAdsCD(long mainAdsCD) {
        this.mainAdsCD = mainAdsCD;
    }

    public long getGameDetailAdsCD() {
        return gameDetailAdsCD;
    }

    public void setGameDetailAdsCD(long gameDetailAdsCD) {
        this.gameDetailAdsCD = gameDetailAdsCD;
    }

    public boolean isFirstAds() {
        return isFirstAds;
    }

    public void setFirstAds(boolean firstAds) {
        isFirstAds = firstAds;
    }

    public boolean isShowMidwayAd() {
        return isShowMidwayAd;
    }

    public void setShowMidwayAd(boolean showMidwayAd) {
        isShowMidwayAd = showMidwayAd;
    }

    public boolean isShowFinalAd() {
        return isShowFinalAd;
    }

    public void setShowFinalAd(boolean showFinalAd) {
        isShowFinalAd = showFinalAd;
    }

    public boolean isShowHallAd() {
        return isShowHallAd;
    }

    public void setShowHallAd(boolean showHallAd) {
        isShowHallAd = showHallAd;
    }

    public boolean isShowEnterDetail() {
        return isShowEnterDetail;
    }

    public void setShowEnterDetail(boolean showEnterDetail) {
        isShowEnterDetail = showEnterDetail;
    }

    public boolean isShowClickTab() {
        return isShowClickTab;
    }

    public void setShowClickTab(boolean showClickTab) {
        isShowClickTab = showClickTab;
    }

    public UserSignInResponse getUserSignInResponse() {
        return userSignInResponse;
    }

    public void setUserSignInResponse(UserSignInResponse userSignInResponse) {
        this.userSignInResponse = userSignInResponse;
    }
}
