/*
 * Wraps a call to WheelView._lambda$startSingleGame$6 as a Runnable. The SinglePlayReward captured
 * by create is kept in a final field and passed unchanged when run executes, on whatever thread
 * runs the task.
 */
package com.lanlalin.blockymods.view.widget;

import com.lanlalin.blockymods.entity.SinglePlayReward;

final class SingleGameTask implements Runnable {
    private final WheelView wheelView;
    private final SinglePlayReward reward;

    private SingleGameTask(WheelView wheelView, SinglePlayReward singlePlayReward) {
        this.wheelView = wheelView;
        this.reward = singlePlayReward;
    }

    public static Runnable create(WheelView wheelView, SinglePlayReward singlePlayReward) {
        return new SingleGameTask(wheelView, singlePlayReward);
    }

    @Override
    public void run() {
        this.wheelView._lambda$startSingleGame$6(this.reward);
    }
}
