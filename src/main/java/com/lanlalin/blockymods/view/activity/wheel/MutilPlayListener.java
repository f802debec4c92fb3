/*
 * Handles the server reply to a multi-play request for one wheel type. On success it starts the
 * multi-play animation, stores the returned lucky value capped at that type's upper limit, and
 * logs an analytics event through TCAgent. On failure it unlocks the wheel and shows a dialog or
 * toast chosen by the error code; two of those dialogs call back into this listener to switch to
 * the diamond tab. It works on the view model's wheelView, goldInfo and diamondInfo, so these must
 * be set before a reply arrives.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

class MutilPlayListener extends OnResponseListener<MutilPlayRewards> {
    /**
     * Chooses which info is updated: exactly "gold" selects goldInfo and the gold event; any other
     * value goes to diamondInfo.
     */
    final String type;
    final WheelScreenViewModel viewModel;

    MutilPlayListener(WheelScreenViewModel viewModel, String type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onSuccess(MutilPlayRewards rewards) {
        onMutilPlayed(rewards);
    }

    public void onMutilPlayed(MutilPlayRewards rewards) {
        // A null reply shows a connection-failed tip and leaves the wheel and both lucky values
        // unchanged.
        if (rewards == null) {
            TipToastUtils.showNegativeTip(viewModel.context, R.string.network_connection_failed);
            return;
        }
        this.viewModel.wheelView.beginMutilPlay(rewards, this.type);
        if (this.type.equals("gold")) {
            // Clamp to the upper limit: with a limit of 100, a returned 120 stores 100, while a
            // returned 80 stores 80.
            if (rewards.getUserLuckyValue() > this.viewModel.goldInfo.getLuckyValueUpperLimit()) {
                this.viewModel.goldInfo.setLuckyValue(this.viewModel.goldInfo.getLuckyValueUpperLimit());
            } else {
                this.viewModel.goldInfo.setLuckyValue(rewards.getUserLuckyValue());
            }
            TCAgent.onEvent(this.viewModel.context, "wheel_join_gold");
            return;
        }
        // Reached for every type other than "gold", so the diamond info gets the same clamp.
        if (rewards.getUserLuckyValue() > this.viewModel.diamondInfo.getLuckyValueUpperLimit()) {
            this.viewModel.diamondInfo.setLuckyValue(this.viewModel.diamondInfo.getLuckyValueUpperLimit());
        } else {
            this.viewModel.diamondInfo.setLuckyValue(rewards.getUserLuckyValue());
        }
        TCAgent.onEvent(this.viewModel.context, "wheel_join_bcube");
    }

    @Override
    public void onError(int code, String err) {
        // Unlocking first lets selectDiamondTab, which does nothing while the wheel is locked, act
        // when a dialog button below is pressed.
        this.viewModel.wheelView.setClock(false);
        // The 5006 dialog gets a null listener, so its recharge-labelled button triggers nothing
        // from this class.
        if (code == 5006) {
            new WheelInsufficientDialog(this.viewModel.context).setTitle(this.viewModel.context.getString(R.string.wheel_tip_play_diamond_no_enough))
                    .setContent(this.viewModel.context.getString(R.string.wheel_tip_play_diamond_no_enough_content))
                    .setButtonText(this.viewModel.context.getString(R.string.me_recharge))
                    .setListener(null)
                    .show();
        } else if (code == 5007) {
            // The 5007 dialog's button carries the diamond tab label and is wired to
            // MutilGoldNoEnoughAction, which ends in onSwitchDiamondAfterGold.
            new WheelInsufficientDialog(this.viewModel.context).setTitle(this.viewModel.context.getString(R.string.wheel_tip_play_gold_no_enough))
                    .setContent(this.viewModel.context.getString(R.string.wheel_tip_play_gold_no_enough_content))
                    .setButtonText(this.viewModel.context.getString(R.string.wheel_tab_item_diamond))
                    .setListener(MutilGoldNoEnoughAction.create(this)).show();
        } else if (code == 8006) {
            // Code 8006 shows only a long toast with the activity-end text, no dialog.
            TipToastUtils.showNegativeLongTip(this.viewModel.context, R.string.wheel_tip_activity_end);
        } else if (code == 8013) {
            // The 8013 message is filled with goldInfo's frequency as a string, and confirming
            // reaches onSwitchDiamondAfterTime.
            new WheelInsufficientDialog(this.viewModel.context).setTitle(this.viewModel.context.getString(R.string.wheel_tip_play_time_no_enough))
                    .setContent(this.viewModel.context.getString(R.string.wheel_tip_play_time_no_enough_content, String.valueOf(this.viewModel.goldInfo.getFrequency())))
                    .setButtonText(this.viewModel.context.getString(R.string.wheel_tab_item_diamond))
                    .setListener(MutilTimeNoEnoughAction.create(this)).show();
        } else {
            // Any other code is formatted into the generic error string, so code 4001 produces
            // that text with 4001 in it.
            TipToastUtils.showNegativeTip(this.viewModel.context, this.viewModel.context.getString(R.string.connect_error_code, Integer.valueOf(code)));
        }
    }

    /**
     * Both switch methods end in selectDiamondTab; each is reached from its own dialog action.
     */
    final void onSwitchDiamondAfterGold() {
        this.viewModel.selectDiamondTab();
    }

    final void onSwitchDiamondAfterTime() {
        this.viewModel.selectDiamondTab();
    }

    @Override
    public void onServerError(int code) {
        // Server errors unlock the wheel too, then show the message HttpUtils maps from the HTTP
        // code.
        this.viewModel.wheelView.setClock(false);
        TipToastUtils.showNegativeTip(this.viewModel.context, HttpUtils.getHttpErrorMsg(this.viewModel.context, code));
    }
}
