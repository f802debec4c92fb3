package com.lanlalin.imchat.ui.fragment.team.helper;

import android.support.v7.widget.RecyclerView;

/**
 * TeamAdapter calls this when the captain long-presses a filled slot's head.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
