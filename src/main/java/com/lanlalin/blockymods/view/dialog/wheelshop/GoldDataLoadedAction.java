/*
 * Rx Action0 registered on the gold shop data token. When the repository announces that gold
 * rewards have loaded, it calls the dialog's onGoldDataLoaded.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class GoldDataLoadedAction implements rx.functions.Action0 {
    private final WheelShopDialog dialog;
    private GoldDataLoadedAction(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 a(WheelShopDialog dialog) {
        return new GoldDataLoadedAction(dialog);
    }

    @java.lang.Override
    public void call() {
        dialog.onGoldDataLoaded();
    }
}
