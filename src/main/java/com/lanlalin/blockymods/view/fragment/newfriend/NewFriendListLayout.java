/*
 * Supplies the list container for the new-friend screen by inflating new_friend_list_view through
 * data binding, so the caller receives a binding rather than a bare view.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;


public class NewFriendListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater, so the caller decides whether parent
        // adopts the view.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_friend_list_view, parent, attachToParent);
    }
}
