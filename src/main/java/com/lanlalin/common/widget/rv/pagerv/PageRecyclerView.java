/*
 * Changes only the default layout of DataRecyclerView. When setList gets no layout and none was
 * set before, it inflates PageListViewBinding (page_list_view) in place of the plain
 * DataListLayout.
 */
package com.lanlalin.common.widget.rv.pagerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lanlalin.common.databinding.PageListViewBinding;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

/**
 * Shows a PageListModel, in page_list_view when no IListLayout is given.
 */
public class PageRecyclerView extends DataRecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected IListLayout createDefaultLayout() {
        // The lambda's class differs from DataListLayout, so switching a view between the two
        // kinds of layout makes setList inflate a new binding.
        return (context, parent, attachToParent) ->
                PageListViewBinding.inflate(LayoutInflater.from(context), parent, attachToParent);
    }
}
