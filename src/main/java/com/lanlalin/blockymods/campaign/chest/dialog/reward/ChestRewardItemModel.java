/*
 * A list item view model whose item is a String. Both getItem and getItemText cast the stored
 * item, so a non-String item throws ClassCastException.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.reward;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class ChestRewardItemModel extends ListItemViewModel {

    public ChestRewardItemModel(Context context, String data) {
        super(context, data);
    }

    public String getItemText() {
        return (String) super.getItem();
    }

    @Override
    public Object getItem() {
        return getItemText();
    }
}
