/*
 * Adapts an RxJava 1 Action1 for tribe events: each emitted value is cast to String, as a tribe
 * id, and passed to ChatViewModel.callOnTribeEvent with the held view model.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action1;

final class ChatStringAction implements Action1 {
    private final ChatViewModel viewModel;

    private ChatStringAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChatViewModel viewModel) {
        return new ChatStringAction(viewModel);
    }

    @Override
    public void call(Object tribeId) {
        ChatViewModel.callOnTribeEvent(viewModel, (String) tribeId);
    }
}
