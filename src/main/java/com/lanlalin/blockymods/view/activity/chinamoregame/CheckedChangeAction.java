/*
 * Forwards RadioGroup checked-change events from a ReplyCommand to
 * MoreGameViewModel.onCheckedChanged. The raw Action1 argument is cast to CheckedDataWrapper, so a
 * payload of any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class CheckedChangeAction implements Action1 {
    private final MoreGameViewModel target;

    private CheckedChangeAction(MoreGameViewModel target) {
        this.target = target;
    }

    public static Action1 of(MoreGameViewModel target) {
        return new CheckedChangeAction(target);
    }

    @Override
    public void call(Object checkedData) {
        target.onCheckedChanged((RadioGroupBindingAdapters.CheckedDataWrapper) checkedData);
    }
}
