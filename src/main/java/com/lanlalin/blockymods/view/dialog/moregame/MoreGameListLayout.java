/*
 * Implements IListLayout by inflating the more_game_list_view layout with data binding into the
 * given parent, passing dropDownMode as the attach-to-parent flag and returning the binding.
 */
package com.lanlalin.blockymods.view.dialog.moregame;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class MoreGameListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup viewGroup, boolean dropDownMode) {
        return DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.more_game_list_view, viewGroup, dropDownMode);
    }
}
