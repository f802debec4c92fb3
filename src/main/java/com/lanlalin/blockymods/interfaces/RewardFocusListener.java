/*
 * Listener told of running and focus states that also exposes isMutilFocus, a reward id and a
 * RewardInfo setter.
 */
package com.lanlalin.blockymods.interfaces;

import com.lanlalin.blockymods.entity.RewardInfo;

public interface RewardFocusListener {
    void onRunning(boolean isRunning);
    void onFocus(boolean isFocus);
    boolean isMutilFocus();
    int getRewardId();
    void setReward(RewardInfo reward);
}
