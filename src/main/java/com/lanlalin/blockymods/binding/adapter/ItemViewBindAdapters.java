/*
 * Binding helpers that pass text and red-point flags to an ItemView.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.ItemView;

public class ItemViewBindAdapters {

    public static void setText(ItemView itemView, String text){
        itemView.setText(text);
    }

    /**
     * Both flags are applied on every call, so each point is shown or hidden each time.
     */
    public static void setRedPoints(ItemView itemView, boolean showRightRedPoint, boolean showLeftRedPoint){
        itemView.setRedPoint(showRightRedPoint);
        itemView.setLeftRedPoint(showLeftRedPoint);
    }

}
