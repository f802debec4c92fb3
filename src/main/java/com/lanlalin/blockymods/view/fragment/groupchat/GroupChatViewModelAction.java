/*
 * Adapts the group chat screen's view model to an RxJava Action0, so that openMemberCommand opens
 * the member list when it fires.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;


import rx.functions.Action0;

final class GroupChatViewModelAction implements Action0 {
    private final GroupChatViewModel viewModel;

    private GroupChatViewModelAction(GroupChatViewModel groupChatViewModel) {
        this.viewModel = groupChatViewModel;
    }

    public static Action0 create(GroupChatViewModel groupChatViewModel) {
        return new GroupChatViewModelAction(groupChatViewModel);
    }

    @Override
    public void call() {
        this.viewModel.openMemberList();
    }
}
