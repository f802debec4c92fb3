/*
 * Action0 that forwards to SwitchAccountDialog.onSwitchClick, so the confirmCommand starts the
 * switch flow, which may first warn about a missing password.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class SwitchAccountConfirmAction implements Action0 {
    private final SwitchAccountDialog dialog;

    private SwitchAccountConfirmAction(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(SwitchAccountDialog dialog) {
        return new SwitchAccountConfirmAction(dialog);
    }

    @Override
    public void call() {
        dialog.onSwitchClick();
    }
}
