/*
 * Shows up to nine pictures as equal square cells, laid out in rows inside a square view.
 * setImagesData needs the adapter to be set first. It rebuilds one child per item and requests a
 * layout. After that, onMeasure and onLayout derive the column count and the cell size from the
 * child count alone.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlalin.blockymods.adapter.BaseImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A group avatar: up to nine pictures in a square grid (one picture fills it, two to four make two
 * columns, more make three). The adapter makes each cell's image view and loads its picture.
 */
public class NineGirdImageView<T> extends ViewGroup {
    private static final int MAX = 9;
    /**
     * Pixels between cells, used as they are, with no density scaling.
     */
    private static final int GAP = 2;

    private BaseImageAdapter<T> adapter;
    private final List<T> images = new ArrayList<>();

    public NineGirdImageView(Context context) {
        super(context);
    }

    public NineGirdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseImageAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> data) {
        images.clear();
        removeAllViews();
        // Without an adapter the old pictures are still cleared, so the view shows nothing.
        if (data == null || adapter == null) {
            return;
        }
        // Items past the ninth are dropped: a list of twelve shows its first nine.
        for (T item : data.subList(0, Math.min(MAX, data.size()))) {
            images.add(item);
            ImageView imageView = adapter.createImageView(getContext());
            addView(imageView);
            adapter.displayImage(getContext(), imageView, item);
        }
        requestLayout();
    }

    private int columns() {
        int n = getChildCount();
        // No child or one child gives one column, 2 to 4 children give two, and 5 to 9 give three.
        return n <= 1 ? 1 : n <= 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int columns = columns();
        // At width 300 with three columns: (300 - 2 * 2) / 3 = 98 px per cell.
        return (width - GAP * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Clamped because a width smaller than the gaps, such as 0 with three columns, gives -1.
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // The height spec is ignored, so the view is as tall as it is wide.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int cell = cellSize(r - l);
        int rows = (getChildCount() + columns - 1) / columns;
        // Centres the rows vertically. Five pictures at width 300 make two rows of 98, so top =
        // (300 - 196 - 2) / 2 = 51.
        int top = ((r - l) - rows * cell - (rows - 1) * GAP) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells fill left to right from x 0, so a short last row stays at the left.
            int left = (i % columns) * (cell + GAP);
            int y = top + (i / columns) * (cell + GAP);
            child.layout(left, y, left + cell, y + cell);
        }
    }
}
