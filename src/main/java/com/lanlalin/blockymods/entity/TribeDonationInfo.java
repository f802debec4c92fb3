/*
 * Read-only holder of current-and-maximum int pairs for four things: experience, tasks, gold and
 * diamonds.
 */
package com.lanlalin.blockymods.entity;

/**
 * The tribe's level and what may still be donated today.
 */
public class TribeDonationInfo {

    private int level;
    /**
     * currentExperience over maxExperience gives the level's progress; for example, 30 of 120 is a
     * quarter. A caller that divides must handle a maxExperience of 0.
     */
    private int currentExperience;
    private int maxExperience;
    private int currentTask;
    private int maxTask;
    /**
     * currentGold and maxGold, like the diamond pair below, are separate counts; nothing here
     * keeps current at or below max.
     */
    private int currentGold;
    private int maxGold;
    private int currentDiamond;
    private int maxDiamond;

    public int getLevel() {
        return level;
    }

    public int getCurrentExperience() {
        return currentExperience;
    }

    public int getMaxExperience() {
        return maxExperience;
    }

    public int getCurrentTask() {
        return currentTask;
    }

    public int getMaxTask() {
        return maxTask;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public int getMaxGold() {
        return maxGold;
    }

    public int getCurrentDiamond() {
        return currentDiamond;
    }

    public int getMaxDiamond() {
        return maxDiamond;
    }
}
