/*
 * Holds a friend id and an int type, set through the two-argument constructor or the setters, and
 * implements Serializable so the object can be written with Java serialization.
 */
package com.lanlalin.blockymods.entity;

import java.io.Serializable;

public class FriendActivityIntentInfo implements Serializable {
    private long friendId;
    private int type;
    private boolean sendBroadcast;
    private boolean isFriend;

    /**
     * Leaves friendId and type at 0 until the setters are called.
     */
    public FriendActivityIntentInfo() {
    }

    public FriendActivityIntentInfo(long friendId, int type) {
        this.friendId = friendId;
        this.type = type;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
