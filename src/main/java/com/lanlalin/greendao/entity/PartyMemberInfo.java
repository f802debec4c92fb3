/*
 * Holds a party member's id, display name and picture. It can be filled by the three-argument
 * constructor or by setters, and has no other behaviour.
 */
package com.lanlalin.greendao.entity;

/**
 * A party member's name and picture of the PARTY_MEMBER_INFO table (PartyMemberInfoDao).
 */
public class PartyMemberInfo {

    private long userId;
    private String nickName;
    private String picUrl;

    /**
     * Arguments are stored in order. A null nickName or picUrl is kept as null.
     */
    public PartyMemberInfo(long userId, String nickName, String picUrl) {
        this.userId = userId;
        this.nickName = nickName;
        this.picUrl = picUrl;
    }

    /**
     * Leaves userId 0 and both strings null until the setters fill them.
     */
    public PartyMemberInfo() {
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
