/*
 * Reports touch activity to an optional listener from onInterceptTouchEvent. It leaves the
 * intercept decision to RelativeLayout, so children still receive events as usual.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lanlalin.common.interfaces.OnDataListener;

public class GameDetailRelativeLayout extends RelativeLayout
{
    private OnDataListener<Integer> listener;
    public GameDetailRelativeLayout(Context context) {
        super(context);
    }

    public GameDetailRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_UP reports 1 and ACTION_MOVE reports 2; down, cancel and other actions are not
        // reported. This method is not called once a child has requested that interception be
        // disallowed.
        if (listener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    listener.onSuccess(1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    listener.onSuccess(2);
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Passing null stops the reports.
     */
    public void setTouchListener(OnDataListener<Integer> listener) {
        this.listener = listener;
    }
}
