/*
 * Binding helper that gives a LabelsView its adapter, listener, add icon and layout settings,
 * filling defaults for some missing values.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.widget.BaseAdapter;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.adapter.TribeCreateLabelsAdapter;
import com.lanlalin.blockymods.view.widget.LabelsView;

import java.util.ArrayList;

public class LabelsViewBindAdapters {

    public static void setLabelsData(LabelsView labelsView,
                                     BaseAdapter baseAdapter,
                                     LabelsView.LabelsViewListener listener,
                                     int addIconRes, int labelPadding, int labelGravity) {

        // A null adapter is replaced by an empty TribeCreateLabelsAdapter, so the view always
        // receives an adapter.
        if (baseAdapter == null) {
            baseAdapter = new TribeCreateLabelsAdapter(labelsView.getContext(), new ArrayList<>());
        }

        // A resource id of 0 falls back to the default add icon; padding and gravity are passed
        // unchanged, even when 0.
        if (addIconRes == 0) {
            addIconRes = R.mipmap.ic_tribe_label_add;
        }
        labelsView.setData(baseAdapter, listener, addIconRes, labelPadding, labelGravity);
    }

    public static void setAddViewVisible(LabelsView labelsView, Boolean show) {
        labelsView.setAddViewShow(show);
    }

}
