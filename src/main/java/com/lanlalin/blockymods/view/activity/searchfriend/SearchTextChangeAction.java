/*
 * Raw Action1 adapter that passes each text value to SearchFriendViewModel.onTextChanged, which
 * turns it into a string with String.valueOf; create is the only way to build one.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import rx.functions.Action1;

final class SearchTextChangeAction implements Action1 {
    private final SearchFriendViewModel viewModel;

    private SearchTextChangeAction(SearchFriendViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(SearchFriendViewModel viewModel) {
        return new SearchTextChangeAction(viewModel);
    }

    @Override public void call(java.lang.Object text) {
        viewModel.onTextChanged(text);
    }
}
