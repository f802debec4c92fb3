/*
 * Adapts an RxJava 1 Action1 to ChatViewModel: each emitted value is cast to Integer and passed to
 * ChatViewModel.callOnUnreadCountChanged; a non-Integer value throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action1;

final class ChatCountAction implements Action1 {
    private final ChatViewModel viewModel;

    private ChatCountAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChatViewModel viewModel) {
        return new ChatCountAction(viewModel);
    }

    @Override
    public void call(Object count) {
        ChatViewModel.callOnUnreadCountChanged(viewModel, (Integer) count);
    }
}
