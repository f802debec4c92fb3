/*
 * Adapts RegisterViewModel.updateUid to an rx Action1, passing each value to the view model given
 * to create.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action1;

final class UidAction implements Action1 {
    private final RegisterViewModel viewModel;

    private UidAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RegisterViewModel viewModel) {
        return new UidAction(viewModel);
    }

    @Override
    public void call(Object data) {
        // Any value that is not a String or null throws ClassCastException.
        viewModel.updateUid((String) data);
    }
}
