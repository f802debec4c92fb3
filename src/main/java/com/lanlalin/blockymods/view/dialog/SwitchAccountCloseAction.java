/*
 * Action0 that forwards to SwitchAccountDialog.onCloseClick, so the dialog's closeCommand logs the
 * close event and cancels the dialog if it is showing.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class SwitchAccountCloseAction implements Action0 {
    private final SwitchAccountDialog dialog;

    private SwitchAccountCloseAction(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(SwitchAccountDialog dialog) {
        return new SwitchAccountCloseAction(dialog);
    }

    @Override
    public void call() {
        dialog.onCloseClick();
    }
}
