/*
 * Adapts a ChestOneButtonDialog to an Rx Action0 so that its ReplyCommand can call the
 * package-private onClose method when the command fires.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import rx.functions.Action0;

final class ChestOneButtonDismissAction implements Action0 {
    private final ChestOneButtonDialog target;

    private ChestOneButtonDismissAction(ChestOneButtonDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestOneButtonDialog target) {
        return new ChestOneButtonDismissAction(target);
    }

    @Override
    public void call() {
        this.target.onClose();
    }
}
