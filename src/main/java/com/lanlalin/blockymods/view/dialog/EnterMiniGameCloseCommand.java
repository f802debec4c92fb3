/*
 * Adapts the mini-game view model's close step to an RxJava Action0 so a ReplyCommand can run it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class EnterMiniGameCloseCommand implements Action0 {

    private final EnterMiniGameDialog.EnterMiniGameViewModel viewModel;

    private EnterMiniGameCloseCommand(EnterMiniGameDialog.EnterMiniGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The constructor is private, so this factory is the only way to get one.
     */
    public static Action0 create(EnterMiniGameDialog.EnterMiniGameViewModel viewModel) {
        return new EnterMiniGameCloseCommand(viewModel);
    }

    @Override
    public void call() {
        viewModel.close();
    }
}
