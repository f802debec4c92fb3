/*
 * Inflates the data-bound layout that holds the invite friend list when the list framework calls
 * bind; attachToParent is passed straight to DataBindingUtil.inflate, so the caller decides
 * whether the view is added to group.
 */
package com.lanlalin.blockymods.view.fragment.tribeinvite;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class InviteListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup group, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tribe_invite_friend_list_view, group, attachToParent);
    }
}
