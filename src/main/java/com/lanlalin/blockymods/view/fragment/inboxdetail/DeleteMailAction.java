package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts deleteMail to an Rx Action0 for deleteCommand in InboxDetailViewModel2.
 */
final class DeleteMailAction implements Action0 {
    private final InboxDetailViewModel2 viewModel;

    private DeleteMailAction(InboxDetailViewModel2 viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailViewModel2 viewModel) {
      return new DeleteMailAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.deleteMail();
    }
}
