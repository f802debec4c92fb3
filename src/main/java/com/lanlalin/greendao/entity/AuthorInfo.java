/*
 * Serializable holder for a game author's id, display name, picture and relation flags. It has
 * only getters and setters. headPic and teamId have getters only, so they get values only through
 * field-level population such as reflective deserialization.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * The author of a game as the game detail and warm-up answers carry it.
 */
public class AuthorInfo implements Serializable {

    /**
     * Pins the serialized form so earlier written instances still read back after fields are
     * added. Changing it makes old data unreadable.
     */
    private static final long serialVersionUID = 1L;

    private long userId;
    private String nickName;
    private String headPic;
    /**
     * isAddFriend and isTeam are ints, not booleans, and nothing shown here gives meaning to
     * particular values.
     */
    private int isAddFriend;
    private int isTeam;
    private long teamId;
    /**
     * No constructor sets last, so it stays false until setLast is called.
     */
    private boolean last;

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

    public String getHeadPic() {
        return headPic;
    }

    public int getIsAddFriend() {
        return isAddFriend;
    }

    public void setIsAddFriend(int isAddFriend) {
        this.isAddFriend = isAddFriend;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    public long getTeamId() {
        return teamId;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
