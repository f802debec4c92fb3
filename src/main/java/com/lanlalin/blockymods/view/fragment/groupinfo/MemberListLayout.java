/*
 * Supplies the container for the member grid by inflating list_member through data binding,
 * attaching it to the parent only when the caller asks.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.datarv.DataListLayout;

public class MemberListLayout extends DataListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_member, parent, attachToParent);
    }
}
