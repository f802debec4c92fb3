package com.lanlalin.blockymods.entity;

/**
 * The body of a friend request: to whom, with what message.
 */
public class FriendRequestAdd {

    private long friendId;
    private String msg;

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
