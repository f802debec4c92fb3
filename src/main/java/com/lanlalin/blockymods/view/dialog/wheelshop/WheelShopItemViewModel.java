/*
 * View model for one reward row. The constructor copies the reward's fields into observables for
 * the item layout, and clicking the row writes its reward id into the selected-id field. The
 * dialog, the list model and every row share that one field, so a click changes the selection for
 * all of them. The list model builds one of these per reward and passes in its current tab type.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.WheelShopRewardInfo;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class WheelShopItemViewModel extends ListItemViewModel {

    public ObservableField<String> pic = new ObservableField<>();
    public ObservableField<String> rewardName = new ObservableField<>();
    public ObservableField<String> rewardType = new ObservableField<>();
    public ObservableField<Integer> needBlock = new ObservableField<>();
    public ObservableField<Integer> exchangeUpperLimit = new ObservableField<>();
    public ObservableField<Boolean> isGoldTab = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand(SelectRewardAction.a(this));

    public ObservableField<Integer> selectedRewardId;

    public int rewardId;

    /**
     * Returns the reward passed to the constructor, cast from the item that the base class stores.
     */
    @Override
    public Object getItem() {
        return getRewardInfo();
    }

    public WheelShopItemViewModel(Context context, WheelShopRewardInfo info, int tabType, ObservableField<Integer> selectedRewardId) {
        super(context,info);

        this.selectedRewardId = selectedRewardId;

        this.rewardId = info.getRewardId();

        pic.set(info.getPic());
        rewardName.set(info.getRewardName());
        rewardType.set(info.getRewardType());
        needBlock.set(info.getNeedBlock());
        exchangeUpperLimit.set(info.getExchangeUpperLimit());

        // tabType 1 marks the row as gold. Any other value, including the lucky tab's 2, clears
        // isGoldTab.
        if (tabType == 1) {
            isGoldTab.set(true);
        } else {
            isGoldTab.set(false);
        }
    }

    public WheelShopRewardInfo getRewardInfo(){
        return (WheelShopRewardInfo) super.getItem();
    }

    public void selectReward() {
        // Skips the write when this reward is already selected, so tapping the same row twice does
        // nothing.
        if (selectedRewardId.get() != getRewardInfo().getRewardId()) {
            selectedRewardId.set(getRewardInfo().getRewardId());
        }
    }
}
