/*
 * Inflates game_detail_list_view through data binding for the list widget, using the given parent
 * and attach flag. A LayoutInflater is taken from the supplied context on each call.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class GameDetailListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        return DataBindingUtil.inflate(mInflater, R.layout.game_detail_list_view, viewGroup, attachToRoot);
    }
}
