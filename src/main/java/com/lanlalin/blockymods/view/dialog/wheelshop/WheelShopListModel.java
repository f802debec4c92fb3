/*
 * List model behind the shop's reward list. The dialog sets its tab type and a private copy of the
 * current tab's rewards. The model reports that copy when the list loads and builds one item view
 * model per reward, each carrying the tab type and the shared selected-id field. All items use one
 * layout.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.WheelShopRewardInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class WheelShopListModel extends DataListModel {

    public ObservableField<Integer> selectedRewardId;

    private List<WheelShopRewardInfo> rewards = new ArrayList<>();

    /**
     * Read each time an item view model is built, so items created after setTabType pick up the
     * new tab.
     */
    private int tabType = 1;//1.gold,2.lucky



    public WheelShopListModel(Context context, int loadingStringId, ObservableField<Integer> selectedRewardId) {
        super(context, loadingStringId);
        this.selectedRewardId = selectedRewardId;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // With an empty list the listener is never called, for success or for error.
        if(rewards.size() >0) {
            listener.onSuccess(rewards);
        }
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((WheelShopRewardInfo) item);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel viewModel) {
        itemView.set(BR.WheelShopItemViewModel, R.layout.item_wheel_shop);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<WheelShopRewardInfo> createItemViewModel(WheelShopRewardInfo reward) {
        return new WheelShopItemViewModel(context, reward, tabType, selectedRewardId);
    }

    @Override
    public String getRefreshToken() {
        // Matches the token the dialog sends its RefreshMsg on after each load or tab switch.
        return "token.refresh.wheel.shop.item";
    }

    public void setRewards(List<WheelShopRewardInfo> rewardInfoList) {
        // Clears and then copies, so this model keeps its own list, and later changes to the
        // dialog's lists appear only after the next setRewards.
        if (rewards.size() > 0) {
            rewards.clear();
        }
        rewards.addAll(rewardInfoList);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
