/*
 * Inflates the integral_list_view layout as a data-binding object for the reward list container,
 * attaching it to the given parent only when the caller asks.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.integral;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

/**
 * 列表的布局。
 */
public class IntegralListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.integral_list_view, parent, attachToParent);
    }
}
