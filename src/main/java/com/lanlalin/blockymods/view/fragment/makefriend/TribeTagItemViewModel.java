/*
 * List item that wraps one tag string; getItem returns that string through getTag, which casts the
 * item stored by the base class.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class TribeTagItemViewModel extends ListItemViewModel {
    @Override
    public Object getItem() {
        return getTag();
    }

    public TribeTagItemViewModel(Context context, final String s) {
        super(context, s);
    }

    public String getTag() {
        return (String) super.getItem();
    }
}
