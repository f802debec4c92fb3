package com.lanlalin.blockymods.entity;

/**
 * The user's ban: status 1 banned, until stopToTime ("yyyy-MM-dd"), and why.
 */
public class ReportInfo {

    private long userId;
    private int status;
    private String stopReason;
    private String stopToTime;

    public long getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public String getStopReason() {
        return stopReason;
    }

    public String getStopToTime() {
        return stopToTime;
    }
}
