/*
 * Inflates the friend_list_view layout through data binding and passes the parent and attach flag
 * straight through, so a list widget that accepts an IListLayout can build this container.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class FriendListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.friend_list_view, parent, attachToRoot);
    }
}
