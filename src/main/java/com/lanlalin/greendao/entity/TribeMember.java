/*
 * Tribe member record with eight fields, filled by the full constructor or by setters, with plain
 * getters. It does no checking or computing.
 */
package com.lanlalin.greendao.entity;

/**
 * A tribe (clan) member of the TRIBE_MEMBER table (TribeMemberDao).
 */
public class TribeMember {

    /**
     * 0 when the no-arg constructor is used and setUserId is never called.
     */
    private long userId;
    private int experience;
    /**
     * Kept as text and never parsed here, so its format is whatever was stored.
     */
    private String expireDate;
    private String headPic;
    private String nickName;
    private int role;
    private int status;
    private int vip;

    /**
     * Takes eight positional arguments, in the same order as the fields. Neighbouring ints such as
     * role, status and vip can be swapped without a compile error.
     */
    public TribeMember(long userId, int experience, String expireDate, String headPic, String nickName, int role, int status, int vip) {
        this.userId = userId;
        this.experience = experience;
        this.expireDate = expireDate;
        this.headPic = headPic;
        this.nickName = nickName;
        this.role = role;
        this.status = status;
        this.vip = vip;
    }

    /**
     * Leaves numbers at 0 and strings null until the setters run.
     */
    public TribeMember() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * role and status are raw ints that this class leaves uninterpreted.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int stored as given. Zero is the default.
     */
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
