/*
 * Shows or hides the point on a MeItemView.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.MeItemView;

public class MeItemViewBindAdapters {

    public static void setPoint(MeItemView meItemView, boolean show) {
        meItemView.changePoint(show);
    }

}
