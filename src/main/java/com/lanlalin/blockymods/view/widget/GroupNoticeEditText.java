/*
 * An AppCompatEditText subclass with no behaviour of its own; both constructors pass straight to
 * the superclass.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class GroupNoticeEditText extends AppCompatEditText {

    public GroupNoticeEditText(Context context) {
        super(context);
    }

    public GroupNoticeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
