/*
 * Holds one campaign task as data: its id, name, progress given as finished out of need, the
 * integral it rewards, its status and a type. Only the type can be changed after the object
 * exists, through setType.
 */
package com.lanlalin.blockymods.entity;

/**
 * A campaign task: name, progress (finished of need), integral reward and status.
 */
public class CampaignTask {

    private long id;
    private String taskName;
    /**
     * Progress is finished over need; nothing here limits finished to need or handles a need of
     * zero.
     */
    private int finished;
    private int need;
    private int integralReward;
    private int status;
    private int type;

    public long getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getFinished() {
        return finished;
    }

    public int getNeed() {
        return need;
    }

    public int getIntegralReward() {
        return integralReward;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
