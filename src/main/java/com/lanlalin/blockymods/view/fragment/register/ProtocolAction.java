/*
 * Adapts RegisterViewModel.showProtocol to a no-argument rx Action0, so each call acts on the view
 * model given to create.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action0;

final class ProtocolAction implements Action0 {
    private final RegisterViewModel viewModel;

    private ProtocolAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(RegisterViewModel viewModel) {
        return new ProtocolAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showProtocol();
    }
}
