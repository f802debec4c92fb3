/*
 * Binds the invite tile's click command to its view model; each call opens the invite friends
 * screen through openInviteFriends.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import rx.functions.Action0;

final class InviteMemberClickAction implements Action0 {
    private final InviteMemberItemViewModel viewModel;

    private InviteMemberClickAction(InviteMemberItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(InviteMemberItemViewModel viewModel) {
        return new InviteMemberClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openInviteFriends();
    }
}
