/*
 * Sizes a FrameLayout from one side of its parent's measure spec. A boolean attribute picks either
 * the width spec or the height spec, and both sides become integer multiples of that spec's size.
 * The multiplied specs are passed to FrameLayout's own measuring, so children are laid out against
 * the enlarged bounds. The result is then forced with setMeasuredDimension.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanlalin.blockymods.R;

public class AutoSizeView extends FrameLayout
{
    /**
     * Multipliers read from styleable indices 1 and 2, both defaulting to 1, so a view with
     * neither attribute set measures square.
     */
    private int widthProportion;
    /**
     * Chooses which incoming spec supplies the base size: true takes the width spec, false (the
     * default) the height spec.
     */
    private boolean isWidth;
    private int heightProportion;

    public AutoSizeView(@NonNull Context context) {
        this(context, null);
    }

    public AutoSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeView);
        isWidth = typedArray.getBoolean(0, false);
        widthProportion = typedArray.getInteger(1, 1);
        heightProportion = typedArray.getInteger(2, 1);

        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width spec of size 300 with proportions 2 and 1 measures 600 by 300. The mode
        // of the chosen spec is reused for both sides.
        if (isWidth) {
            int size = MeasureSpec.getSize(widthMeasureSpec), mode = MeasureSpec.getMode(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(size*widthProportion, mode), MeasureSpec.makeMeasureSpec(size*heightProportion, mode));
            setMeasuredDimension(size*widthProportion, size*heightProportion);
        } else {
            int size = MeasureSpec.getSize(heightMeasureSpec), mode = MeasureSpec.getMode(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(size*widthProportion, mode), MeasureSpec.makeMeasureSpec(size*heightProportion, mode));
            setMeasuredDimension(size*widthProportion, size*heightProportion);
        }
    }
}
