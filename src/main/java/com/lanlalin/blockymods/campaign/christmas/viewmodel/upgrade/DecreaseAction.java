/*
 * An RxJava Action1 subscribed to FastUpgradeDialog's throttled decrease subject. Each emission
 * that passes the 400 ms throttle reaches onDecrease, which lowers the level when allowed.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import rx.functions.Action1;

final class DecreaseAction implements Action1{

    private final FastUpgradeDialog target;

    private DecreaseAction(FastUpgradeDialog target) {
        this.target = target;
    }

    public static Action1 of(final FastUpgradeDialog target){
        return new DecreaseAction(target);
    }

    @Override
    public void call(Object o) {
        target.onDecrease(o);
    }
}
