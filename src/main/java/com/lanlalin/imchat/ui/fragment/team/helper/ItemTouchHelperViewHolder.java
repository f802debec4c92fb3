package com.lanlalin.imchat.ui.fragment.team.helper;

/**
 * A view holder that SimpleItemTouchHelperCallback tells when its item is picked up and when it is
 * let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
