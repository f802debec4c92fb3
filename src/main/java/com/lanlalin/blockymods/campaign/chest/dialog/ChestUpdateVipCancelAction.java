/*
 * Adapts a ChestUpdateVipDialog to an Rx Action0 so that its cancel ReplyCommand can call the
 * package-private onCancel method.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import rx.functions.Action0;

final class ChestUpdateVipCancelAction implements Action0 {
    private final ChestUpdateVipDialog target;

    private ChestUpdateVipCancelAction(ChestUpdateVipDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestUpdateVipDialog target) {
        return new ChestUpdateVipCancelAction(target);
    }

    @Override
    public void call() {
        this.target.onCancel();
    }
}
