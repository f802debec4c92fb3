package me.tatarka.bindingcollectionadapter.factories;

import android.support.v7.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Replacement for binding-collection-adapter's v1 factory (not served): makes the adapter that
 * BindingRecyclerViewAdapters.setAdapter sets; null there means a plain BindingRecyclerViewAdapter.
 */
public interface BindingRecyclerViewAdapterFactory {
    <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemBinding<T> itemBinding);
}
