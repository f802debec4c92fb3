/*
 * Bridges an RxJava 1 Action1 to GameDetailViewModel.onTabChecked. Each value is cast to
 * RadioGroupBindingAdapters.CheckedDataWrapper, so a value of any other type throws
 * ClassCastException before the view model ever sees it.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class GameDetailCheckedListener implements Action1 {
    private final GameDetailViewModel viewModel;

    private GameDetailCheckedListener(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(GameDetailViewModel viewModel) {
        return new GameDetailCheckedListener(viewModel);
    }

    @Override
    public void call(Object value) {
        GameDetailViewModel.onTabChecked(this.viewModel, (RadioGroupBindingAdapters.CheckedDataWrapper) value);
    }
}
