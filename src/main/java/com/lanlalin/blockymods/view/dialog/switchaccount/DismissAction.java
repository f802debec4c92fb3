/*
 * Adapts SwitchAccountConfirmDialog.dismiss to an RxJava Action0 so a ReplyCommand can run it; the
 * private constructor leaves create as the only way to build one.
 */
package com.lanlalin.blockymods.view.dialog.switchaccount;

import rx.functions.Action0;

final class DismissAction implements Action0 {
    private final SwitchAccountConfirmDialog dialog;

    private DismissAction(SwitchAccountConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(SwitchAccountConfirmDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
