/*
 * Forwards a PopupWindow dismissal to the CategoryPopupWindow given at creation, so that window's
 * onWindowDismiss runs whenever the popup closes. The constructor is private, so instances come
 * from the static create factory.
 */
package com.lanlalin.blockymods.view.widget;

import android.widget.PopupWindow;

final class CategoryDismissListener implements PopupWindow.OnDismissListener {
    private final CategoryPopupWindow categoryPopupWindow;

    private CategoryDismissListener(CategoryPopupWindow categoryPopupWindow) {
        this.categoryPopupWindow = categoryPopupWindow;
    }

    public static PopupWindow.OnDismissListener create(CategoryPopupWindow categoryPopupWindow) {
        return new CategoryDismissListener(categoryPopupWindow);
    }

    @Override
    public void onDismiss() {
        this.categoryPopupWindow.onWindowDismiss();
    }
}
