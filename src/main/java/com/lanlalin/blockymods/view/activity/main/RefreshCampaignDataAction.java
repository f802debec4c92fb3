/*
 * Adapts one MainViewModel to a no-argument action. Each call runs refreshCampaignData, and create
 * is the only way to build an instance.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class RefreshCampaignDataAction implements Action0 {

    private final MainViewModel presenter;

    private RefreshCampaignDataAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MainViewModel presenter) {
        return new RefreshCampaignDataAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.refreshCampaignData();
    }
}
