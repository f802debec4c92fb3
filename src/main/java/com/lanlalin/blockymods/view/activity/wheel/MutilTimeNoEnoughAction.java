/*
 * Confirm listener attached to the multi-play dialog for error code 8013; confirming asks
 * MutilPlayListener to select the diamond tab, the same switch the 5007 dialog performs.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;

final class MutilTimeNoEnoughAction implements WheelInsufficientDialog.ConfirmListener {
    private final MutilPlayListener target;

    private MutilTimeNoEnoughAction(MutilPlayListener target) {
        this.target = target;
    }

    public static WheelInsufficientDialog.ConfirmListener create(MutilPlayListener target) {
        return new MutilTimeNoEnoughAction(target);
    }

    @Override
    public void onConfirm() {
        this.target.onSwitchDiamondAfterTime();
    }
}
