/*
 * Rx Action0 behind the dialog's lucky tab command. Calling it switches the dialog to the lucky
 * rewards unless that tab is already shown.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class SelectLuckyTabAction implements rx.functions.Action0 {
    private final WheelShopDialog dialog;
    private SelectLuckyTabAction(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 a(WheelShopDialog dialog) {
        return new SelectLuckyTabAction(dialog);
    }

    @java.lang.Override
    public void call() {
        dialog.selectLuckyTab();
    }
}
