/*
 * Inflates the party hall list view layout through data binding, attaching it to the parent only
 * when isAttached is true, and returns the generated binding for the list widget.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class PartyHallListLayout implements IListLayout{
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean isAttached) {
        return android.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.party_hall_data_list_view, parent, isAttached);
    }
}
