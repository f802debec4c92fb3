/*
 * Adapts the view model's name setter to an Action1 by casting each value to String and calling
 * setName.
 */
package com.lanlalin.blockymods.view.fragment.tribecreate;

import rx.functions.Action1;

final class TribeNameChangeAction implements Action1 {
    private final TribeCreateViewModel viewModel;

    private TribeNameChangeAction(TribeCreateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(TribeCreateViewModel viewModel) {
        return new TribeNameChangeAction(viewModel);
    }

    @Override
    public void call(Object obj) {
        viewModel.setName((String) obj);
    }
}
