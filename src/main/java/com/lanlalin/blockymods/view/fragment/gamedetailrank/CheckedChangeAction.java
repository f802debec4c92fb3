/*
 * Turns a radio-group checked-change event into a call on RankTabViewModel, serving as the action
 * behind its checked-change command.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class CheckedChangeAction implements Action1 {
    private final RankTabViewModel viewModel;

    private CheckedChangeAction(RankTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RankTabViewModel viewModel) {
        return new CheckedChangeAction(viewModel);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives Object, so the command must only be fed CheckedDataWrapper
        // values.
        viewModel.onCheckedChanged((RadioGroupBindingAdapters.CheckedDataWrapper) o);
    }
}
