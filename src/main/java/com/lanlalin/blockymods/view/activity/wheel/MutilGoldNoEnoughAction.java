/*
 * Confirm listener for the multi-play dialog raised on error code 5007; confirming calls back into
 * MutilPlayListener, which selects the diamond tab if the wheel is idle.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;

final class MutilGoldNoEnoughAction implements WheelInsufficientDialog.ConfirmListener {
    private final MutilPlayListener target;

    private MutilGoldNoEnoughAction(MutilPlayListener target) {
        this.target = target;
    }

    public static WheelInsufficientDialog.ConfirmListener create(MutilPlayListener target) {
        return new MutilGoldNoEnoughAction(target);
    }

    @Override
    public void onConfirm() {
        this.target.onSwitchDiamondAfterGold();
    }
}
