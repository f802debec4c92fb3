/*
 * Linear layout manager whose smooth scrolls use a fixed time per pixel from scrollSpeedFactor
 * instead of the default value that depends on screen density, so the turntable's spin scrolls run
 * at a set pace.
 */
package com.lanlalin.blockymods.view.dialog.adsturntable;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class AdsLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds a smooth scroll spends per pixel, as returned from calculateSpeedPerPixel. A
     * larger value gives a slower scroll.
     */
    private float scrollSpeedFactor = 1.5f;
    public AdsLinearLayoutManager(Context context) {
        super(context);
    }

    public AdsLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdsLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Hands direction to the manager so the scroller heads toward the target in its
                // own orientation and layout direction.
                return AdsLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return scrollSpeedFactor;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Lowers the time per pixel from 1.5 ms to 0.7 ms for every later smooth scroll. No method
     * here sets it back to 1.5.
     */
    public void setSlowSpeed(){
        scrollSpeedFactor = 0.7f;
    }
}
