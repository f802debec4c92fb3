/*
 * Keeps the screen view model it was built with. Each call runs joinGroup, which loads the group
 * named by the mail and opens its chat only after that load succeeds.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts joinGroup to an Rx Action0 for joinGroupCommand in InboxDetailScreenViewModel.
 */
final class JoinGroupAction implements Action0 {
    private final InboxDetailScreenViewModel viewModel;

    private JoinGroupAction(InboxDetailScreenViewModel viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailScreenViewModel viewModel) {
      return new JoinGroupAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.joinGroup();
    }
}
