package com.lanlalin.blockymods.adapter;

import android.content.Context;

import java.util.List;

/**
 * The labels shown on a tribe's detail page (read only: its LabelsView hides the add icon).
 */
public class TribeDetailLabelsAdapter extends TribeCreateLabelsAdapter {

    public TribeDetailLabelsAdapter(Context context, List<String> labels) {
        super(context, labels);
    }
}
