/*
 * Wraps TribeHasViewModel.openChat as an RxJava Action0 so the view model's chatCommand can
 * trigger it; create is the only way to build one.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class ChatAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private ChatAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new ChatAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openChat();
    }
}
