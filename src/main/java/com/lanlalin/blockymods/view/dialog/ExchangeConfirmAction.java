/*
 * Wraps an ExchangeConfirmDialog as an RxJava Action0 behind its confirmCommand. Each call runs
 * confirm, which reports the exchange to the listener and then dismisses.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class ExchangeConfirmAction implements Action0{

    private final ExchangeConfirmDialog dialog;

    private ExchangeConfirmAction(ExchangeConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ExchangeConfirmDialog dialog) {
        return new ExchangeConfirmAction(dialog);
    }

    @Override
    public void call() {
        dialog.confirm();
    }
}
