/*
 * Read-only holder of the task list with its refresh data; tasks is null if never filled.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The tribe's tasks and their refresh state.
 */
public class TribeTask {

    private List<TribeTaskList> tasks;
    /**
     * nextFreeFlushTime is an int while remainTime is a long; this class states neither unit.
     */
    private int nextFreeFlushTime;
    private int currencyType;
    private int currencyCost;
    private long remainTime;

    public List<TribeTaskList> getTasks() {
        return tasks;
    }

    public int getNextFreeFlushTime() {
        return nextFreeFlushTime;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getCurrencyCost() {
        return currencyCost;
    }

    public long getRemainTime() {
        return remainTime;
    }
}
