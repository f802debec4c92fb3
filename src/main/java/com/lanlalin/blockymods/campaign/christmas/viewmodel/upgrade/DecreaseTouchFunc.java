/*
 * The Func1 behind FastUpgradeDialog's decreaseCommand. It casts its argument to MotionEvent and
 * returns onDecreaseTouch's result, which is false for every action; an argument of another type
 * throws ClassCastException.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import android.view.MotionEvent;

import rx.functions.Func1;

final class DecreaseTouchFunc implements Func1{

    private final FastUpgradeDialog target;

    private DecreaseTouchFunc(FastUpgradeDialog target) {
        this.target = target;
    }

    public static Func1 of(final FastUpgradeDialog target){
        return new DecreaseTouchFunc(target);
    }

    @Override
    public Object call(Object arg) {
        return target.onDecreaseTouch((MotionEvent) arg);
    }
}
