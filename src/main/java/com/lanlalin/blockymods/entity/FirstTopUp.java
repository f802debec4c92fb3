package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The first top-up offer: status 1 still open, and its rewards.
 */
public class FirstTopUp {

    private int status;
    private List<FirstTopUpList> rewardList;

    public int getStatus() {
        return status;
    }

    public List<FirstTopUpList> getRewardList() {
        return rewardList;
    }
}
