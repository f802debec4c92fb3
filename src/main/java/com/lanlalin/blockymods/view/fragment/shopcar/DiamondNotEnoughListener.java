package com.lanlalin.blockymods.view.fragment.shopcar;

import com.lanlalin.blockymods.view.dialog.DiamondNotEnoughButtonDialog;

/**
 * Stateless singleton: every caller shares INSTANCE, and a video click only forwards to
 * ShopCarBuyCallback.showRewardVideo2.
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
        ShopCarBuyCallback.showRewardVideo2();
    }
}
