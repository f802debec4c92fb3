/*
 * Handles the server reply to a single-play request for one wheel type. On success it starts the
 * single-play animation on the wheel, stores the returned lucky value capped at the type's upper
 * limit, and logs a TCAgent event. On any error it unlocks the wheel and picks a dialog or toast
 * by error code; the 5007 and 8013 dialogs call back here to move the screen to the diamond tab.
 * Like its multi-play counterpart, it reads and writes the view model's wheelView, goldInfo and
 * diamondInfo.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.SinglePlayReward;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

class SinglePlayListener extends OnResponseListener<SinglePlayReward> {
    /**
     * Set from the type WheelView reported; only the exact string "gold" updates goldInfo, every
     * other value updates diamondInfo.
     */
    final String type;
    final WheelScreenViewModel viewModel;

    SinglePlayListener(WheelScreenViewModel viewModel, String type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onSuccess(SinglePlayReward reward) {
        onSinglePlayed(reward);
    }

    public void onSinglePlayed(SinglePlayReward reward) {
        // With no reward body, only a network-failure tip appears; the wheel does not spin and no
        // lucky value changes.
        if (reward == null) {
            TipToastUtils.showNegativeTip(viewModel.context, R.string.network_connection_failed);
            return;
        }
        this.viewModel.wheelView.beginSinglePlay(reward, this.type);
        if (this.type.equals("gold")) {
            // Stored lucky value never exceeds the limit: limit 50 with a reply of 65 stores 50, a
            // reply of 30 stores 30.
            if (reward.getUserLuckyValue() > this.viewModel.goldInfo.getLuckyValueUpperLimit()) {
                this.viewModel.goldInfo.setLuckyValue(this.viewModel.goldInfo.getLuckyValueUpperLimit());
            } else {
                this.viewModel.goldInfo.setLuckyValue(reward.getUserLuckyValue());
            }
            TCAgent.onEvent(this.viewModel.context, "wheel_join_gold");
            return;
        }
        // The diamond branch repeats the same clamp against diamondInfo's limit.
        if (reward.getUserLuckyValue() > this.viewModel.diamondInfo.getLuckyValueUpperLimit()) {
            this.viewModel.diamondInfo.setLuckyValue(this.viewModel.diamondInfo.getLuckyValueUpperLimit());
        } else {
            this.viewModel.diamondInfo.setLuckyValue(reward.getUserLuckyValue());
        }
        TCAgent.onEvent(this.viewModel.context, "wheel_join_bcube");
    }

    @Override
    public void onError(int code, String err) {
        // The lock is cleared before any dialog opens, because selectDiamondTab refuses to act
        // while the wheel is locked and the dialog buttons rely on it.
        this.viewModel.wheelView.setClock(false);
        if (code == 5006) {
            // This dialog passes a null listener, so confirming it calls nothing back in this
            // listener.
            new WheelInsufficientDialog(this.viewModel.context).setTitle(this.viewModel.context.getString(R.string.wheel_tip_play_diamond_no_enough))
                    .setContent(this.viewModel.context.getString(R.string.wheel_tip_play_diamond_no_enough_content))
                    .setButtonText(this.viewModel.context.getString(R.string.me_recharge))
                    .setListener(null)
                    .show();
        } else if (code == 5007) {
            // Confirming runs GoldNoEnoughDiamondAction, which calls onSwitchDiamondAfterGold
            // below.
            new WheelInsufficientDialog(this.viewModel.context).setTitle(this.viewModel.context.getString(R.string.wheel_tip_play_gold_no_enough))
                    .setContent(this.viewModel.context.getString(R.string.wheel_tip_play_gold_no_enough_content))
                    .setButtonText(this.viewModel.context.getString(R.string.wheel_tab_item_diamond))
                    .setListener(GoldNoEnoughDiamondAction.create(this)).show();
        } else if (code == 8006) {
            // Code 8006 gets a long toast only.
            TipToastUtils.showNegativeLongTip(this.viewModel.context, R.string.wheel_tip_activity_end);
        } else if (code == 8013) {
            // The content string takes goldInfo's frequency; confirming runs
            // TimeNoEnoughDiamondAction and then onSwitchDiamondAfterTime.
            new WheelInsufficientDialog(this.viewModel.context).setTitle(this.viewModel.context.getString(R.string.wheel_tip_play_time_no_enough))
                    .setContent(this.viewModel.context.getString(R.string.wheel_tip_play_time_no_enough_content, String.valueOf(this.viewModel.goldInfo.getFrequency())))
                    .setButtonText(this.viewModel.context.getString(R.string.wheel_tab_item_diamond))
                    .setListener(TimeNoEnoughDiamondAction.create(this)).show();
        } else {
            // Unmatched codes fall back to a toast with the numeric code inserted into the
            // connect-error string.
            TipToastUtils.showNegativeTip(this.viewModel.context, this.viewModel.context.getString(R.string.connect_error_code, Integer.valueOf(code)));
        }
    }

    /**
     * Reached from the 5007 dialog; the tab switch itself is skipped if the wheel is running.
     */
    final void onSwitchDiamondAfterGold() {
        this.viewModel.selectDiamondTab();
    }

    final void onSwitchDiamondAfterTime() {
        this.viewModel.selectDiamondTab();
    }

    @Override
    public void onServerError(int code) {
        // The toast text comes from HttpUtils for the HTTP status; the wheel is then unlocked so
        // tabs work again.
        TipToastUtils.showNegativeTip(this.viewModel.context, HttpUtils.getHttpErrorMsg(this.viewModel.context, code));
        this.viewModel.wheelView.setClock(false);
    }
}
