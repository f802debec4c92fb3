/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound lately command opens the recent-map
 * dialog through showRecentMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class LatelyAction implements Action0 {
    private final MapCategoryViewModel target;

    private LatelyAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new LatelyAction(target);
    }

    @Override
    public void call() {
        target.showRecentMaps();
    }
}
