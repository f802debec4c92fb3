/*
 * Inflates the christmas_history_data_list_view layout with data binding for the reward history
 * dialog, adds it to the parent only when attachToRoot is true, and returns the generated binding.
 */
package com.lanlalin.blockymods.campaign.christmas.history;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class RewardHistoryListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.christmas_history_data_list_view, parent, attachToRoot);
    }
}
