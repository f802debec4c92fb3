package com.lanlalin.blockymods.entity;

/**
 * A tribe task (taskId 0 is an empty slot).
 */
public class TribeTaskList {

    private long taskId;
    private String name;
    private int status;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
