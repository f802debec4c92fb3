/*
 * Bridges an RxJava 1 Action1 to the view model: each emitted value is cast to Integer and passed
 * to onLoginStateChanged; any other type fails with ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action1;

final class ChatIndexAction implements Action1 {
    private final ChatViewModel viewModel;

    private ChatIndexAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChatViewModel viewModel) {
        return new ChatIndexAction(viewModel);
    }

    @Override
    public void call(Object state) {
        viewModel.onLoginStateChanged((Integer) state);
    }
}
