/*
 * Wraps a ChestViewModel so that calling this Rx Action0 runs its showDiamondRewardDialog method;
 * instances come only from the static create factory.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action0;

final class ChestActivityActionThree implements Action0 {
    private final ChestViewModel host;

    private ChestActivityActionThree(ChestViewModel host) {
        this.host = host;
    }

    public static Action0 create(ChestViewModel host) {
        return new ChestActivityActionThree(host);
    }

    @Override
    public void call() {
        this.host.showDiamondRewardDialog();
    }
}
