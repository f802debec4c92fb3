/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound multi-person command opens the
 * multi-person map dialog through showMultiPersonMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class MultiPersonAction implements Action0 {
    private final MapCategoryViewModel target;

    private MultiPersonAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new MultiPersonAction(target);
    }

    @Override
    public void call() {
        target.showMultiPersonMaps();
    }
}
