/*
 * Forwards checked-tab events to FriendInfoViewModel.onTabChecked as an Rx Action1. Each value is
 * cast to RadioGroupBindingAdapters.CheckedDataWrapper, and instances are built only through
 * create.
 */
package com.lanlalin.blockymods.view.activity.friends;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class RadioCheckedAction implements Action1{
    private final FriendInfoViewModel viewModel;

    private RadioCheckedAction(FriendInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendInfoViewModel viewModel) {
        return new RadioCheckedAction(viewModel);
    }

    @Override
    public void call(Object wrapper) {
        this.viewModel.onTabChecked((RadioGroupBindingAdapters.CheckedDataWrapper) wrapper);
    }
}
