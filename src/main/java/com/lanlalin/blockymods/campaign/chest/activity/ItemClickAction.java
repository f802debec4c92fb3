/*
 * Action0 behind an integral reward item's click command. Each call asks that item view model to
 * open its integral dialog, if the reward's status allows it.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action0;

final class ItemClickAction implements Action0 {

    private final ChestIntegralRewardItemViewModel target;

    private ItemClickAction(ChestIntegralRewardItemViewModel target) {
        this.target = target;
    }

    public static Action0 create(ChestIntegralRewardItemViewModel target){
        return new ItemClickAction(target);
    }

    @Override
    public void call(){
        target.openIntegralDialog();
    }
}
