/*
 * Adapts the Boolean payload of the "token.tribe.join.or.exit" message to
 * TribeHasViewModel.onJoinOrExit; the raw Object is cast, so the payload must be a Boolean.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action1;

final class JoinOrExitAction implements Action1 {
    private final TribeHasViewModel viewModel;

    private JoinOrExitAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(TribeHasViewModel viewModel) {
        return new JoinOrExitAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.onJoinOrExit((Boolean) o);
    }
}
