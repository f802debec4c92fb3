/*
 * Supplies the container layout for the category game list: bind inflates category_page_list_view
 * through DataBindingUtil into the parent, attaching it only when attachToParent is true, and
 * returns the binding.
 */
package com.lanlalin.blockymods.view.fragment.category;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class CategoryPageListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.category_page_list_view, parent, attachToParent);
    }
}
