/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0. Every call is forwarded to
 * stopTurntableAnim, so a bound command or callback can trigger that method with no arguments.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailStopTurntableAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailStopTurntableAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailStopTurntableAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.stopTurntableAnim();
    }
}
