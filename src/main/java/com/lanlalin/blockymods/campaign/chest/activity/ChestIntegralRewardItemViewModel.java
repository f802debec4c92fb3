/*
 * List item view model for one integral reward. Its click command runs ItemClickAction, which
 * calls openIntegralDialog, and getItem and getReward both return the reward given to the
 * constructor.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import android.content.Context;

import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralDialog;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class ChestIntegralRewardItemViewModel extends ListItemViewModel<ChestIntegralReward> {

    @Override
    public ChestIntegralReward getItem(){
        return getReward();
    }

    public ReplyCommand clickCommand = new ReplyCommand(ItemClickAction.create(this));

    public ChestIntegralRewardItemViewModel(Context context, ChestIntegralReward reward) {
        super(context, reward);
    }

    final void openIntegralDialog() {
        // Only statuses 0 and 1 open the dialog, passing the reward's needed integral. Status 2,
        // which the list model counts as completed, and any other value do nothing.
        if(item.getStatus() == 1 || item.getStatus() == 0) {
            new IntegralDialog(context, item.getIntegralNeed()).show();
        }
    }

    public ChestIntegralReward getReward(){
        return super.getItem();
    }
}
