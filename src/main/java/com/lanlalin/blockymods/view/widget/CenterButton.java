/*
 * A button whose drawing passes through TextDrawableUtils.drawCompoundDrawables before the normal
 * AppCompatButton drawing.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lanlalin.blockymods.utils.TextDrawableUtils;

public class CenterButton extends AppCompatButton {

    public CenterButton(Context context) {
        super(context);
    }

    public CenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The helper runs first, so whatever it does to the canvas is already in effect when super
     * draws the text and compound drawables.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextDrawableUtils.drawCompoundDrawables(this, canvas);
        super.onDraw(canvas);
    }
}
