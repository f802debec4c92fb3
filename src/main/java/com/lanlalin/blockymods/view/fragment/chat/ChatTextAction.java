/*
 * Adapts an RxJava 1 Action1 so each emitted value, cast to String as a group id, goes to
 * ChatViewModel.callOpenGroupInfo for the held view model; non-String values throw
 * ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action1;

final class ChatTextAction implements Action1 {
    private final ChatViewModel viewModel;

    private ChatTextAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChatViewModel viewModel) {
        return new ChatTextAction(viewModel);
    }

    @Override
    public void call(Object groupId) {
        ChatViewModel.callOpenGroupInfo(viewModel, (String) groupId);
    }
}
