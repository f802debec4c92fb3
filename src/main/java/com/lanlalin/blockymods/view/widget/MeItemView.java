package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.lanlalin.blockymods.R;

/**
 * A row of the "me" and help pages: an ItemView whose red point is switched by changePoint and
 * whose bottom line by setBorderVisible.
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

    /** Shows or hides the row's bottom line (View.VISIBLE / View.GONE). */
    public void setBorderVisible(int visibility) {
        findViewById(R.id.vLine).setVisibility(visibility);
    }
}
