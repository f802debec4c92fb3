package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;
import java.util.Map;

/**
 * The week tasks: how many are done and each task's state.
 */
public class WeekTaskResponse extends BaseObservable {

    private int count;
    private Map<Integer, Integer> taskMap;

    public int getCount() {
        return count;
    }

    public Map<Integer, Integer> getTaskMap() {
        return taskMap;
    }
}
