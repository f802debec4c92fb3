/*
 * Adapts a ChristmasTwoButtonDialog to an RxJava Action0. Each call() forwards to the dialog's
 * closeIfShowing method, and instances are built only through the static of factory.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import rx.functions.Action0;

final class StopAndDismissAction implements Action0{

    private final ChristmasTwoButtonDialog target;

    private StopAndDismissAction(ChristmasTwoButtonDialog target) {
        this.target = target;
    }

    public static Action0 of(final ChristmasTwoButtonDialog target){
        return new StopAndDismissAction(target);
    }

    @Override
    public void call() {
        target.closeIfShowing();
    }
}
