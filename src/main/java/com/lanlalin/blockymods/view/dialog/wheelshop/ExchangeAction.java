/*
 * Wraps the dialog's exchange step as an Rx Action0, so the exchange command can open the
 * confirmation for the currently selected reward.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class ExchangeAction implements rx.functions.Action0 {
    private final WheelShopDialog dialog;
    private ExchangeAction(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 a(WheelShopDialog dialog) {
        return new ExchangeAction(dialog);
    }

    @java.lang.Override
    public void call() {
        dialog.exchange();
    }
}
