/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound recommend command opens the
 * recommended-map dialog through showRecommendMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class RecommendAction implements Action0 {
    private final MapCategoryViewModel target;

    private RecommendAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new RecommendAction(target);
    }

    @Override
    public void call() {
        target.showRecommendMaps();
    }
}
