package com.lanlalin.blockymods.entity;

/**
 * The tribe's level and what may still be donated today.
 */
public class TribeDonationInfo {

    private int level;
    private int currentExperience;
    private int maxExperience;
    private int currentTask;
    private int maxTask;
    private int currentGold;
    private int maxGold;
    private int currentDiamond;
    private int maxDiamond;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrentExperience() {
        return currentExperience;
    }

    public void setCurrentExperience(int currentExperience) {
        this.currentExperience = currentExperience;
    }

    public int getMaxExperience() {
        return maxExperience;
    }

    public void setMaxExperience(int maxExperience) {
        this.maxExperience = maxExperience;
    }

    public int getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(int currentTask) {
        this.currentTask = currentTask;
    }

    public int getMaxTask() {
        return maxTask;
    }

    public void setMaxTask(int maxTask) {
        this.maxTask = maxTask;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public int getMaxGold() {
        return maxGold;
    }

    public void setMaxGold(int maxGold) {
        this.maxGold = maxGold;
    }

    public int getCurrentDiamond() {
        return currentDiamond;
    }

    public void setCurrentDiamond(int currentDiamond) {
        this.currentDiamond = currentDiamond;
    }

    public int getMaxDiamond() {
        return maxDiamond;
    }

    public void setMaxDiamond(int maxDiamond) {
        this.maxDiamond = maxDiamond;
    }
}
