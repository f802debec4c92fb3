/*
 * Inflates no_refrsh_page_list_view through data binding and returns the binding. This lets list
 * widgets that accept an IListLayout use that layout.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class NoRefreshListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup container, boolean attachToRoot) {
        // With attachToRoot false, the container only supplies layout parameters and the view is
        // not added to it.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.no_refrsh_page_list_view, container, attachToRoot);
    }
}
