/*
 * Inflates the data-bound layout that holds a reward tier's list. It passes the parent and attach
 * flag straight to DataBindingUtil and returns the generated binding.
 */
package com.lanlalin.blockymods.view.fragment.campaignIntegral;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class CampaignIntegralRewardListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.campaign_integral_reward_data_list_view, parent, attachToParent);
    }
}
