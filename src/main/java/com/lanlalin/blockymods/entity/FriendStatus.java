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

    public void setCurFriendCount(int curFriendCount) {
        this.curFriendCount = curFriendCount;
    }

    public int getMaxFriendCount() {
        return maxFriendCount;
    }

    public void setMaxFriendCount(int maxFriendCount) {
        this.maxFriendCount = maxFriendCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<StatusBean> getStatus() {
        return status;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }
}
