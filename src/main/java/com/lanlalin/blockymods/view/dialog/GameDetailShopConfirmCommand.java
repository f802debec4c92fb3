/*
 * Wraps GameDetailShopDialog.onConfirm in an RxJava Action0 so the dialog's confirm ReplyCommand
 * can run it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class GameDetailShopConfirmCommand implements Action0 {

    private final GameDetailShopDialog dialog;

    private GameDetailShopConfirmCommand(GameDetailShopDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(GameDetailShopDialog dialog) {
        return new GameDetailShopConfirmCommand(dialog);
    }

    @Override
    public void call() {
        dialog.onConfirm();
    }
}
