/*
 * Adapts a group row's view model to an RxJava Action0, so that the row's ReplyCommand opens that
 * group's chat when it fires.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;


import rx.functions.Action0;

final class GroupChatItemAction implements Action0 {
    private final GroupChatItemViewModel viewModel;

    private GroupChatItemAction(GroupChatItemViewModel groupChatItemViewModel) {
        this.viewModel = groupChatItemViewModel;
    }

    public static Action0 create(GroupChatItemViewModel groupChatItemViewModel) {
        return new GroupChatItemAction(groupChatItemViewModel);
    }

    @Override
    public void call() {
        this.viewModel.openChat();
    }
}
