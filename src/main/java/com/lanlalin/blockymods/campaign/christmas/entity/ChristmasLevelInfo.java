/*
 * A holder for one level and two experience counts. The class has no setters, so nothing here
 * changes them once the object exists.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

/**
 * The user's christmas level and experience.
 */
public class ChristmasLevelInfo {

    private int level;
    private int curExperience;
    private int nextLevelExperience;

    public int getLevel() {
        return level;
    }

    public int getCurExperience() {
        return curExperience;
    }

    public int getNextLevelExperience() {
        return nextLevelExperience;
    }
}
