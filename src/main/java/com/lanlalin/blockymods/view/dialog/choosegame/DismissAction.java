/*
 * Adapts ChooseGameDialog.dismissDialog to an RxJava Action0 so the dialog's dismissCommand can
 * run it; the dialog is fixed when the action is created.
 */
package com.lanlalin.blockymods.view.dialog.choosegame;

import rx.functions.Action0;

final class DismissAction implements Action0 {

    private final ChooseGameDialog dialog;

    private DismissAction(ChooseGameDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ChooseGameDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismissDialog();
    }
}
