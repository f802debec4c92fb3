package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts receiveAttachment to an Rx Action0 for receiveCommand in InboxDetailViewModel2.
 */
final class ReceiveAttachmentAction implements Action0 {
    private final InboxDetailViewModel2 viewModel;

    private ReceiveAttachmentAction(InboxDetailViewModel2 viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailViewModel2 viewModel) {
      return new ReceiveAttachmentAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.receiveAttachment();
    }
}
