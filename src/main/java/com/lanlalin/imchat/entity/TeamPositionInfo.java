/*
 * Plain mutable holder pairing a team number string with a flag for whether empty positions are
 * shown; it has no logic beyond its accessors.
 */
package com.lanlalin.imchat.entity;

public class TeamPositionInfo{
    private boolean isShowEmptyPosition;
    private String teamNumber;

    public boolean isShowEmptyPosition() {
        return isShowEmptyPosition;
    }

    public void setShowEmptyPosition(boolean showEmptyPosition) {
        isShowEmptyPosition = showEmptyPosition;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }
}
