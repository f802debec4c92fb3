/*
 * Inflates the data-bound list view for one rank page, letting the caller choose the parent and
 * whether the view is attached to it.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class RankPageListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.game_detail_rank_page_list_view, parent, attachToParent);
    }
}
