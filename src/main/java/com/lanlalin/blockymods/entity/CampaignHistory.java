/*
 * Represents one past bet in a campaign history and turns its status code into display text, using
 * string resources fetched through the application context. Status values 1, 2 and 3 select
 * different texts in getTopResult, getBetResult and rewardResult. Any other status falls back to
 * the plain bet text or to an empty string. The integral reward is shown with a leading plus sign.
 */
package com.lanlalin.blockymods.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

public class CampaignHistory {
    private long gameId;
    private String homeCountry;
    private String visitCountry;
    private String bet;
    private long integral;
    private String dateStr;
    private String result;

    private int status;
    private long integralReward;

    public CampaignHistory(long gameId, String homeCountry, String visitCountry, String bet, long integral, String dateStr, String result, int status, long integralReward) {
        this.gameId = gameId;
        this.homeCountry = homeCountry;
        this.visitCountry = visitCountry;
        this.bet = bet;
        this.integral = integral;
        this.dateStr = dateStr;
        this.result = result;
        this.status = status;
        this.integralReward = integralReward;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getHomeCountry() {
        return homeCountry;
    }

    public void setHomeCountry(String homeCountry) {
        this.homeCountry = homeCountry;
    }

    public String getVisitCountry() {
        return visitCountry;
    }

    public void setVisitCountry(String visitCountry) {
        this.visitCountry = visitCountry;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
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

    /**
     * Returns a string rather than the stored long: an integralReward of 30 becomes "+30", and 0
     * becomes "+0".
     */
    public String getIntegralReward() {
        return "+"+integralReward;
    }

    public void setIntegralReward(long integralReward) {
        this.integralReward = integralReward;
    }

    /**
     * Status 1 gives the waiting-for-result text. Any other status joins home team, result and
     * visiting team with single spaces, so "A", "R" and "B" give "A R B".
     */
    public String getTopResult(){
        return status==1?App.getContext().getString(R.string.campaign_wait_result):
                (homeCountry +" "+result+" "+visitCountry);
    }

    /**
     * Joins the two team fields with " VS "; a null team appears as the text "null".
     */
    public String getVS(){
        return homeCountry +" VS "+visitCountry;
    }

    /**
     * Every branch starts with the same my-bet text formatted with bet. Status 2 appends the
     * correct label in parentheses and status 3 appends the wrong label, while status 1 or any
     * other value adds nothing.
     */
    public String getBetResult(){
        return status==1?
                App.getContext().getString(R.string.campaign_my_bet_result, bet):
                status==2?
                        App.getContext().getString(R.string.campaign_my_bet_result, bet)
                                +"("+App.getContext().getString(R.string.campaign_correct)+")":
                        status==3?
                        App.getContext().getString(R.string.campaign_my_bet_result, bet)
                                +"("+App.getContext().getString(R.string.campaign_wrong)+")":
                                App.getContext().getString(R.string.campaign_my_bet_result, bet);
    }

    /**
     * Formats the stored integral into the bet-integral resource string.
     */
    public String betIntegral(){
        return App.getContext().getString(R.string.campaign_my_bet_integral,integral);
    }

    /**
     * Maps status 1 to the second waiting text, 2 to the integral text and 3 to the bet-error
     * text; any other status returns an empty string.
     */
    public String rewardResult(){
        return status==1?
                App.getContext().getString(R.string.campaign_wait_result2)
                        :(status==2?
                        App.getContext().getString(R.string.campaign_integral):
                        status==3?
                                App.getContext().getString(R.string.campaign_bet_error):"");
    }
}
