/*
 * Wraps a call to WheelView._lambda$null$9 as a Runnable. The int value and MutilPlayRewards
 * captured by create are stored in final fields and handed over unchanged when run executes, on
 * whatever thread runs the task.
 */
package com.lanlalin.blockymods.view.widget;

import com.lanlalin.blockymods.entity.MutilPlayRewards;

final class MutilRewardTask implements Runnable {
    private final WheelView wheelView;
    private final int value;
    private final MutilPlayRewards rewards;

    private MutilRewardTask(WheelView wheelView, int i, MutilPlayRewards mutilPlayRewards) {
        this.wheelView = wheelView;
        this.value = i;
        this.rewards = mutilPlayRewards;
    }

    public static Runnable create(WheelView wheelView, int i, MutilPlayRewards mutilPlayRewards) {
        return new MutilRewardTask(wheelView, i, mutilPlayRewards);
    }

    @Override
    public void run() {
        this.wheelView._lambda$null$9(this.value, this.rewards);
    }
}
