/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound management command opens the
 * management-map dialog through showManagementMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class ManagementAction implements Action0 {
    private final MapCategoryViewModel target;

    private ManagementAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new ManagementAction(target);
    }

    @Override
    public void call() {
        target.showManagementMaps();
    }
}
