/*
 * Stateless action that calls the static ChatViewModel.resetConversationState. Because it keeps no
 * fields, create gives every caller one shared instance.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import rx.functions.Action0;

final class ConversationStateAction implements Action0 {
    private static final ConversationStateAction instance = new ConversationStateAction();

    private ConversationStateAction() {
    }

    public static Action0 create() {
        return instance;
    }

    @Override
    public void call() {
        ChatViewModel.resetConversationState();
    }
}
