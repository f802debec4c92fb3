/*
 * Calls switchToLogin on the given RegisterViewModel each time the command fires. The private
 * constructor leaves create as the only way to build one.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action0;

final class LoginSwitchAction implements Action0 {

    private final RegisterViewModel ViewModel;

    private LoginSwitchAction(RegisterViewModel ViewModel) {
        this.ViewModel = ViewModel;
    }

    public static Action0 create(RegisterViewModel viewModel) {
        return new LoginSwitchAction(viewModel);
    }

    @Override
    public void call() {
        ViewModel.switchToLogin();
    }
}
