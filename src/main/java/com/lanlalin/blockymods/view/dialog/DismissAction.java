/*
 * Wraps a WheelDescriptionDialog as an RxJava Action0 behind its dismissCommand. Each call
 * dismisses the owning dialog through the standard Dialog dismiss path.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class DismissAction implements Action0{

    private final WheelDescriptionDialog owner;

    private DismissAction(WheelDescriptionDialog owner) {
        this.owner = owner;
    }

    public static Action0 create(WheelDescriptionDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call() {
        owner.dismiss();
    }
}
