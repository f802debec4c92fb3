/*
 * Confirm listener for the single-play dialog shown on error code 5007; pressing its button asks
 * the SinglePlayListener to switch to the diamond tab, which only happens while the wheel is idle.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;

final class GoldNoEnoughDiamondAction implements WheelInsufficientDialog.ConfirmListener {
    private final SinglePlayListener target;

    private GoldNoEnoughDiamondAction(SinglePlayListener target) {
        this.target = target;
    }

    public static WheelInsufficientDialog.ConfirmListener create(SinglePlayListener target) {
        return new GoldNoEnoughDiamondAction(target);
    }

    @Override
    public void onConfirm() {
        this.target.onSwitchDiamondAfterGold();
    }
}
