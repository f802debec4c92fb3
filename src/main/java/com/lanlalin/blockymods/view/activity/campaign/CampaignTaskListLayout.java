/*
 * Supplies the outer layout for the campaign task list by inflating campaign_task_data_list_view
 * through data binding, passing the parent and attach flag straight to the inflater.
 */
package com.lanlalin.blockymods.view.activity.campaign;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class CampaignTaskListLayout implements IListLayout{

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.campaign_task_data_list_view, parent, attachToParent);
    }
}
