/*
 * Wraps one InboxItemViewModel as an Rx Action0. The static create factory is the only way to
 * build it, and each call forwards to that item's onItemClick.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import rx.functions.Action0;

final class InboxItemClickAction implements Action0 {
    private final InboxItemViewModel viewModel;

    private InboxItemClickAction(InboxItemViewModel viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxItemViewModel viewModel) {
      return new InboxItemClickAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.onItemClick();
    }
}
