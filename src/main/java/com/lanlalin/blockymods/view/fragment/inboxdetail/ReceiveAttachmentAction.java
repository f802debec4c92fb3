/*
 * Keeps the screen view model it was built with. Each call runs receiveAttachment, which claims
 * the attachments or deletes the mail when nothing is left to claim.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import rx.functions.Action0;

/**
 * Adapts receiveAttachment to an Rx Action0 for receiveCommand in InboxDetailScreenViewModel.
 */
final class ReceiveAttachmentAction implements Action0 {
    private final InboxDetailScreenViewModel viewModel;

    private ReceiveAttachmentAction(InboxDetailScreenViewModel viewModel) {
      this.viewModel = viewModel;
    }

    public static Action0 create(InboxDetailScreenViewModel viewModel) {
      return new ReceiveAttachmentAction(viewModel);
    }

    @Override
    public void call() {
      viewModel.receiveAttachment();
    }
}
