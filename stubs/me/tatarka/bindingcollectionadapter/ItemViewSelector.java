package me.tatarka.bindingcollectionadapter;

/**
 * Replacement for binding-collection-adapter's v1 ItemViewSelector (not served): sets, for each
 * item, the binding variable and layout it is shown with.
 */
public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
