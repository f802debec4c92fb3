/*
 * Slides a view by animating its top margin over 250 ms, between marginTop and marginTop plus
 * margin, both read from dimension resources. Expand mode grows the margin toward the larger value
 * and collapse mode shrinks it back. Each frame rewrites the layout params, which forces a new
 * layout pass. The view must sit in a FrameLayout, because its layout params are cast to
 * FrameLayout.LayoutParams.
 */
package com.lanlalin.blockymods.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.lanlalin.blockymods.R;

public class DressShopSlideAnimation extends Animation {

    private View view;
    private int marginTop;
    private int margin;

    /**
     * Any mode other than MODE_EXPAND, including this default, runs the collapse branch.
     */
    private int mode = 2;

    public static int MODE_EXPAND = 1;
    public static int MODE_COLLAPSE = 2;


    public DressShopSlideAnimation(View view, int mode) {
        this.view = view;
        this.mode = mode;
        setDuration(250);
        margin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dress_shop_margin);
        marginTop = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dress_shop_margin_top);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        super.applyTransformation(interpolatedTime, t);
        // Left, right and bottom margins are reset to 0 on every frame; only the top margin
        // carries the animation.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

        if (mode == MODE_EXPAND) {
            // Example: with marginTop 100, margin 200 and interpolatedTime 0.5, the top margin is
            // 200; at time 1 it reaches 300.
            layoutParams.setMargins(0, (int) (marginTop + margin * interpolatedTime), 0, 0);
        } else {
            layoutParams.setMargins(0, (int) (marginTop + margin * (1 - interpolatedTime)), 0, 0);
        }
        view.setLayoutParams(layoutParams);

    }
}
