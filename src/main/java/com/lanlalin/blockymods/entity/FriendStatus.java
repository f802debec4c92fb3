/*
 * Holds the friend list's current and maximum counts, the server time and a list of per-friend
 * statuses. The two-argument constructor sets only the counts, leaving currentTime at 0 and the
 * list null.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The friend list's counts, the server time and the friends' statuses.
 */
public class FriendStatus {

    private int curFriendCount;
    private int maxFriendCount;
    private long currentTime;
    private List<StatusBean> status;

    public FriendStatus(int curFriendCount, int maxFriendCount) {
        this.curFriendCount = curFriendCount;
        this.maxFriendCount = maxFriendCount;
    }

    public FriendStatus() {
    }

    public int getCurFriendCount() {
        return curFriendCount;
    }

    public int getMaxFriendCount() {
        return maxFriendCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Can be null, because neither constructor sets the list.
     */
    public List<StatusBean> getStatus() {
        return status;
    }
}
