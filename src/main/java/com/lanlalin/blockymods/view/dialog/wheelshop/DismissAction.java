/*
 * Adapts the wheel shop dialog's dismiss call to an Rx Action0, so a ReplyCommand can close the
 * dialog when it runs.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class DismissAction implements rx.functions.Action0 {
    private final WheelShopDialog dialog;
    private DismissAction(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 a(WheelShopDialog dialog) {
        return new DismissAction(dialog);
    }

    @java.lang.Override
    public void call() {
        dialog.dismiss();
    }
}
