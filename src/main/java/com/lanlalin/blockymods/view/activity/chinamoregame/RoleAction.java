/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound role command opens the role-playing
 * map dialog through showRoleMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class RoleAction implements Action0 {
    private final MapCategoryViewModel target;

    private RoleAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new RoleAction(target);
    }

    @Override
    public void call() {
        target.showRoleMaps();
    }
}
