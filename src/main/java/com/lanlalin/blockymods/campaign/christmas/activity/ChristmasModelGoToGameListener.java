/*
 * Stateless click listener that calls the static ChristmasModel.goToGame; since it holds no
 * fields, create returns one shared instance to every caller.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChristmasModelGoToGameListener implements OnViewClickListener {
    private static final ChristmasModelGoToGameListener INSTANCE = new ChristmasModelGoToGameListener();

    private ChristmasModelGoToGameListener() {
    }

    public static OnViewClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick() {
        ChristmasModel.goToGame();
    }
}
