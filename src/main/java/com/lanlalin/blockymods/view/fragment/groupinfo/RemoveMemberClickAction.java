/*
 * Binds the remove tile's click command to its view model; each call opens the remove members
 * screen through openRemoveMembers.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import rx.functions.Action0;

final class RemoveMemberClickAction implements Action0 {
    private final RemoveMemberItemViewModel viewModel;

    private RemoveMemberClickAction(RemoveMemberItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(RemoveMemberItemViewModel viewModel) {
        return new RemoveMemberClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openRemoveMembers();
    }
}
