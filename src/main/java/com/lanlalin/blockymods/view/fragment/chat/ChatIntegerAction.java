/*
 * Wraps ChatViewModel.callSetNewFriendCount as an RxJava 1 Action1, so each emission is cast to
 * Integer and forwarded with the held view model; non-Integer values throw ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action1;

final class ChatIntegerAction implements Action1 {
    private final ChatViewModel viewModel;

    private ChatIntegerAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChatViewModel viewModel) {
        return new ChatIntegerAction(viewModel);
    }

    @Override
    public void call(Object count) {
        ChatViewModel.callSetNewFriendCount(viewModel, (Integer) count);
    }
}
