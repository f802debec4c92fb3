package me.tatarka.bindingcollectionadapter;

/**
 * Replacement for binding-collection-adapter's v1 BindingRecyclerViewAdapter (not served): the
 * served v2 adapter does the work; its ItemIds is this class's too.
 */
public class BindingRecyclerViewAdapter<T> extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<T> {
}
