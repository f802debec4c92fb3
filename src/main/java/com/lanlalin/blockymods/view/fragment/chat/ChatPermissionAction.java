/*
 * Zero-argument action that asks its ChatViewModel to request storage permission when called. The
 * factory makes a new instance for each view model.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action0;

final class ChatPermissionAction implements Action0 {
    private final ChatViewModel viewModel;

    private ChatPermissionAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChatViewModel viewModel) {
        return new ChatPermissionAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.requestStoragePermission();
    }
}
