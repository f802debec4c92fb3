/*
 * Implements OnDataListener so that a success callback reaches
 * GameDetailViewModel.onTurntableStatusChanged. The value is cast to Integer, so any other type
 * raises ClassCastException, while null is passed through unchanged.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import com.lanlalin.common.interfaces.OnDataListener;

final class GameDetailIntegerListener implements OnDataListener {
    private final GameDetailViewModel viewModel;

    private GameDetailIntegerListener(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(GameDetailViewModel viewModel) {
        return new GameDetailIntegerListener(viewModel);
    }

    @Override
    public void onSuccess(Object value) {
        GameDetailViewModel.onTurntableStatusChanged(this.viewModel, (Integer) value);
    }
}
