/*
 * Adapts a FastUpgradeDialog to an RxJava Action0 so that upgradeCommand triggers confirmUpgrade,
 * which submits the chosen level while a loading dialog is shown.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import rx.functions.Action0;

final class UpgradeAction implements Action0{

    private final FastUpgradeDialog target;

    private UpgradeAction(FastUpgradeDialog target) {
        this.target = target;
    }

    public static Action0 of(final FastUpgradeDialog target){
        return new UpgradeAction(target);
    }

    @Override
    public void call() {
        target.confirmUpgrade();
    }
}
