/*
 * Adapts a ChristmasTwoButtonDialog to an RxJava Action0. Each call() forwards to the dialog's
 * confirm method, and instances are created only through the static of factory.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import rx.functions.Action0;

final class ConfirmAndDismissAction implements Action0{

    private final ChristmasTwoButtonDialog target;

    private ConfirmAndDismissAction(ChristmasTwoButtonDialog target) {
        this.target = target;
    }

    public static Action0 of(final ChristmasTwoButtonDialog target){
        return new ConfirmAndDismissAction(target);
    }

    @Override
    public void call() {
        target.confirm();
    }
}
