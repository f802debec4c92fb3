/*
 * Pairs a party size with a VIP flag and turns the size into display text.
 */
package com.lanlalin.blockymods.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

public class PartyCreateMemberNum {

    private int memberNum;

    private boolean isVip;

    public PartyCreateMemberNum(int memberNum, boolean isVip) {
        this.memberNum = memberNum;
        this.isVip = isVip;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Formats memberNum into the string resource through the app-wide context, so a memberNum of 4
     * fills the resource's number placeholder with 4; App.getContext() must return a usable
     * context when this runs.
     */
    public String getPartyMemberNum() {
        return App.getContext().getString(R.string.party_create_party_room_member_num, memberNum);
    }

}
