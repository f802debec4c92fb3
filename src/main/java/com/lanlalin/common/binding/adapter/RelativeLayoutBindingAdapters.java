/*
 * A binding adapter that runs a bound command when a RelativeLayout is long-clicked and consumes
 * the click; a null command clears the listener.
 */
package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.widget.RelativeLayout;

import com.lanlalin.common.command.ReplyCommand;

public final class RelativeLayoutBindingAdapters {

    private RelativeLayoutBindingAdapters() {
    }

    /** Runs command on a long click. */
    @BindingAdapter("longClickCommand")
    public static void LongClick(RelativeLayout layout, final ReplyCommand command) {
        layout.setOnLongClickListener(command == null ? null : v -> {
            command.execute();
            return true;
        });
    }
}
