/*
 * Stateless click listener that calls the static ChristmasModel.refreshBuyIntroduce; with nothing
 * to capture, create gives every caller the same shared instance.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChristmasModelRefreshBuyIntroduceListener implements OnViewClickListener {
    private static final ChristmasModelRefreshBuyIntroduceListener INSTANCE = new ChristmasModelRefreshBuyIntroduceListener();

    private ChristmasModelRefreshBuyIntroduceListener() {
    }

    public static OnViewClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick() {
        ChristmasModel.refreshBuyIntroduce();
    }
}
