/*
 * Turns a Boolean select event from a row's ReplyCommand into a call to onSelectChanged on the row
 * it was created for.
 */
package com.lanlalin.blockymods.view.fragment.tribeinvite;

import rx.functions.Action1;

final class SelectChangedAction implements Action1 {

    private final TribeInviteItemViewModel viewModel;

    private SelectChangedAction(TribeInviteItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(TribeInviteItemViewModel viewModel) {
        return new SelectChangedAction(viewModel);
    }

    @Override
    public void call(Object isSelected) {
        // A non-Boolean argument fails this cast; a null one passes it but fails on unboxing
        // inside onSelectChanged.
        viewModel.onSelectChanged((Boolean) isSelected);
    }
}
