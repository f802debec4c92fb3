/*
 * Keeps its own copy of the label list and turns each entry into a padded TextView, reusing a
 * recycled view when one is offered. setData replaces the copy and tells the attached list view to
 * redraw.
 */
package com.lanlalin.blockymods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels of a tribe, one TextView each, for a LabelsView.
 */
public class TribeCreateLabelsAdapter extends BaseAdapter {

    protected final Context context;
    private final List<String> labels = new ArrayList<>();

    public TribeCreateLabelsAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels.addAll(labels);
    }

    public void setData(List<String> labels) {
        // The new list is read in full before the old entries are cleared.
        List<String> copy = new ArrayList<>(labels);
        this.labels.clear();
        this.labels.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public String getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is ignored, and a new TextView is built instead.
        TextView label = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 6 dp in pixels. At density 2.0 this gives 12 px at the sides and 6 px at the top and
        // bottom.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        label.setText(labels.get(position));
        return label;
    }
}
