/*
 * Wraps DressViewModel.setTab as an RxJava Action1 behind tabCommand, and casts the argument to
 * DressRadioGroup.Tab so the tab, its position and its index update together.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import com.lanlalin.blockymods.view.widget.DressRadioGroup;

import rx.functions.Action1;

final class DressTabAction implements Action1 {
    private final DressViewModel viewModel;

    private DressTabAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressTabAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.setTab((DressRadioGroup.Tab) arg);
    }
}
