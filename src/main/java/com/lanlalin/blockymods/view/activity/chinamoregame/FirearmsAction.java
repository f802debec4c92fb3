/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound firearms command opens the
 * firearms-map dialog through showFirearmsMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class FirearmsAction implements Action0 {
    private final MapCategoryViewModel target;

    private FirearmsAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new FirearmsAction(target);
    }

    @Override
    public void call() {
        target.showFirearmsMaps();
    }
}
