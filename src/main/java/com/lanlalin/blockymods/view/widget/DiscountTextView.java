/*
 * A text view that draws a straight line across its full measured width through its vertical
 * middle, after the normal text drawing, in a colour from its styleable attributes.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lanlalin.blockymods.R;

public class DiscountTextView extends AppCompatTextView {

    private Paint paint;

    public DiscountTextView(Context context) {
        this(context, null);
    }

    public DiscountTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DiscountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscountTextView);
        // Attribute index 0 sets the line colour, which is opaque black when unset.
        int lineColor = a.getColor(0, 0xff000000);

        paint = new Paint();
        paint.setColor(lineColor);
        // The stroke width is 2 raw pixels and is not scaled by density.
        paint.setStrokeWidth(2);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn after super.onDraw, so it lies over the text. A 120 by 40 view gets a
        // line from (0, 20) to (120, 20).
        canvas.drawLine(0, getMeasuredHeight()/2, getMeasuredWidth(), getMeasuredHeight()/2, paint);
    }
}
