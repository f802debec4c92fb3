/*
 * Represents one match item in a campaign list: teams, flags, result, status, time left,
 * per-option bet info and bet amounts. Besides plain accessors, it derives display values: a
 * numbered game label, whether the second bet option is shown, and the rate text for a given
 * option. The last two each read the betInfo list with their own null checks.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

public class CampaignGame {
    private String homeFlag;
    private String visitFlag;
    private int gameId;
    private String homeCountry;
    private String result;
    private int status ;
    private int timeLeft;
    private String visitCountry;
    private List<CampaignGameRate> betInfo;
    private List<Integer> betIntegrals;

    /**
     * Set only through the one-argument constructor or setFirst; the full constructor leaves it
     * false.
     */
    private boolean isFirst;

    /**
     * Builds an item whose only set value is isFirst. Every other field keeps its default of 0 or
     * null, so the getters return those defaults until the setters are called.
     */
    public CampaignGame(boolean isFirst){
        this.isFirst = isFirst;
    }

    /**
     * Fills the match fields but not homeFlag or visitFlag, which stay null until their setters
     * are called.
     */
    public CampaignGame(int gameId, String homeCountry, String result, int status, int timeLeft,
                        String visitCountry, List<CampaignGameRate> betInfo, List<Integer> betIntegrals) {
        this.gameId = gameId;
        this.homeCountry = homeCountry;
        this.result = result;
        this.status = status;
        this.timeLeft = timeLeft;
        this.visitCountry = visitCountry;
        this.betInfo = betInfo;
        this.betIntegrals = betIntegrals;
    }

    /**
     * Prefixes the id with "NO.", so gameId 12 returns "NO.12".
     */
    public String getNoGameId() {
        return "NO."+gameId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getHomeCountry() {
        return homeCountry;
    }

    public void setHomeCountry(String homeCountry) {
        this.homeCountry = homeCountry;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getVisitCountry() {
        return visitCountry;
    }

    public void setVisitCountry(String visitCountry) {
        this.visitCountry = visitCountry;
    }

    public List<CampaignGameRate> getBetInfo() {
        return betInfo;
    }

    public void setBetInfo(List<CampaignGameRate> betInfo) {
        this.betInfo = betInfo;
    }

    public List<Integer> getBetIntegrals() {
        return betIntegrals;
    }

    public void setBetIntegrals(List<Integer> betIntegrals) {
        this.betIntegrals = betIntegrals;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(String homeFlag) {
        this.homeFlag = homeFlag;
    }

    public String getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(String visitFlag) {
        this.visitFlag = visitFlag;
    }

    /**
     * Reads the second betInfo entry. Returns false when the list is null, has fewer than two
     * entries, or that entry is null;
     * otherwise returns that entry's isShow.
     */
    public boolean isShowCenterButton(){
        if(betInfo==null || betInfo.size()<2 || betInfo.get(1)==null){
            return false;
        }else{
            return betInfo.get(1).isShow();
        }
    }

    /**
     * Returns an empty string when betInfo is null or the entry at position is null; otherwise it
     * returns that entry's XRate. Position must be a valid index into betInfo, because this
     * method, unlike isShowCenterButton, does not compare it against the list size.
     */
    public String getXRateText(int position){
        if(betInfo==null){
            return "";
        }else {
            if(betInfo.get(position)==null){
                return "";
            }else {
                return betInfo.get(position).getXRate();
            }
        }
    }
}
