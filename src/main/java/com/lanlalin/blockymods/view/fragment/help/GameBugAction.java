/*
 * Wraps HelpViewModel.showGameBugHelp in an RxJava Action0 for a ReplyCommand; call forwards
 * straight to the view model passed to create.
 */
package com.lanlalin.blockymods.view.fragment.help;

import rx.functions.Action0;

final class GameBugAction implements Action0 {
    private final HelpViewModel viewModel;

    private GameBugAction(HelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.showGameBugHelp();
    }

    public static Action0 create(HelpViewModel viewModel) {
        return new GameBugAction(viewModel);
    }
}
