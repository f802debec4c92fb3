/*
 * Holds app-wide switches, three web addresses, an int activityVersionCode and two AdsConfig
 * objects, all behind plain getters and setters with no logic. Unset booleans stay false and unset
 * objects stay null, so callers must check adsConfig, specialAdsConfig and the URLs for null
 * before use.
 */
package com.lanlalin.blockymods.entity;

public class AppConfig {

    /**
     * Each of the three addresses may be null, and none is validated here.
     */
    private String activityUrl;
    private String gratitudeUrl;
    private String newGratitudeUrl;

    private boolean isShowPartyInvite;

    private boolean isShowFriendMatch;

    private boolean isShowShare;

    /**
     * Six switches share one declaration, and each has its own is/set pair. The setters drop the
     * is prefix, so setShowChest writes isShowChest.
     */
    private boolean isOpenUpdateSO, isOpenMorePay, isShowChest,isShowCampaign,isShowThirdPart,isShowHallowmasChest;

    private boolean isShowActivity;

    /**
     * A plain int; this class never compares it with anything.
     */
    private int activityVersionCode;

    /**
     * adsConfig and specialAdsConfig are independent, and nothing here falls back from one to the
     * other when one is null.
     */
    private AdsConfig adsConfig;

    private AdsConfig specialAdsConfig;

    /**
     * The getter names match the field names because the fields already carry the is prefix.
     */
    public boolean isShowThirdPart() {
        return isShowThirdPart;
    }

    public void setShowThirdPart(boolean showThirdPart) {
        isShowThirdPart = showThirdPart;
    }

    public boolean isOpenUpdateSO() {
        return isOpenUpdateSO;
    }

    public void setOpenUpdateSO(boolean openUpdateSO) {
        isOpenUpdateSO = openUpdateSO;
    }

    public boolean isOpenMorePay() {
        return isOpenMorePay;
    }

    public void setOpenMorePay(boolean openMorePay) {
        isOpenMorePay = openMorePay;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
    }

    public boolean isShowCampaign() {
        return isShowCampaign;
    }

    public void setShowCampaign(boolean showCampaign) {
        isShowCampaign = showCampaign;
    }

    public boolean isShowChest() {
        return isShowChest;
    }

    public void setShowChest(boolean showChest) {
        isShowChest = showChest;
    }

    public boolean isShowHallowmasChest() {
        return isShowHallowmasChest;
    }

    public void setShowHallowmasChest(boolean showHallowmasChest) {
        isShowHallowmasChest = showHallowmasChest;
    }

    public boolean isShowActivity() {
        return isShowActivity;
    }

    public void setShowActivity(boolean showActivity) {
        isShowActivity = showActivity;
    }

    public int getActivityVersionCode() {
        return activityVersionCode;
    }

    public void setActivityVersionCode(int activityVersionCode) {
        this.activityVersionCode = activityVersionCode;
    }

    public boolean isShowPartyInvite() {
        return isShowPartyInvite;
    }

    public void setShowPartyInvite(boolean showPartyInvite) {
        isShowPartyInvite = showPartyInvite;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public void setAdsConfig(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    public AdsConfig getSpecialAdsConfig() {
        return specialAdsConfig;
    }

    public void setSpecialAdsConfig(AdsConfig specialAdsConfig) {
        this.specialAdsConfig = specialAdsConfig;
    }

    public boolean isShowFriendMatch() {
        return isShowFriendMatch;
    }

    public void setShowFriendMatch(boolean showFriendMatch) {
        isShowFriendMatch = showFriendMatch;
    }

    public String getGratitudeUrl() {
        return gratitudeUrl;
    }

    public void setGratitudeUrl(String gratitudeUrl) {
        this.gratitudeUrl = gratitudeUrl;
    }

    public String getNewGratitudeUrl() {
        return newGratitudeUrl;
    }

    public void setNewGratitudeUrl(String newGratitudeUrl) {
        this.newGratitudeUrl = newGratitudeUrl;
    }
}
