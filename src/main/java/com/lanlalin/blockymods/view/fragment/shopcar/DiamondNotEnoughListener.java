package com.lanlalin.blockymods.view.fragment.shopcar;

import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.view.dialog.DiamondNotEnoughButtonDialog;

/**
 * Stateless singleton: every caller shares INSTANCE, and a video click only forwards to
 * the reward video (as ShopCarViewModel's showRewardVideo2 does).
 */
final class DiamondNotEnoughListener implements DiamondNotEnoughButtonDialog.OnVideoClickListener {

    private DiamondNotEnoughListener() {
    }

    private static final DiamondNotEnoughListener INSTANCE = new DiamondNotEnoughListener();

    public static DiamondNotEnoughButtonDialog.OnVideoClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onVideo() {
        AdsChannelController.newInstance().showRewardVideo(0);
    }
}
