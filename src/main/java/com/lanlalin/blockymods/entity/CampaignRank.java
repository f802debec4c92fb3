/*
 * Represents one row of a campaign ranking: user id, avatar, nickname, integral, rank, vip level
 * and an isFirst marker. Two getters format values for display, one through a string resource and
 * one that hides the rank when the integral is zero.
 */
package com.lanlalin.blockymods.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

public class CampaignRank {
    private String headPic;
    private long userId;
    private String nickName;
    private long integral;
    private int rank;
    private int vip;

    private boolean isFirst;

    /**
     * Takes userId as an int and widens it into the long field. The vip and isFirst fields are not
     * set here, so they start at 0 and false.
     */
    public CampaignRank(int userId, String headPic, String nickName, long integral, int rank) {
        this.userId = userId;
        this.headPic = headPic;
        this.nickName = nickName;
        this.integral = integral;
        this.rank = rank;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getIntegral() {
        return integral;
    }

    /**
     * Formats integral into the game-detail integral resource string, using the application
     * context.
     */
    public String getIntegralDetail() {
        return App.getContext().getString(R.string.game_detail_integral, integral);
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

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

    /**
     * When integral is 0, a dash replaces the rank number; otherwise rank is returned as text, so
     * rank 5 with integral 120 gives "5".
     */
    public String getUserRank(){
        if(integral==0){
            return "\u2014";
        }else{
            return String.valueOf(rank);
        }
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
