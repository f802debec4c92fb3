/*
 * Adapts a ChestTwoButtonDialog to an Rx Action0 so that its cancel ReplyCommand can call the
 * package-private onClose method.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import rx.functions.Action0;

final class ChestTwoButtonDismissAction implements Action0 {
    private final ChestTwoButtonDialog target;

    private ChestTwoButtonDismissAction(ChestTwoButtonDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestTwoButtonDialog target) {
        return new ChestTwoButtonDismissAction(target);
    }

    @Override
    public void call() {
        this.target.onClose();
    }
}
