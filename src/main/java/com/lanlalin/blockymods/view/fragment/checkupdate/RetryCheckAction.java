/*
 * An RxJava 1 Action0 registered for the token.is.need.update message; each time it fires it calls
 * onTokenReceived, setting one of the two flags that gate finishCheck.
 */
package com.lanlalin.blockymods.view.fragment.checkupdate;

import rx.functions.Action0;

final class RetryCheckAction implements Action0 {
    private final CheckUpdateViewModel viewModel;

    private RetryCheckAction(CheckUpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(CheckUpdateViewModel viewModel) {
        return new RetryCheckAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onTokenReceived();
    }
}
