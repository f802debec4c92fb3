/*
 * Feeds the chest integral rewards into a data list. onLoad counts the rewards with status 2,
 * sends that count on the scroll token when it is non-zero, then returns the whole list to the
 * caller. Each reward becomes a ChestIntegralRewardItemViewModel laid out with item_chest.
 * setRewards swaps the list that the next load reads.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import rx.Observable;

public class ChestIntegralRewardListModel extends DataListModel {

    private List<ChestIntegralReward> rewards;
    /**
     * Reset at the start of each onLoad and incremented through countCompleted by
     * CompletedCountAction.
     */
    int completedCount;

    @Override
    public ListItemViewModel getItemViewModel(Object item){
        return createItemViewModel((ChestIntegralReward) item);
    }

    public ChestIntegralRewardListModel(Context context, int pageSize, List<ChestIntegralReward> rewards){
        super(context, pageSize);

        this.rewards = rewards;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ChestItemViewModel, R.layout.item_chest);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ChestIntegralReward> createItemViewModel(ChestIntegralReward item) {
        return new ChestIntegralRewardItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        completedCount = 0;

        // Observable.from with no scheduler emits on this thread, so the count is final before the
        // check below. Example: statuses 2, 2, 1, 0 give a count of 2, which is sent to the scroll
        // token.
        Observable.from(rewards).subscribe(CompletedCountAction.create(this));

        if(completedCount != 0) {
            Messenger.getDefault().send(completedCount, "token.chest.integral.reward.scroll");
        }

        listener.onSuccess(rewards);
    }

    final void countCompleted(ChestIntegralReward item) {
        if(2 == item.getStatus()) {
            completedCount++;
        }
    }

    public void setRewards(List<ChestIntegralReward> rewards){
        this.rewards = rewards;
    }

    @Override
    public String getRefreshToken(){
        return "token.refresh.box.status";
    }
}
