/*
 * The two shorter constructors chain to the three-argument one, which installs a horizontal
 * LinearLayoutManager that is not reversed.
 */
package com.lanlalin.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose rows run from left to right unless another layout manager is set.
 */
public class AutoHorizontalRecyclerView extends RecyclerView {

    public AutoHorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public AutoHorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Checked because the superclass constructor may already have set a manager named by the
        // layoutManager XML attribute; that one is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
