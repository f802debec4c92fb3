/*
 * Rx Action0 behind the dialog's gold tab command. Calling it switches the dialog to the gold
 * rewards unless that tab is already shown.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class SelectGoldTabAction implements rx.functions.Action0 {
    private final WheelShopDialog dialog;
    private SelectGoldTabAction(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 a(WheelShopDialog dialog) {
        return new SelectGoldTabAction(dialog);
    }

    @java.lang.Override
    public void call() {
        dialog.selectGoldTab();
    }
}
