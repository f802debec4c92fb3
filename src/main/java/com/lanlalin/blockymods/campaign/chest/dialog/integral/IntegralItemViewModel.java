/*
 * View model for one reward row. A tap is turned into Messenger messages rather than a direct
 * change to the selection; the dialog's updateSelection applies them to the shared selectedId.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.integral;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.ChestIntegralRewardInfo;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

import rx.functions.Action0;

public class IntegralItemViewModel extends ListItemViewModel {
    public ReplyCommand selectCommand;

    /**
     * Shared with the dialog and every other row; read here to decide whether a tap selects or
     * clears.
     */
    public ObservableField<Integer> selectedId;

    @Override
    public Object getItem() {
        return getReward();
    }

    public IntegralItemViewModel(Context context, ChestIntegralRewardInfo item, ObservableField<Integer> selectedId) {
        super(context, item);

        this.selectCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                onSelect();
            }
        });

        this.selectedId = selectedId;
    }

    // toggle the selection of this reward.
    final void onSelect() {
        // unselect this reward.
        if (((ChestIntegralRewardInfo) item).getRewardId() == this.selectedId.get()) {
            // Tapping the selected row clears it: with selectedId 5, the row with reward id 5
            // sends -1, while the row with id 7 sends 7 and then its image URL.
            Messenger.getDefault().send(-1, "token.item.selector");
        } else {
            //  Select.
            Messenger.getDefault().send(((ChestIntegralRewardInfo) item).getRewardId(), "token.item.selector");
            Messenger.getDefault().send(((ChestIntegralRewardInfo) item).getImgUrl(), "token.item.click");
        }
    }

    public ChestIntegralRewardInfo getReward() {
        return (ChestIntegralRewardInfo) super.getItem();
    }
}
