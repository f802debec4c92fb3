/*
 * Holds data about one team member, plus flags for whether the entry is the last one, empty or a
 * placeholder, and its position. An instance is either built blank and filled through setters, or
 * made by one of two constructors. Those constructors set only the flags and the name or position
 * they take, leaving every other field at its Java default (0, false or null). isCaptain works out
 * captain status by comparing captainId with userId; it is not stored.
 */
package com.lanlalin.greendao.entity;

public class TeamMember {
    private long userId;
    private boolean isLast;
    private boolean isEmpty;
    private boolean isPlaceholder;
    private String nickName;
    private String teamId;
    private long captainId;
    private String picUrl;
    private int position;
    private int lv;
    private int max;
    private int cur;
    private int clazz;

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getClazz() {
        return clazz;
    }

    public void setClazz(int clazz) {
        this.clazz = clazz;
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

    public TeamMember(){

    }

    /**
     * Sets only the last and empty flags, nick name and position; userId and captainId stay 0, so
     * isCaptain returns false until they are set.
     */
    public TeamMember(boolean isLast, boolean isEmpty, String nickName, int position){
        this.nickName = nickName;
        this.isLast = isLast;
        this.isEmpty = isEmpty;
        this.position = position;
    }

    /**
     * Sets only these two flags; position stays 0 and nickName stays null.
     */
    public TeamMember(boolean isPlaceholder, boolean isEmpty){
        this.isPlaceholder = isPlaceholder;
        this.isEmpty = isEmpty;
    }
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public long getCaptainId() {
        return captainId;
    }

    public void setCaptainId(long captainId) {
        this.captainId = captainId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
    /**
     * A zero captainId counts as no captain, so userId 0 with captainId 0 gives false, while
     * captainId 5 with userId 5 gives true.
     */
    public boolean isCaptain() {
        return captainId != 0 && captainId == userId;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        this.isEmpty = empty;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }
}
