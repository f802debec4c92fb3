/*
 * Supplies the list widget's layout by inflating group_member_list_view through data binding and
 * returning the generated binding, with autoAttach passed on as the attach-to-parent flag.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class GroupMemberListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean autoAttach) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.group_member_list_view, parent, autoAttach);
    }
}
