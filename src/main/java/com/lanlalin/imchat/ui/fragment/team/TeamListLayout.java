/*
 * Supplies the row binding for team lists by inflating layout_team through data binding, attaching
 * it to the parent only when the caller asks.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.imchat.R;

public class TeamListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_team, parent, attachToParent);
    }
}
