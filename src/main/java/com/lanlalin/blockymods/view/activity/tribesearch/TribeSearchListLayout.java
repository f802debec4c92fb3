/*
 * Inflates the tribe page list layout through data binding, leaving whether to attach it to the
 * given parent to the caller.
 */
package com.lanlalin.blockymods.view.activity.tribesearch;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class TribeSearchListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup viewGroup, final boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tribe_page_list_view, viewGroup, attachToRoot);
    }
}
