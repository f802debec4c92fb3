/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound population command opens the
 * popular-map dialog through showPopularMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class PopulationAction implements Action0 {
    private final MapCategoryViewModel target;

    private PopulationAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new PopulationAction(target);
    }

    @Override
    public void call() {
        target.showPopularMaps();
    }
}
