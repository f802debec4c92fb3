/*
 * Centres a TextView's text together with one compound drawable. drawCompoundDrawables takes the
 * first drawable present in the order left, top, right, bottom and pins the view's gravity to that
 * side. It then translates the canvas by half the free space back toward the centre. The
 * translation only affects drawing done on this canvas after the call.
 */
package com.lanlalin.blockymods.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Compound drawables utils for the TextView.
 */
public class TextDrawableUtils {
    // Translates the canvas so that the text and its compound drawable are centered together.
    private static void drawCompoundDrawable(
            TextView textView, Canvas canvas, Drawable drawable, int gravity) {
        // -1 serves RIGHT and BOTTOM; LEFT and TOP set 1 and fall through into the shared
        // measuring case.
        int direction = -1;
        int dp = textView.getCompoundDrawablePadding();
        switch(gravity) {
            case Gravity.LEFT:
                direction = 1;
            case Gravity.RIGHT: {
                // Text is measured as one line. With a view width of 300 and a content width of
                // 200, LEFT shifts by +50 and RIGHT by -50, moving the block from the pinned side
                // to the centre.
                float contentWidth = textView.getPaint().measureText(textView.getText().toString())
                        + drawable.getIntrinsicWidth() + dp + textView.getPaddingLeft()
                        + textView.getPaddingRight();
                canvas.translate(direction * (textView.getWidth() - contentWidth) / 2, 0);
                break;
            }
            case Gravity.TOP:
                direction = 1;
            case Gravity.BOTTOM: {
                Paint.FontMetrics p = textView.getPaint().getFontMetrics();
                // Height uses the font's ascent-to-descent line height, so the text is treated as
                // a single line.
                float contentHeight = p.descent - p.ascent + drawable.getIntrinsicHeight() + dp
                        + textView.getPaddingTop() + textView.getPaddingBottom();
                canvas.translate(0, direction * (textView.getHeight() - contentHeight) / 2);
                break;
            }
            default:
                break;
        }
    }

    public static void drawCompoundDrawables(TextView textView, Canvas canvas) {
        Drawable[] drawables = textView.getCompoundDrawables();
        if(drawables == null) {
            return;
        }
        // Only one drawable is used, even if several are set.
        if (drawables[0] != null) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            drawCompoundDrawable(textView, canvas, drawables[0], Gravity.LEFT);
        } else if (drawables[1] != null) {
            textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            drawCompoundDrawable(textView, canvas, drawables[1], Gravity.TOP);
        } else if (drawables[2] != null) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            drawCompoundDrawable(textView, canvas, drawables[2], Gravity.RIGHT);
        } else if (drawables[3] != null) {
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            drawCompoundDrawable(textView, canvas, drawables[3], Gravity.BOTTOM);
        }
    }
}
