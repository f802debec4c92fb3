package com.lanlalin.blockymods.entity;

import android.databinding.ObservableField;

/**
 * Shared campaign state bound through ObservableFields: the user's integral and rank, and the red
 * point counters of finished tasks, integral rewards and bet results that pushes raise and the
 * pages lower.
 */
public class CampaignCenter {
    private static CampaignCenter instance;
    public ObservableField<Integer> integral = new ObservableField<>(0);
    public ObservableField<String> rank = new ObservableField<>("");
    public ObservableField<Integer> taskFinished = new ObservableField<>(0);
    public ObservableField<Integer> integralReward = new ObservableField<>(0);
    public ObservableField<Integer> betUpdateResult = new ObservableField<>(0);

    public static CampaignCenter newInstance() {
        if (instance == null) {
            instance = new CampaignCenter();
        }
        return instance;
    }

    public void addTaskFinished() {
        taskFinished.set(taskFinished.get() + 1);
    }

    /**
     * Counters never go below zero.
     */
    public void subtractTaskFinished(int count) {
        taskFinished.set(Math.max(0, taskFinished.get() - count));
    }

    public void addIntegralReward() {
        integralReward.set(integralReward.get() + 1);
    }

    public void subtractIntegralReward() {
        integralReward.set(Math.max(0, integralReward.get() - 1));
    }

    public void addBetUpdateResult() {
        betUpdateResult.set(betUpdateResult.get() + 1);
    }

    public void subtractBetUpdateResult() {
        betUpdateResult.set(Math.max(0, betUpdateResult.get() - 1));
    }
}
