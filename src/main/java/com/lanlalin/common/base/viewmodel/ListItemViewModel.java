package com.lanlalin.common.base.viewmodel;

import android.content.Context;

/**
 * View model of one row of a list: it holds the row's item.
 */
public class ListItemViewModel<T> extends ViewModel {
    protected T item;

    public ListItemViewModel(Context context, T item) {
        super(context);
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
