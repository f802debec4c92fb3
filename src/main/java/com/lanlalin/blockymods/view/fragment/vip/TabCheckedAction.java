/*
 * Turns a radio-group checked event into a call to VipViewModel.onTabChecked by casting the
 * untyped argument to CheckedDataWrapper. Any other argument type fails with ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class TabCheckedAction implements Action1 {
    private final VipViewModel viewModel;

    private TabCheckedAction(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(VipViewModel viewModel) {
        return new TabCheckedAction(viewModel);
    }

    @Override
    public void call(Object checkedData) {
        viewModel.onTabChecked((RadioGroupBindingAdapters.CheckedDataWrapper) checkedData);
    }
}
