/*
 * Wraps one Privilege so a VIP page's list can bind a row to it; the row reads the entity held by
 * the base class.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import android.content.Context;

import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One privilege row of a VIP page.
 */
public class PrivilegeItemViewModel extends ListItemViewModel<Privilege> {

    public PrivilegeItemViewModel(Context context, Privilege privilege) {
        super(context, privilege);
    }
}
