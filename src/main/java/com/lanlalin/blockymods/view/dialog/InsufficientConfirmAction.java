/*
 * Wraps a WheelInsufficientDialog as an RxJava Action0 behind its confirmCommand. Each call runs
 * confirm, which either opens recharge or notifies the listener.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class InsufficientConfirmAction implements Action0{

    private final WheelInsufficientDialog dialog;

    private InsufficientConfirmAction(WheelInsufficientDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(WheelInsufficientDialog dialog) {
        return new InsufficientConfirmAction(dialog);
    }

    @Override
    public void call() {
        dialog.confirm();
    }
}
