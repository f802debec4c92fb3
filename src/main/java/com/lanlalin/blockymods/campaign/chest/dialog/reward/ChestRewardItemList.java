/*
 * Provides the container layout for the reward list through IListLayout. bind inflates
 * chest_reward_list_view into the given parent and attaches it only when attach is true.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.reward;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class ChestRewardItemList implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chest_reward_list_view, parent, attach);
    }
}
