/*
 * Adapts a click callback to ChristmasModel.dispatchReward. The factory captures the model,
 * context, reward type and reward info, and each onClick repeats that call with the same captured
 * values. Because the fields are final, a listener is tied to one reward, so each reward needs its
 * own listener.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChristmasModelDispatchRewardListener implements OnViewClickListener {
    private final ChristmasModel model;
    private final Context context;
    private final String type;
    private final ChristmasRewardInfo info;

    private ChristmasModelDispatchRewardListener(ChristmasModel model, Context context, String type, ChristmasRewardInfo info) {
        this.model = model;
        this.context = context;
        this.type = type;
        this.info = info;
    }

    public static OnViewClickListener create(ChristmasModel model, Context context, String type, ChristmasRewardInfo info) {
        return new ChristmasModelDispatchRewardListener(model, context, type, info);
    }

    @Override
    public void onClick() {
        model.dispatchReward(context, type, info);
    }
}
