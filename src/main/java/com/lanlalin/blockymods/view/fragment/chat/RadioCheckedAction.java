/*
 * Adapts an RxJava 1 Action1 for radio group changes: each emission is cast to
 * RadioGroupBindingAdapters.CheckedDataWrapper and passed with the held view model to
 * ChatViewModel.callOnTabChanged; other types throw ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class RadioCheckedAction implements Action1 {
    private final ChatViewModel viewModel;

    private RadioCheckedAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChatViewModel viewModel) {
        return new RadioCheckedAction(viewModel);
    }

    @Override
    public void call(Object data) {
        ChatViewModel.callOnTabChanged(viewModel, (RadioGroupBindingAdapters.CheckedDataWrapper) data);
    }
}
