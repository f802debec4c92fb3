/*
 * A raw Action1 that casts its argument to Integer and passes it to the held ChestViewModel's
 * refreshBoxes, so a non-Integer argument throws ClassCastException.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action1;

final class ChestActivityIntegerActionTwo implements Action1 {
    private final ChestViewModel host;

    private ChestActivityIntegerActionTwo(ChestViewModel host) {
        this.host = host;
    }

    public static Action1 create(ChestViewModel host) {
        return new ChestActivityIntegerActionTwo(host);
    }

    @Override
    public void call(Object obj) {
        this.host.refreshBoxes((Integer) obj);
    }
}
