/*
 * Serializable game record filled by a twenty-seven-argument constructor or by setters. It carries
 * text, picture lists, counters, int feature flags and nested pay, warm-up, author and real-play
 * objects. getStringText exposes gameDetail for card text. Java serialization of a Game also
 * writes every nested object, so each of them must be serializable at runtime.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A game of the GAME table (GameDao) and of the backend's game lists and detail. currentPage and
 * currentSize are local: the page a list loaded it on and its place in that page.
 */
public class Game implements Serializable {

    /**
     * Pins the serialized form. Changing it makes earlier serialized games unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String gameId;
    private String gameTitle;
    private String gameName;
    private String gameCoverPic;
    /**
     * Plain string entries. Richer banner data, including video and full-screen flags, lives
     * separately in gameBannerVideoInfos, and the two lists are not kept in step here.
     */
    private List<String> bannerPic;
    private List<BannerEntity> gameBannerVideoInfos;
    private String gameDetail;
    /**
     * Null unless supplied. Callers must check before iterating.
     */
    private List<String> gameTypes;
    /**
     * An int count, so it wraps past 2147483647. It also stays independent of appreciate: toggling
     * one does not update the other.
     */
    private int praiseNumber;
    private boolean appreciate;
    /**
     * Overwritten by each setter or constructor call, so it holds whatever count was last
     * supplied.
     */
    private int onlineNumber;
    private int gameMode;
    /**
     * visitorEnter and the is-prefixed fields below are ints, not booleans. This code gives no
     * meaning to any particular value.
     */
    private int visitorEnter;
    /**
     * An int, separate from the long resVersion. Both are stored unchanged, and nothing here
     * compares them.
     */
    private int version;
    private int isRankOnline;
    private int isShopOnline;
    private int isOpenParty;
    private int isPay;
    private int turntableStatus;
    private int isNewEngine;
    private int currentPage;
    private int currentSize;
    /**
     * Held as a long, unlike version, so values beyond the int range still fit.
     */
    private long resVersion;
    private GamePayInfo gamePayInfo;
    /**
     * GameWarmUpResponse has to be serializable at runtime for a Game holding one to serialize.
     */
    private GameWarmUpResponse warmUpResponse;
    private AuthorInfo authorInfo;
    /**
     * List is not itself Serializable, so the concrete list placed here must be.
     */
    private List<RealPlayGame> realPlayGameList;

    /**
     * Positional arguments with many adjacent ints, from praiseNumber through currentSize.
     * Reordering them still compiles but stores each flag in the wrong field.
     */
    public Game(String gameId, String gameTitle, String gameName, String gameCoverPic, List<String> bannerPic, List<BannerEntity> gameBannerVideoInfos, String gameDetail, List<String> gameTypes, int praiseNumber, boolean appreciate, int onlineNumber, int gameMode, int visitorEnter, int version, int isRankOnline, int isShopOnline, int isOpenParty, int isPay, int turntableStatus, int isNewEngine, int currentPage, int currentSize, long resVersion, GamePayInfo gamePayInfo, GameWarmUpResponse warmUpResponse, AuthorInfo authorInfo, List<RealPlayGame> realPlayGameList) {
        this.gameId = gameId;
        this.gameTitle = gameTitle;
        this.gameName = gameName;
        this.gameCoverPic = gameCoverPic;
        this.bannerPic = bannerPic;
        this.gameBannerVideoInfos = gameBannerVideoInfos;
        this.gameDetail = gameDetail;
        this.gameTypes = gameTypes;
        this.praiseNumber = praiseNumber;
        this.appreciate = appreciate;
        this.onlineNumber = onlineNumber;
        this.gameMode = gameMode;
        this.visitorEnter = visitorEnter;
        this.version = version;
        this.isRankOnline = isRankOnline;
        this.isShopOnline = isShopOnline;
        this.isOpenParty = isOpenParty;
        this.isPay = isPay;
        this.turntableStatus = turntableStatus;
        this.isNewEngine = isNewEngine;
        this.currentPage = currentPage;
        this.currentSize = currentSize;
        this.resVersion = resVersion;
        this.gamePayInfo = gamePayInfo;
        this.warmUpResponse = warmUpResponse;
        this.authorInfo = authorInfo;
        this.realPlayGameList = realPlayGameList;
    }

    /**
     * Every int flag starts at 0, appreciate starts false, and every list and nested object starts
     * null.
     */
    public Game() {
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameCoverPic() {
        return gameCoverPic;
    }

    public void setGameCoverPic(String gameCoverPic) {
        this.gameCoverPic = gameCoverPic;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through the result affect this game.
     */
    public List<String> getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(List<String> bannerPic) {
        this.bannerPic = bannerPic;
    }

    public List<BannerEntity> getGameBannerVideoInfos() {
        return gameBannerVideoInfos;
    }

    public void setGameBannerVideoInfos(List<BannerEntity> gameBannerVideoInfos) {
        this.gameBannerVideoInfos = gameBannerVideoInfos;
    }

    public String getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(String gameDetail) {
        this.gameDetail = gameDetail;
    }

    public List<String> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(List<String> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    /**
     * Uses a get- prefix on a boolean, so frameworks expecting is-style naming will not see it as
     * a property.
     */
    public boolean getAppreciate() {
        return appreciate;
    }

    public void setAppreciate(boolean appreciate) {
        this.appreciate = appreciate;
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public int getVisitorEnter() {
        return visitorEnter;
    }

    public void setVisitorEnter(int visitorEnter) {
        this.visitorEnter = visitorEnter;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * getIsRankOnline through getIsNewEngine return raw ints. Callers compare the number
     * themselves.
     */
    public int getIsRankOnline() {
        return isRankOnline;
    }

    public void setIsRankOnline(int isRankOnline) {
        this.isRankOnline = isRankOnline;
    }

    public int getIsShopOnline() {
        return isShopOnline;
    }

    public void setIsShopOnline(int isShopOnline) {
        this.isShopOnline = isShopOnline;
    }

    public int getIsOpenParty() {
        return isOpenParty;
    }

    public void setIsOpenParty(int isOpenParty) {
        this.isOpenParty = isOpenParty;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getTurntableStatus() {
        return turntableStatus;
    }

    public void setTurntableStatus(int turntableStatus) {
        this.turntableStatus = turntableStatus;
    }

    public int getIsNewEngine() {
        return isNewEngine;
    }

    public void setIsNewEngine(int isNewEngine) {
        this.isNewEngine = isNewEngine;
    }

    /**
     * Holds whatever the last setCurrentPage call stored, 0 by default.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    /**
     * Returns the long as stored, 0 when it was never set.
     */
    public long getResVersion() {
        return resVersion;
    }

    public void setResVersion(long resVersion) {
        this.resVersion = resVersion;
    }

    public GamePayInfo getGamePayInfo() {
        return gamePayInfo;
    }

    public void setGamePayInfo(GamePayInfo gamePayInfo) {
        this.gamePayInfo = gamePayInfo;
    }

    public GameWarmUpResponse getWarmUpResponse() {
        return warmUpResponse;
    }

    public void setWarmUpResponse(GameWarmUpResponse warmUpResponse) {
        this.warmUpResponse = warmUpResponse;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    /**
     * Null when no real-play list was supplied.
     */
    public List<RealPlayGame> getRealPlayGameList() {
        return realPlayGameList;
    }

    public void setRealPlayGameList(List<RealPlayGame> realPlayGameList) {
        this.realPlayGameList = realPlayGameList;
    }

    /**
     * The text a game card shows under its title: the game's description.
     */
    public String getStringText() {
        // Returns null when no detail has been set.
        return gameDetail;
    }
}
