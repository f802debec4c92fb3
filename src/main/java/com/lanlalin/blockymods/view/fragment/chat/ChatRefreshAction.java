/*
 * Turns a no-argument RxJava 1 Action0 call into refreshChatData on the held ChatViewModel, so any
 * code that takes an Action0 can trigger a chat data refresh.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action0;

final class ChatRefreshAction implements Action0 {
    private final ChatViewModel viewModel;

    private ChatRefreshAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChatViewModel viewModel) {
        return new ChatRefreshAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refreshChatData();
    }
}
