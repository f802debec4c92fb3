/*
 * Supplies the recommendation list's container view by inflating tribe_no_list_view through data
 * binding, passing root and attachToRoot straight to the inflater.
 */
package com.lanlalin.blockymods.view.fragment.tribeno;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class TribeNoListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.tribe_no_list_view, root, attachToRoot);
    }
}
