/*
 * Binding adapters for LinearLayout. One turns a bound command into a long-click handler. The
 * other rebuilds a row of page-indicator dots from two layout resources each time its attributes
 * change.
 */
package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanlalin.common.command.ReplyCommand;

public final class LinearLayoutBindingAdapters {

    private LinearLayoutBindingAdapters() {
    }

    /** Runs command on a long click. */
    @BindingAdapter("longClickCommand")
    public static void LongClick(LinearLayout layout, final ReplyCommand command) {
        // A null command clears the listener, and returning true marks the long click as consumed.
        layout.setOnLongClickListener(command == null ? null : v -> {
            command.execute();
            return true;
        });
    }

    /**
     * Fills layout with count page dots: the one at selectedIndex from selectedLayout, the others
     * from unselectedLayout.
     */
    @BindingAdapter(value = {"selectedLayout", "unselectedLayout", "indicatorCount", "selectedIndex"},
            requireAll = false)
    public static void onIndicator(LinearLayout layout, int selectedLayout, int unselectedLayout, int count,
                                   int selectedIndex) {
        // Clears the old dots so that a rebind replaces the row instead of adding to it. For
        // example, count 3 with selectedIndex 1 inflates unselected, selected, unselected. A
        // selectedIndex outside the range leaves every dot unselected, and an unset count is 0, so
        // nothing is inflated.
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (int i = 0; i < count; i++) {
            // Because attachToRoot is true, each inflated dot is added straight to layout.
            inflater.inflate(i == selectedIndex ? selectedLayout : unselectedLayout, layout, true);
        }
    }
}
