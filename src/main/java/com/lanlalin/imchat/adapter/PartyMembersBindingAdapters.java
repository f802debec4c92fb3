/*
 * Binding helper that swaps zero arguments for defaults before asking a PartyMembersView to add
 * its child views.
 */
package com.lanlalin.imchat.adapter;

import com.lanlalin.imchat.ui.widget.PartyMembersView;

public class PartyMembersBindingAdapters {

    /**
     * Zero counts as unset, so (0, 0, 8) is passed on as width 1, top 4 and bottom 8.
     */
    public static void setPartyConfig(PartyMembersView view, int width, int topMargin, int bottomMargin) {
        if (width == 0){
            width = 1;
        }
        if (topMargin == 0) {
            topMargin = 4;
        }
        if (bottomMargin == 0) {
            bottomMargin = 4;
        }
        view.viewBindingAddView(view.getContext(), width, topMargin, bottomMargin);
    }

}
