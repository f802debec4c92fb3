/*
 * Forwards each click to NoObbClickHandler.handleClick, using the stored Context when it is set
 * and the clicked view's own Context otherwise.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.view.View;


final class NoObbClickListener implements View.OnClickListener {
    private Context context;

    @Override
    public void onClick(View view) {
        NoObbClickHandler.handleClick(this.context != null ? this.context : view.getContext(), view);
    }
}
