/*
 * Supplies the list view for a task page. bind inflates tribe_task_list_view through data binding
 * under the given parent, attaches it only when attachToParent is true, and returns the binding.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class TribeTaskListLayout implements IListLayout {
    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tribe_task_list_view, parent, attachToParent);
    }
}
