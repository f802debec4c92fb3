/*
 * The Func1 behind FastUpgradeDialog's increaseCommand. It casts its argument to MotionEvent and
 * returns onIncreaseTouch's Boolean, which is false for every action, while down and move events
 * feed the increase subject.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import android.view.MotionEvent;

import rx.functions.Func1;

final class IncreaseTouchFunc implements Func1{

    private final FastUpgradeDialog target;

    private IncreaseTouchFunc(FastUpgradeDialog target) {
        this.target = target;
    }

    public static Func1 of(final FastUpgradeDialog target){
        return new IncreaseTouchFunc(target);
    }

    @Override
    public Object call(Object arg) {
        return target.onIncreaseTouch((MotionEvent) arg);
    }
}
