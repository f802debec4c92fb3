/*
 * Data list model that shows a list of rewards already fetched: onLoad hands the constructor's
 * list straight to the listener as a success. Each element is wrapped in a RewardItemViewModel
 * bound to a single reward row layout, so there is only one view type.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.SignInReward;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RewardListModel extends DataListModel {

    /**
     * Held by reference from the caller, so onLoad reports whatever the list contains at load
     * time, including later changes made by its owner.
     */
    private List<SignInReward> rewards;

    public RewardListModel(Context context, int emptyListResId, List<SignInReward> rewards) {
        super(context, emptyListResId);

        this.rewards = rewards;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((SignInReward) o);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel listItemViewModel) {
        itemBinding.set(BR.ActivitySignUpRewardItemViewModel, R.layout.item_activity_sign_up_reward);
    }

    public ListItemViewModel<SignInReward> createItemViewModel(SignInReward rewardItem){
       return new RewardItemViewModel(context, rewardItem);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        listener.onSuccess(rewards);
    }
}
