/*
 * Wraps a ChestViewModel so that calling this Rx Action0 runs its loadBoxList method; instances
 * come only from the static create factory.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action0;

final class ChestActivityActionFour implements Action0 {
    private final ChestViewModel host;

    private ChestActivityActionFour(ChestViewModel host) {
        this.host = host;
    }

    public static Action0 create(ChestViewModel host) {
        return new ChestActivityActionFour(host);
    }

    @Override
    public void call() {
        this.host.loadBoxList();
    }
}
