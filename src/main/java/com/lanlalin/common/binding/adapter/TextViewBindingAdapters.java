package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.widget.TextView;

public final class TextViewBindingAdapters {

    private TextViewBindingAdapters() {
    }

    @BindingAdapter("isEnable")
    public static void isEnable(TextView view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Strikes the text through, as for a price a discount replaces. */
    @BindingAdapter("strikeThrough")
    public static void onLoadMoreCommand(TextView view, boolean strikeThrough) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(strikeThrough ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Selects the view, which lets a single-line marquee text run. */
    @BindingAdapter("onSelect")
    public static void onSelect(TextView view, boolean selected) {
        view.setSelected(selected);
    }
}
