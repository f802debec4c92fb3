/*
 * Hosts one list layout as its only child and binds the current DataListModel's view model into it
 * as BR.ViewModel. setList inflates a new layout only when none exists yet or the layout class
 * changes, and it swaps models by detaching the old one first. Window attachment drives the
 * model's attach and detach, so token listening and the first load follow the view's time on
 * screen.
 */
package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlalin.common.BR;
import com.lanlalin.common.widget.rv.IListLayout;

/**
 * Shows a DataListModel in the layout an IListLayout makes (DataListLayout when none is given).
 * The model listens to its tokens while this view is attached to a window, and loads when first
 * shown.
 */
public class DataRecyclerView extends FrameLayout {
    private IListLayout listLayout;
    private DataListModel<?> listModel;
    private ViewDataBinding binding;
    private RecyclerView recyclerView;

    public DataRecyclerView(Context context) {
        super(context);
    }

    public DataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows model in the layout that layout makes; null layout takes the default one. */
    public void setList(IListLayout layout, DataListModel<?> model) {
        if (layout == null) {
            layout = listLayout != null ? listLayout : createDefaultLayout();
        }
        // On the first call binding is null, so the || stops before listLayout, which may still be
        // null, is read. Afterwards listLayout is always set, because the line after this block
        // runs on every call.
        if (binding == null || layout.getClass() != listLayout.getClass()) {
            removeAllViews();
            binding = layout.bind(getContext(), this, false);
            addView(binding.getRoot());
            recyclerView = findRecyclerView(binding.getRoot());
            // Keeps a layout manager the layout file already set; a RecyclerView without one lays
            // out no rows.
            if (recyclerView != null && recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            // Binds the current model into the fresh layout, since the model-swap branch below
            // runs only when the model changes.
            binding.setVariable(BR.ViewModel, listModel == null ? null : listModel.getListViewModel());
            binding.executePendingBindings();
        }
        listLayout = layout;
        if (model != listModel) {
            if (listModel != null) {
                listModel.detach();
            }
            listModel = model;
            binding.setVariable(BR.ViewModel, model == null ? null : model.getListViewModel());
            binding.executePendingBindings();
            // A view not yet in a window leaves attach to onAttachedToWindow, so the model neither
            // listens nor loads early.
            if (model != null && isAttachedToWindow()) {
                model.attach();
            }
        }
    }

    protected IListLayout createDefaultLayout() {
        return new DataListLayout();
    }

    /** The RecyclerView of the list's layout, or null when it has none. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Scrolls the rows so that the one at position shows. */
    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        if (recyclerView != null) {
            recyclerView.scrollBy(x, y);
        } else {
            super.scrollBy(x, y);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so the tokens are registered again when the view returns; the
        // model loads only if it never loaded.
        if (listModel != null) {
            listModel.attach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listModel != null) {
            listModel.detach();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, without
     * looking inside it.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
