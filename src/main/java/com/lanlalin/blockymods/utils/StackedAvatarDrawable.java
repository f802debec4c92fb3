package com.lanlalin.blockymods.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The picture of a cluster of users on the friend match map: up to four avatars in one square.
 * One fills it, two sit side by side, three put the first on the left half and the others in the
 * right quarters, four take a quarter each.
 */
public class StackedAvatarDrawable extends Drawable {
    private final List<Drawable> drawables;

    public StackedAvatarDrawable(List<Drawable> drawables) {
        this.drawables = drawables;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int n = Math.min(4, drawables.size());
        int midX = b.left + b.width() / 2;
        int midY = b.top + b.height() / 2;
        for (int i = 0; i < n; i++) {
            Rect cell;
            if (n == 1) {
                cell = new Rect(b);
            } else if (n == 2 || (n == 3 && i == 0)) {
                cell = i == 0 ? new Rect(b.left, b.top, midX, b.bottom) : new Rect(midX, b.top, b.right, b.bottom);
            } else if (n == 3) {
                cell = i == 1 ? new Rect(midX, b.top, b.right, midY) : new Rect(midX, midY, b.right, b.bottom);
            } else {
                cell = new Rect(i % 2 == 0 ? b.left : midX, i < 2 ? b.top : midY, i % 2 == 0 ? midX : b.right, i < 2 ? midY : b.bottom);
            }
            // Each avatar keeps its square shape: centred in its cell and cut to it.
            int side = Math.max(cell.width(), cell.height());
            canvas.save();
            canvas.clipRect(cell);
            Drawable d = drawables.get(i);
            d.setBounds(cell.centerX() - side / 2, cell.centerY() - side / 2, cell.centerX() + side / 2, cell.centerY() + side / 2);
            d.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable d : drawables) {
            d.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable d : drawables) {
            d.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
