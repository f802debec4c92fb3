/*
 * Wraps the view model's party-invite toggle as an RxJava Action0, so that a ReplyCommand bound in
 * the layout can flip that setting.
 */
package com.lanlalin.blockymods.view.fragment.reminder;

import rx.functions.Action0;

final class PartyInviteToggleAction implements Action0 {
    private final ReminderViewModel viewModel;

    private PartyInviteToggleAction(ReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ReminderViewModel viewModel) {
        return new PartyInviteToggleAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.togglePartyInvite();
    }
}
