/*
 * Wraps one FirstTopUpList reward as a list-item view model; getTopUpItem exposes the wrapped
 * reward to the bindings of each reward row.
 */
package com.lanlalin.blockymods.view.dialog.firsttopup;

import android.content.Context;

import com.lanlalin.blockymods.entity.FirstTopUpList;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class FirstTopUpItemViewModel extends ListItemViewModel<FirstTopUpList> {

    public FirstTopUpItemViewModel(Context context, FirstTopUpList item) {
        super(context, item);
    }

    public FirstTopUpList getTopUpItem(){
        return this.getItem();
    }

}
