/*
 * Binding adapters that connect a SwipeRefreshLayout's pull gesture to a command and its spinner
 * to a bound boolean.
 */
package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;

import com.lanlalin.common.command.ReplyCommand;

public final class SwipeRefreshLayoutBindingAdapters {

    private SwipeRefreshLayoutBindingAdapters() {
    }

    /** Runs command when the user pulls to refresh. */
    @BindingAdapter("onRefreshCommand")
    public static void onRefreshCommand(SwipeRefreshLayout layout, final ReplyCommand command) {
        // The method reference calls the no-argument execute, and a null command clears the
        // listener.
        layout.setOnRefreshListener(command == null ? null : command::execute);
    }

    @BindingAdapter("refreshing")
    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        // After a pull the spinner keeps showing until refreshing is bound to false.
        layout.setRefreshing(refreshing);
    }
}
