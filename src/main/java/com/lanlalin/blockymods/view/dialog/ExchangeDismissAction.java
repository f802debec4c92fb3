/*
 * Wraps an ExchangeConfirmDialog as an RxJava Action0 behind its dismissCommand. Each call
 * dismisses the dialog directly, so the exchange listener is not notified.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class ExchangeDismissAction implements Action0{

    private final ExchangeConfirmDialog dialog;

    private ExchangeDismissAction(ExchangeConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ExchangeConfirmDialog dialog) {
        return new ExchangeDismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
