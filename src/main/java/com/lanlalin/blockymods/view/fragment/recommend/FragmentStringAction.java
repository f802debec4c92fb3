/*
 * RxJava 1 Action1 that passes each emitted String to GameItemViewModel.onDownloadMessage.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action1;

final class FragmentStringAction implements Action1 {
    private final GameItemViewModel viewModel;

    private FragmentStringAction(GameItemViewModel gameItemViewModel) {
        this.viewModel = gameItemViewModel;
    }

    public static Action1 create(GameItemViewModel gameItemViewModel) {
        return new FragmentStringAction(gameItemViewModel);
    }

    @Override
    public void call(Object obj) {
        // A non-String value fails at this cast with ClassCastException, while null passes through
        // unchanged.
        this.viewModel.onDownloadMessage((String) obj);
    }
}
