/*
 * A single shared, stateless handler for bottom-dialog menu items that only cancels the dialog it
 * is given; create returns that same instance on every call.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

final class CancelMenuListener implements BottomDialog.OnClickListener {
    private static final CancelMenuListener instance = new CancelMenuListener();

    private CancelMenuListener() {
    }

    public static BottomDialog.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        bottomDialog.cancel();
    }
}
