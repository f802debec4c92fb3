/*
 * Supplies the list widget's layout. bind inflates the wheel shop data list view with data binding
 * and passes the container and attach flag straight through. The dialog exposes one instance for
 * its layout binding.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class WheelShopListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup container, boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wheel_shop_data_list_view, container, attachToRoot);
    }
}
