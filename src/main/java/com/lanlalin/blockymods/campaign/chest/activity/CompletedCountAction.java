/*
 * Rx action applied to each reward emitted in ChestIntegralRewardListModel.onLoad. It casts the
 * item to ChestIntegralReward and lets the model count it if its status is 2.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestIntegralReward;

import rx.functions.Action1;

final class CompletedCountAction implements Action1 {

    private final ChestIntegralRewardListModel model;

    private CompletedCountAction(ChestIntegralRewardListModel model) {
        this.model = model;
    }

    public static Action1 create(ChestIntegralRewardListModel model) {
        return new CompletedCountAction(model);
    }

    @Override
    public void call(Object item){
        model.countCompleted((ChestIntegralReward) item);
    }
}
