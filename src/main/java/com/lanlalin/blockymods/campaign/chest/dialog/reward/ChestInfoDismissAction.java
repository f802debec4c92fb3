/*
 * Adapts a ChestInfoDialog to an Rx Action0 so that its ReplyCommand can call the package-private
 * onClose method.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.reward;

import rx.functions.Action0;

final class ChestInfoDismissAction implements Action0 {
    private final ChestInfoDialog target;

    private ChestInfoDismissAction(ChestInfoDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestInfoDialog target) {
        return new ChestInfoDismissAction(target);
    }

    @Override
    public void call() {
        this.target.onClose();
    }
}
