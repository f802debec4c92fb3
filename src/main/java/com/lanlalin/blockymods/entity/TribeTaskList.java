package com.lanlalin.blockymods.entity;

/**
 * A tribe task: id is this task of the tribe or member (accepted and claimed by it), taskId its kind
 * (taskId 0 is an empty slot); the rewards are what claiming it gives.
 */
public class TribeTaskList {

    private int id;
    private long taskId;
    private String name;
    private int status;
    private int experienceReward;
    private int currencyReward;

    public int getId() {
        return id;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getExperienceReward() {
        return experienceReward;
    }

    public int getCurrencyReward() {
        return currencyReward;
    }
}
