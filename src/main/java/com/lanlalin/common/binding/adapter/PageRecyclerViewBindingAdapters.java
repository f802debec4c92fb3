/*
 * Binds a PageRecyclerView by passing its list layout, model, layout manager and nested-scrolling
 * flag on to DataRecyclerViewBindingAdapters.setDataRecyclerView.
 */
package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public final class PageRecyclerViewBindingAdapters {

    private PageRecyclerViewBindingAdapters() {
    }

    /** Shows listModel in view as setDataRecyclerView does. */
    @BindingAdapter(value = {"listLayout", "listModel", "layoutManager", "nestedScrollingDisabled"},
            requireAll = false)
    public static void setPageRecyclerView(PageRecyclerView view, IListLayout listLayout, PageListModel listModel,
                                           LayoutManagers.LayoutManagerFactory layoutManager,
                                           boolean nestedScrollingDisabled) {
        // The three trailing parameters of setDataRecyclerView are fixed at null, false and 0, so
        // this binding sets none of them.
        DataRecyclerViewBindingAdapters.setDataRecyclerView(view, listLayout, listModel, layoutManager,
                nestedScrollingDisabled, null, false, 0);
    }
}
