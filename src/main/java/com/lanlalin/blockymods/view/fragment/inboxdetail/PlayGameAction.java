package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts playGame to an Rx Action0 for playCommand in InboxDetailViewModel2.
 */
final class PlayGameAction implements Action0 {
    private final InboxDetailViewModel2 viewModel;

    private PlayGameAction(InboxDetailViewModel2 viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailViewModel2 viewModel) {
      return new PlayGameAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.playGame();
    }
}
