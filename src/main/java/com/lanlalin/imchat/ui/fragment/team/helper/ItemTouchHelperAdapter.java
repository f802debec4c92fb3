package com.lanlalin.imchat.ui.fragment.team.helper;

/**
 * What SimpleItemTouchHelperCallback reports to the list behind it: a finished move (after the
 * dragged item is released) and a swipe.
 */
public interface ItemTouchHelperAdapter {

    /**
     * @return whether the item was moved
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
