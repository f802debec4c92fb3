/*
 * Unlike its RxJava 1 siblings, this implements the RxJava 2 Consumer: it holds a view model and a
 * Context, casts each emission to Boolean, and passes all three to
 * ChatViewModel.callInitChatDataIfNeeded.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import android.content.Context;

import io.reactivex.functions.Consumer;

final class ContextBooleanAction implements Consumer {
    private final ChatViewModel viewModel;
    private final Context context;

    private ContextBooleanAction(ChatViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    public static Consumer create(ChatViewModel viewModel, Context context) {
        return new ContextBooleanAction(viewModel, context);
    }

    @Override
    public void accept(Object granted) {
        ChatViewModel.callInitChatDataIfNeeded(viewModel, context, (Boolean) granted);
    }
}
