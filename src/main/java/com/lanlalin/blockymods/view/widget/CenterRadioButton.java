/*
 * A radio button whose drawing passes through TextDrawableUtils.drawCompoundDrawables before the
 * normal AppCompatRadioButton drawing.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.lanlalin.blockymods.utils.TextDrawableUtils;

public class CenterRadioButton extends AppCompatRadioButton {

    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The helper runs first, so whatever it does to the canvas is already in effect when super
     * draws the button, text and drawables.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextDrawableUtils.drawCompoundDrawables(this, canvas);
        super.onDraw(canvas);
    }
}
