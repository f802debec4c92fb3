/*
 * Wraps GameDetailShopDialog.onCancel in an RxJava Action0 so the dialog's cancel ReplyCommand can
 * run it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class GameDetailShopCancelCommand implements Action0 {

    private final GameDetailShopDialog dialog;

    private GameDetailShopCancelCommand(GameDetailShopDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(GameDetailShopDialog dialog) {
        return new GameDetailShopCancelCommand(dialog);
    }

    @Override
    public void call() {
        dialog.onCancel();
    }
}
