package com.lanlalin.common.widget.rv;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lanlalin.common.BR;

/**
 * What a list's loading view shows: the text for an empty list and whether a load is running.
 */
public class ListViewStyle extends BaseObservable {
    private String emptyText;
    private boolean refreshing;

    @Bindable
    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        notifyPropertyChanged(BR.emptyText);
    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }
}
