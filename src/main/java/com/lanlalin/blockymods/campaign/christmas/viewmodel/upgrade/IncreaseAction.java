/*
 * An RxJava Action1 subscribed to FastUpgradeDialog's throttled increase subject. Each emission
 * that passes the 400 ms throttle calls onIncrease, which raises the level by one when the reward
 * list allows it.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import rx.functions.Action1;

final class IncreaseAction implements Action1{

    private final FastUpgradeDialog target;

    private IncreaseAction(FastUpgradeDialog target) {
        this.target = target;
    }

    public static Action1 of(final FastUpgradeDialog target){
        return new IncreaseAction(target);
    }

    @Override
    public void call(Object o) {
        target.onIncrease(o);
    }
}
