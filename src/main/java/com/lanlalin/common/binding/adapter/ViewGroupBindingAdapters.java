package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupBindingAdapters {

    private ViewGroupBindingAdapters() {
    }

    /** Puts child in group, taking it out of the group it was in. */
    @BindingAdapter("addView")
    public static void addView(ViewGroup group, View child) {
        if (child == null || child.getParent() == group) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        group.addView(child);
    }
}
