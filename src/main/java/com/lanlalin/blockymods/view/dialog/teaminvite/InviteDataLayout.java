/*
 * Supplies the list layout for the team invite dialog by inflating team_invite_data_list_view
 * through data binding.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class InviteDataLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        // Parent and attachToParent pass through unchanged, so the caller decides whether the
        // inflated view is attached.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.team_invite_data_list_view, parent, attachToParent);
    }
}
