/*
 * Adapts BindEmailViewModel.bindEmail to RxJava's Action0 so the bind ReplyCommand can invoke it;
 * instances come from create.
 */
package com.lanlalin.blockymods.view.fragment.bindemail;

import rx.functions.Action0;

final class BindAction implements Action0 {
    private final BindEmailViewModel viewModel;

    private BindAction(BindEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(BindEmailViewModel viewModel) {
        return new BindAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.bindEmail();
    }
}
