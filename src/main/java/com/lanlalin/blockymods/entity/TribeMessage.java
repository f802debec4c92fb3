/*
 * Read-only holder of one tribe message. id identifies the message itself, while userId, nickName
 * and headPic describe the user shown on it.
 */
package com.lanlalin.blockymods.entity;

/**
 * A tribe message: an invitation, application or notice.
 */
public class TribeMessage {

    private long id;
    private long userId;
    private String nickName;
    private String headPic;
    private String msg;
    /**
     * type and status are bare int codes whose values are not defined in this class.
     */
    private int type;
    private int status;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
