package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * A row of the "me" and help pages: an ItemView whose red point is switched by changePoint.
 */
public class MeItemView extends ItemView {

    public MeItemView(Context context) {
        super(context);
    }

    public MeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void changePoint(boolean show) {
        setRedPoint(show);
    }
}
