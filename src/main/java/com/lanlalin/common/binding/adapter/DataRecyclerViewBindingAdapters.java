package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public final class DataRecyclerViewBindingAdapters {

    private DataRecyclerViewBindingAdapters() {
    }

    /**
     * Shows listModel in view, in the layout listLayout makes (the plain one when null). The
     * optional settings go to the list's RecyclerView: its layout manager, nested scrolling off
     * (for a list inside a scrolling screen), a command that gets the first visible position each
     * time scrolling stops, a fixed size and the number of rows kept off screen (when above 0).
     */
    @BindingAdapter(value = {"listLayout", "listModel", "layoutManager", "nestedScrollingDisabled",
            "onScrollCommand", "hasFixedSize", "itemCacheSize"}, requireAll = false)
    public static void setDataRecyclerView(DataRecyclerView view, IListLayout listLayout, DataListModel listModel,
                                           LayoutManagers.LayoutManagerFactory layoutManager,
                                           boolean nestedScrollingDisabled, ReplyCommand<Integer> onScrollCommand,
                                           boolean hasFixedSize, int itemCacheSize) {
        view.setList(listLayout, listModel);
        RecyclerView recyclerView = view.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager.create(recyclerView));
        }
        recyclerView.setNestedScrollingEnabled(!nestedScrollingDisabled);
        recyclerView.setHasFixedSize(hasFixedSize);
        if (itemCacheSize > 0) {
            recyclerView.setItemViewCacheSize(itemCacheSize);
        }
        RecyclerViewBindingAdapters.onScrollCommand(recyclerView, onScrollCommand);
    }
}
