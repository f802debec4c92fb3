/*
 * Supplies the container layout for the campaign rank list: bind inflates campaign_page_list_view
 * through DataBindingUtil into the given parent, attaching it only when attachToParent is true,
 * and returns the generated binding.
 */
package com.lanlalin.blockymods.view.fragment.campaignrank;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class CampaignPageListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.campaign_page_list_view, parent, attachToParent);
    }
}
