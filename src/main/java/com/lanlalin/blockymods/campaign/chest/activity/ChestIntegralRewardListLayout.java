/*
 * Inflates chest_integral_reward_data_list_view through DataBindingUtil for the reward list and
 * attaches it to the parent only when attachToParent is true.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class ChestIntegralRewardListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {

        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chest_integral_reward_data_list_view, parent, attachToParent);
    }
}
