package me.tatarka.bindingcollectionadapter;

/**
 * Replacement for binding-collection-adapter's v1 BaseItemViewSelector (not served): a selector
 * with one view type.
 */
public abstract class BaseItemViewSelector<T> implements ItemViewSelector<T> {
    @Override
    public int viewTypeCount() {
        return 1;
    }
}
