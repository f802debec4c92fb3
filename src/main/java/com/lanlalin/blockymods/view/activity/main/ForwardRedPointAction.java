/*
 * Stateless Action1 that casts each item to CampaignRedPointPush and calls the static
 * MainViewModel.access$7700; with no fields, create hands out one shared instance.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.imchat.entity.CampaignRedPointPush;


import rx.functions.Action1;

final class ForwardRedPointAction implements Action1 {
    private static final ForwardRedPointAction instance = new ForwardRedPointAction();

    private ForwardRedPointAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$7700((CampaignRedPointPush) obj);
    }
}
