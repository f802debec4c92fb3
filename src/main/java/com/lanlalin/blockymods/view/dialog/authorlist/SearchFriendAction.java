/*
 * Adapts a row's search command to an RxJava Action0. Each call runs openSearch, which sends a
 * friend request for the row's author.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import rx.functions.Action0;

final class SearchFriendAction implements Action0 {
    private final AuthorListItemViewModel viewModel;

    private SearchFriendAction(AuthorListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AuthorListItemViewModel viewModel) {
        return new SearchFriendAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openSearch();
    }
}
