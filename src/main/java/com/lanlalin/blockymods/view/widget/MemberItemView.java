/*
 * An AppCompatImageView subclass with no behaviour of its own; both constructors pass straight to
 * the superclass.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MemberItemView extends AppCompatImageView
{
    public MemberItemView(Context context) {
        super(context);
    }

    public MemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
