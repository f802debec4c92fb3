/*
 * Success callback that ChinaMainViewModel's initData hands to MainDialogHelper.loadGameLevelInfo.
 * It keeps the view model alive for as long as the helper holds the listener.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.blockymods.entity.GameLevelInfo;
import com.lanlalin.common.interfaces.OnDataListener;

/**
 * Receives loaded level info and passes it to the private updateIntegral through notifyIntegral.
 */
final class GameLevelListener implements OnDataListener {

    /**
     * The view model whose integral field is updated.
     */
    private final ChinaMainViewModel viewModel;

    private GameLevelListener(ChinaMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(ChinaMainViewModel viewModel) {
        return new GameLevelListener(viewModel);
    }

    @Override
    public void onSuccess(Object value) {
        // The value must be a GameLevelInfo, or the cast throws before integral changes.
        ChinaMainViewModel.notifyIntegral(this.viewModel, ((GameLevelInfo) value));
    }
}
