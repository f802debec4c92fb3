/*
 * Carries a list of ActivityTaskTitle entries and two long time values, cumulativeTime and
 * serverTime, with plain getters and setters and no units enforced.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

public class ActivityTaskTitleList {
    private long cumulativeTime;
    private long serverTime;

    /**
     * Null until set; the getter hands back the stored list itself rather than a copy.
     */
    private List<ActivityTaskTitle> activityTitleList;

    public long getCumulativeTime() {
        return cumulativeTime;
    }

    public void setCumulativeTime(long cumulativeTime) {
        this.cumulativeTime = cumulativeTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public List<ActivityTaskTitle> getActivityTitleList() {
        return activityTitleList;
    }

    public void setActivityTitleList(List<ActivityTaskTitle> activityTitleList) {
        this.activityTitleList = activityTitleList;
    }
}
