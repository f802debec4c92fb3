/*
 * Adapts a MapCategoryViewModel to an RxJava Action0, so the bound all-maps command opens the
 * all-maps dialog through showAllMaps.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class AllAction implements Action0 {
    private final MapCategoryViewModel target;

    private AllAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new AllAction(target);
    }

    @Override
    public void call() {
        target.showAllMaps();
    }
}
