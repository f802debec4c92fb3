/*
 * Binds a member cell's click command to its view model; each call runs openProfile.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import rx.functions.Action0;

final class MemberClickAction implements Action0 {
    private final MemberItemViewModel viewModel;

    private MemberClickAction(MemberItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(MemberItemViewModel viewModel) {
        return new MemberClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openProfile();
    }
}
