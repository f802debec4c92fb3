package com.lanlalin.common.widget.rv;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

/**
 * Makes the view a DataRecyclerView or PageRecyclerView shows its list in: a binding whose
 * variable 250 (BR.ViewModel) takes the list's DataListViewModel or PageListViewModel.
 */
public interface IListLayout {
    ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent);
}
