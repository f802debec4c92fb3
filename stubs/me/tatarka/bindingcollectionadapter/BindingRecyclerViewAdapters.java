package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Replacement for binding-collection-adapter's v1 RecyclerView binding adapters (not served):
 * sets a RecyclerView's items through the served v2.
 */
public class BindingRecyclerViewAdapters {
    /**
     * Takes a v2 ItemBinding in this stub, while the v1 library's setAdapter takes an ItemViewArg.
     */
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<T> itemBinding, List<T> items,
            BindingRecyclerViewAdapterFactory factory, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds) {
        BindingRecyclerViewAdapter<T> adapter = null;
        if (factory != null && recyclerView.getAdapter() == null) {
            adapter = factory.create(recyclerView, itemBinding);
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, itemBinding, items, adapter, itemIds, null);
    }
}
