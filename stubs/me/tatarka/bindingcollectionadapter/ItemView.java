package me.tatarka.bindingcollectionadapter;

/**
 * Replacement for binding-collection-adapter's v1 ItemView (not served): the binding variable id
 * and item layout that an {@link ItemViewSelector} picks for one item.
 */
public final class ItemView {
    int bindingVariable;
    int layoutRes;

    public ItemView set(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }
}
