/*
 * Rx Action0 registered on the diamond shop data token, which the repository sends after lucky
 * rewards load. It forwards to the dialog's onLuckyDataLoaded.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class LuckyDataLoadedAction implements rx.functions.Action0 {
    private final WheelShopDialog dialog;
    private LuckyDataLoadedAction(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 a(WheelShopDialog dialog) {
        return new LuckyDataLoadedAction(dialog);
    }

    @java.lang.Override
    public void call() {
        dialog.onLuckyDataLoaded();
    }
}
