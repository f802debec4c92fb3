/*
 * Wraps a WheelInsufficientDialog as an RxJava Action0 behind its cancelCommand. Each call
 * dismisses the dialog, bypassing both the confirm listener and the recharge screen.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class InsufficientDismissAction implements Action0{

    private final WheelInsufficientDialog dialog;

    private InsufficientDismissAction(WheelInsufficientDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(WheelInsufficientDialog dialog) {
        return new InsufficientDismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
