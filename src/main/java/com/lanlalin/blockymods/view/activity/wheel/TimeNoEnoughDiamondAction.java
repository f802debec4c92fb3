/*
 * Confirm listener for the single-play dialog raised on error code 8013; confirming calls
 * SinglePlayListener.onSwitchDiamondAfterTime, which selects the diamond tab unless the wheel is
 * running or locked.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;

final class TimeNoEnoughDiamondAction implements WheelInsufficientDialog.ConfirmListener {
    private final SinglePlayListener target;

    private TimeNoEnoughDiamondAction(SinglePlayListener target) {
        this.target = target;
    }

    public static WheelInsufficientDialog.ConfirmListener create(SinglePlayListener target) {
        return new TimeNoEnoughDiamondAction(target);
    }

    @Override
    public void onConfirm() {
        this.target.onSwitchDiamondAfterTime();
    }
}
