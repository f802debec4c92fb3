package com.lanlalin.blockymods.entity;

/**
 * The body of a friend request: to whom, with what message.
 */
public class FriendRequestAdd {

    private long friendId;
    private String msg;

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
