/*
 * List model for the reward dialog. onLoad asks ActivityWebApi.getNewYearTexts for data, passing
 * the stored text and the caller's listener. Each loaded value is cast to String and wrapped in a
 * ChestRewardItemModel. Every row uses one view type and the item_chest_reward_list layout.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.reward;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

public class ChestRewardItemViewModel extends DataListModel {
    private String text;

    public ChestRewardItemViewModel(Context context, int nameRes, String data) {
        super(context, nameRes);
        this.text = data;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        // binding variable id of the item
        int variable = 58;
        int layoutRes = R.layout.item_chest_reward_list;
        itemBinding.set(variable, layoutRes);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object data) {
        // The cast means any non-String data throws ClassCastException.
        return createItemViewModel((String) data);
    }

    public ListItemViewModel<String> createItemViewModel(String data) {
        return new ChestRewardItemModel(context, data);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The text is whatever string ChestInfoDialog received. Results go only to the caller's
        // listener, and this model stores nothing from them.
        ActivityWebApi.getNewYearTexts(context, text, listener);
    }

}
