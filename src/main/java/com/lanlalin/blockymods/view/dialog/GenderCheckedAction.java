/*
 * Adapts a RegisterDialog to a raw RxJava Action1: each radio group check event is cast to
 * CheckedDataWrapper and passed to onGenderChecked, which sets the user's sex.
 */
package com.lanlalin.blockymods.view.dialog;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class GenderCheckedAction implements Action1 {
    private final RegisterDialog target;

    private GenderCheckedAction(RegisterDialog target) {
        this.target = target;
    }

    public static Action1 of(RegisterDialog registerDialog) {
        return new GenderCheckedAction(registerDialog);
    }

    @Override
    public void call(Object checkedData) {
        target.onGenderChecked((RadioGroupBindingAdapters.CheckedDataWrapper) checkedData);
    }
}
