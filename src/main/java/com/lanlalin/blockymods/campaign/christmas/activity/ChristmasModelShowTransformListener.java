/*
 * Click listener that opens ChristmasModel's transform dialog for one reward response from the
 * server. The factory captures the reward and the context when it is created. onClick passes them
 * to the static showTransformDialog, so the listener still works after the method that created it
 * has returned.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChristmasModelShowTransformListener implements OnViewClickListener {
    private final ChristmasGetReward reward;
    private final Context context;

    private ChristmasModelShowTransformListener(ChristmasGetReward reward, Context context) {
        this.reward = reward;
        this.context = context;
    }

    public static OnViewClickListener create(ChristmasGetReward reward, Context context) {
        return new ChristmasModelShowTransformListener(reward, context);
    }

    @Override
    public void onClick() {
        ChristmasModel.showTransformDialog(reward, context);
    }
}
