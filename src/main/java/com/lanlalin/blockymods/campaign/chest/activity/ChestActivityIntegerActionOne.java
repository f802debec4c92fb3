/*
 * A raw Action1 that casts its argument to Integer and passes it to the held ChestViewModel's
 * updateIntegral, so a non-Integer argument throws ClassCastException.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action1;

final class ChestActivityIntegerActionOne implements Action1 {
    private final ChestViewModel host;

    private ChestActivityIntegerActionOne(ChestViewModel host) {
        this.host = host;
    }

    public static Action1 create(ChestViewModel host) {
        return new ChestActivityIntegerActionOne(host);
    }

    @Override
    public void call(Object obj) {
        this.host.updateIntegral((Integer) obj);
    }
}
