package com.lanlalin.common.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view across its own width: with direction 1 the content moves to the right, with 2 to
 * the left. An entering view slides in from the side, a leaving one slides out the other side.
 */
public class HorizontalMoveAnimation extends Animation {
    private final float from;
    private final float to;
    private int width;

    public HorizontalMoveAnimation(int direction, boolean enter, long duration) {
        float sign = direction == 1 ? 1f : -1f;
        this.from = enter ? -sign : 0f;
        this.to = enter ? 0f : sign;
        setDuration(duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.width = width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        t.getMatrix().setTranslate((from + (to - from) * interpolatedTime) * width, 0f);
    }
}
