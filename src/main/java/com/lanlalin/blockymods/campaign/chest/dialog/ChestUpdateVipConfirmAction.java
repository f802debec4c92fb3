/*
 * Adapts a ChestUpdateVipDialog to an Rx Action0 so that its confirm ReplyCommand can call the
 * package-private onConfirm method.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import rx.functions.Action0;

final class ChestUpdateVipConfirmAction implements Action0 {
    private final ChestUpdateVipDialog target;

    private ChestUpdateVipConfirmAction(ChestUpdateVipDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestUpdateVipDialog target) {
        return new ChestUpdateVipConfirmAction(target);
    }

    @Override
    public void call() {
        this.target.onConfirm();
    }
}
