/*
 * Turns a radio-group checked-change event into a call on one MainViewModel, passing the event
 * wrapper to the static MainViewModel.access$7000 along with that view model.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class CheckedChangeAction implements Action1 {

    private final MainViewModel presenter;

    private CheckedChangeAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MainViewModel presenter) {
        return new CheckedChangeAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Any value that is not a CheckedDataWrapper throws ClassCastException before it reaches
        // the view model.
        MainViewModel.access$7000(this.presenter, (RadioGroupBindingAdapters.CheckedDataWrapper) value);
    }
}
