/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound new command opens the newest-map
 * dialog through showNewMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class NewAction implements Action0 {
    private final MapCategoryViewModel target;

    private NewAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new NewAction(target);
    }

    @Override
    public void call() {
        target.showNewMaps();
    }
}
