package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts joinGroup to an Rx Action0 for joinGroupCommand in InboxDetailViewModel2.
 */
final class JoinGroupAction implements Action0 {
    private final InboxDetailViewModel2 viewModel;

    private JoinGroupAction(InboxDetailViewModel2 viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailViewModel2 viewModel) {
      return new JoinGroupAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.joinGroup();
    }
}
