/*
 * Adapts SwitchAccountConfirmDialog.confirm to an RxJava Action0 so a ReplyCommand can run it; the
 * private constructor leaves create as the only way to build one.
 */
package com.lanlalin.blockymods.view.dialog.switchaccount;

import rx.functions.Action0;

final class ConfirmAction implements Action0 {
    private final SwitchAccountConfirmDialog dialog;

    private ConfirmAction(SwitchAccountConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(SwitchAccountConfirmDialog dialog) {
        return new ConfirmAction(dialog);
    }

    @Override
    public void call() {
        dialog.confirm();
    }
}
