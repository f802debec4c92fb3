/*
 * Adapts nickname edits to an RxJava Action1: each value the nickname command delivers is cast to
 * String and stored through setNickName on the view model.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import rx.functions.Action1;

final class NickNameChangeAction implements Action1 {
    private final RegisterDetailViewModel viewModel;

    private NickNameChangeAction(RegisterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RegisterDetailViewModel viewModel) {
        return new NickNameChangeAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.setNickName((String) value);
    }
}
