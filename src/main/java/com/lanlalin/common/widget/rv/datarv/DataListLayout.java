package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.common.databinding.DataListViewBinding;
import com.lanlalin.common.widget.rv.IListLayout;

/**
 * The plain list layout (data_list_view): a loading view, pull-to-refresh and the rows.
 */
public class DataListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataListViewBinding.inflate(LayoutInflater.from(context), parent, attachToParent);
    }
}
