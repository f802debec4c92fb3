/*
 * Supplies the list container view for the group chat screen by inflating group_data_list_view
 * through data binding, and attaches it to the parent only if the caller asks.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class GroupChatListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.group_data_list_view, parent, attachToParent);
    }
}
