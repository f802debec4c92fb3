package com.lanlalin.blockymods.view.dialog.authorlist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class AuthorListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        // The root is attached to viewGroup only when attachToRoot is true; otherwise the caller must add it.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.author_list_list_view, viewGroup, attachToRoot);
    }
}
