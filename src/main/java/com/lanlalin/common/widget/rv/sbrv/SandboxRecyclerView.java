package com.lanlalin.common.widget.rv.sbrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that keeps its scrolling to itself: it does not take part in nested scrolling, so
 * a list inside a scrolling screen scrolls on its own.
 */
public class SandboxRecyclerView extends RecyclerView {

    public SandboxRecyclerView(Context context) {
        this(context, null);
    }

    public SandboxRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SandboxRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}
