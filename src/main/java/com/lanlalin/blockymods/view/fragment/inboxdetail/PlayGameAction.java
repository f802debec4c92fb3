/*
 * Keeps the screen view model it was built with. Each call runs playGame, which acts only after
 * the permission check passes and the mail's game has loaded.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts playGame to an Rx Action0 for playCommand in InboxDetailScreenViewModel.
 */
final class PlayGameAction implements Action0 {
    private final InboxDetailScreenViewModel viewModel;

    private PlayGameAction(InboxDetailScreenViewModel viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailScreenViewModel viewModel) {
      return new PlayGameAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.playGame();
    }
}
