/*
 * Passes the confirmation dialog's answer back to the wheel shop dialog. When the user confirms,
 * onExchange hands the chosen reward and its type string to exchangeReward, which sends the
 * request through the repository.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import com.lanlalin.blockymods.entity.WheelShopRewardInfo;
import com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog;

final class ExchangeRewardListener implements ExchangeConfirmDialog.ExchangeListener {
    private final WheelShopDialog dialog;
    private ExchangeRewardListener(WheelShopDialog dialog) {
        this.dialog = dialog;
    }

    public static ExchangeConfirmDialog.ExchangeListener a(WheelShopDialog dialog) {
        return new ExchangeRewardListener(dialog);
    }

    @Override
    public void onExchange(WheelShopRewardInfo reward, String rewardType) {
        dialog.exchangeReward(reward, rewardType);
    }
}
