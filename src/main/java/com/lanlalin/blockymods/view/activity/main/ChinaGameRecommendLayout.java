/*
 * List layout that inflates china_game_recommend_data_list_view through DataBindingUtil and
 * returns the binding, attaching it to parent only when isAttachToRoot is true.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class ChinaGameRecommendLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean isAttachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.china_game_recommend_data_list_view, parent, isAttachToRoot);
    }
}
