/*
 * Adapts radio-group changes to an RxJava Action1: each value from the sex command is cast to
 * CheckedDataWrapper and handed to onSexChecked on the view model, which reads its checked id.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class SexChangeAction implements Action1 {
    private final RegisterDetailViewModel viewModel;

    private SexChangeAction(RegisterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RegisterDetailViewModel viewModel) {
        return new SexChangeAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onSexChecked((RadioGroupBindingAdapters.CheckedDataWrapper) value);
    }
}
