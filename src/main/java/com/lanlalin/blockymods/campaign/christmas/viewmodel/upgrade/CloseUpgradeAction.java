/*
 * Adapts a FastUpgradeDialog to an RxJava Action0 so that closeCommand calls closeIfShowing, which
 * cancels the dialog only while it is showing.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import rx.functions.Action0;

final class CloseUpgradeAction implements Action0{

    private final FastUpgradeDialog target;

    private CloseUpgradeAction(FastUpgradeDialog target) {
        this.target = target;
    }

    public static Action0 of(final FastUpgradeDialog target){
        return new CloseUpgradeAction(target);
    }

    @Override
    public void call() {
        target.closeIfShowing();
    }
}
