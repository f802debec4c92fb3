/*
 * Adapts a row's profile command to an RxJava Action0. Each call runs openFriendProfile, which
 * does nothing when the row's actions are hidden.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import rx.functions.Action0;

final class FriendProfileAction implements Action0 {
    private final AuthorListItemViewModel viewModel;

    private FriendProfileAction(AuthorListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AuthorListItemViewModel viewModel) {
        return new FriendProfileAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openFriendProfile();
    }
}
