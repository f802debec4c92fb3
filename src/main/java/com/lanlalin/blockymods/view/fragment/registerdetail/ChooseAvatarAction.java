/*
 * Adapts the view model's avatar picking to an RxJava Action0, so the avatar click command can run
 * pickAvatar without taking any argument.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import rx.functions.Action0;

final class ChooseAvatarAction implements Action0 {
    private final RegisterDetailViewModel viewModel;

    private ChooseAvatarAction(RegisterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(RegisterDetailViewModel viewModel) {
        return new ChooseAvatarAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.pickAvatar();
    }
}
