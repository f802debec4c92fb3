/*
 * Action behind mapCommand. Each call runs onMapClick, which opens the home page and logs home_map
 * when a navigator exists.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class MapClickAction implements Action0 {

    private final ChinaMainViewModel viewModel;

    private MapClickAction(ChinaMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChinaMainViewModel presenter) {
        return new MapClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onMapClick();
    }
}
