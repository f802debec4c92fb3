/*
 * Adapts one MainViewModel to a no-argument action. Each call runs refreshDownloads, and create is
 * the only way to build an instance.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class RefreshDownloadsAction implements Action0 {

    private final MainViewModel presenter;

    private RefreshDownloadsAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MainViewModel presenter) {
        return new RefreshDownloadsAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.refreshDownloads();
    }
}
