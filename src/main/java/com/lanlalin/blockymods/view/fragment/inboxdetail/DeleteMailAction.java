/*
 * Keeps the screen view model it was built with. Each call runs deleteMail, which submits
 * operation 3 for the open mail with finish set, closing the activity on success.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts deleteMail to an Rx Action0 for deleteCommand in InboxDetailScreenViewModel.
 */
final class DeleteMailAction implements Action0 {
    private final InboxDetailScreenViewModel viewModel;

    private DeleteMailAction(InboxDetailScreenViewModel viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailScreenViewModel viewModel) {
      return new DeleteMailAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.deleteMail();
    }
}
