/*
 * Backs the reward list in FastUpgradeDialog with a fixed initial list. onLoad hands the
 * constructor's rewards straight to the listener, and each item becomes a RewardItemViewModel
 * bound to a single item layout. Later changes arrive as insert and remove messages on this
 * model's two token strings, which FastUpgradeDialog sends through Messenger.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RewardListModel extends DataListModel {


    private List<ChristmasRewardInfo> rewards;

    @Override
    public ListItemViewModel getItemViewModel(Object data) {
        return createItemViewModel((ChristmasRewardInfo) data);
    }

    public RewardListModel(Context context, int emptyViewText, List<ChristmasRewardInfo> rewards) {
        super(context, emptyViewText);
        this.rewards = rewards;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Succeeds synchronously with the same list object and has no error path.
        listener.onSuccess(rewards);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel item) {
        // Every position uses the same binding variable and layout, which matches the single view
        // type below.
        itemView.set(BR.ChristmasFastUpgradesItemViewModel, R.layout.item_christmas_upgrades);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ChristmasRewardInfo> createItemViewModel(ChristmasRewardInfo rewardInfo) {
        return new RewardItemViewModel(context, rewardInfo);
    }

    @Override
    public String getInsertToken() {
        return "insert.christmas.fast.upgrades.get.reward";
    }

    @Override
    public String getRemoveToken() {
        return "remove.christmas.fast.upgrades.get.reward";
    }
}
