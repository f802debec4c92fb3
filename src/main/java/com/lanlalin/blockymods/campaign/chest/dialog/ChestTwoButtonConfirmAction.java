/*
 * Adapts a ChestTwoButtonDialog to an Rx Action0 so that its confirm ReplyCommand can call the
 * package-private onConfirm method.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import rx.functions.Action0;

final class ChestTwoButtonConfirmAction implements Action0 {
    private final ChestTwoButtonDialog target;

    private ChestTwoButtonConfirmAction(ChestTwoButtonDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestTwoButtonDialog target) {
        return new ChestTwoButtonConfirmAction(target);
    }

    @Override
    public void call() {
        this.target.onConfirm();
    }
}
