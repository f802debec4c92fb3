/*
 * Builds a horizontal row from an adapter. Each time the data changes, every child is removed and
 * rebuilt from getView, the add icon is appended last when enabled, and every child gets the same
 * margin. setData must run first, because it stores the adapter, converts the padding and creates
 * the icon; until then fill leaves the row empty.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of tribe labels: one view per adapter item, followed by an add icon that calls the
 * listener (hidden with setAddViewShow(false)). The row follows the adapter's data changes.
 */
public class LabelsView extends LinearLayout {

    public interface LabelsViewListener {
        void onAddLabel();
    }

    private BaseAdapter adapter;
    private LabelsViewListener listener;
    private ImageView addView;
    private boolean addViewShow = true;
    private int labelPadding;

    /**
     * Only onChanged rebuilds the row. An invalidation from the adapter leaves the current
     * children in place.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * labelPadding is the space in dp around each label, labelGravity the row's gravity.
     */
    public void setData(BaseAdapter adapter, LabelsViewListener listener, int addIconRes, int labelPadding, int labelGravity) {
        // Unregistering from the previous adapter keeps its later changes from rebuilding this row
        // once it has been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        this.listener = listener;
        // Converts dp to px and truncates the result: 5 dp at density 1.5 gives 7.5, stored as 7.
        this.labelPadding = (int) (labelPadding * getResources().getDisplayMetrics().density);
        setGravity(labelGravity | Gravity.CENTER_VERTICAL);
        addView = new ImageView(getContext());
        addView.setImageResource(addIconRes);
        // Reads the field at click time, so a null listener makes the click do nothing.
        addView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onAddLabel();
            }
        });
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setAddViewShow(Boolean show) {
        // A null argument counts as true, so the icon is shown.
        addViewShow = show == null || show;
        fill();
    }

    private void fill() {
        // Clearing first also detaches the reused add icon, which could not be added again while
        // it still had a parent.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convertView makes the adapter build a fresh view for every item
            // on every refill.
            addView(adapter.getView(i, null, this));
        }
        if (addViewShow) {
            addView(addView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.setMargins(labelPadding, labelPadding, labelPadding, labelPadding);
        }
    }
}
