/*
 * Full-screen reward dialog bound to a ChristmasGetReward, exposing its before and now parts as
 * fields for the layout. The confirm and close commands both dismiss it, but only while it is
 * showing. Confirm first notifies the click listener when one is present.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasUpdateVipDialogBinding;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChristmasGetRewardDialog extends FullScreenDialog {

    /**
     * The reward must not be null, because the constructor reads its before and now parts at once.
     */
    public ChristmasGetReward reward;
    public ChristmasGetReward.BeforeBean beforeReward;
    public ChristmasGetReward.NowBean nowReward;
    private OnViewClickListener clickListener;

    public ReplyCommand confirmCommand = new ReplyCommand(this::confirm);

    public ReplyCommand closeCommand = new ReplyCommand(this::closeIfShowing);

    public ChristmasGetRewardDialog(@NonNull Context context, ChristmasGetReward reward) {
        super(context);
        this.reward = reward;
        this.beforeReward = reward.getBefore();
        this.nowReward = reward.getNow();
        initView();
    }

    public void initView() {
        ChristmasUpdateVipDialogBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_christmas_update_vip, null, false);
        binding.setViewModel(this);
        this.setContentView(binding.getRoot());
    }

    /**
     * The listener runs even if the dialog is not showing, and it runs before cancel.
     */
    final void confirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }

        if (this.isShowing()) {
            this.cancel();
        }
    }

    final void closeIfShowing() {
        if (this.isShowing()) {
            this.cancel();
        }
    }
}
