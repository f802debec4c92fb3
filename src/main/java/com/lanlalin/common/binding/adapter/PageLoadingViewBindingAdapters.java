package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;

import com.lanlalin.common.widget.PageLoadingView;

public final class PageLoadingViewBindingAdapters {

    private PageLoadingViewBindingAdapters() {
    }

    /**
     * Hides view when the list has rows or visible is false; else shows the spinner while the list
     * loads and emptyText when it holds nothing.
     */
    @BindingAdapter(value = {"emptyText", "hasData", "refreshing", "visible"}, requireAll = false)
    public static void initPageLoadingView(PageLoadingView view, String emptyText, boolean hasData,
                                           boolean refreshing, boolean visible) {
        if (hasData || !visible) {
            view.hide();
        } else if (refreshing) {
            view.showLoading();
        } else {
            view.showEmpty(emptyText);
        }
    }
}
