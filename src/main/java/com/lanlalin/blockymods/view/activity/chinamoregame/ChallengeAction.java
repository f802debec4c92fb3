/*
 * Adapts a MapCategoryViewModel to an Action0, so the bound challenge command opens the
 * challenge-map dialog through showChallengeMaps when invoked.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class ChallengeAction implements Action0 {
    private final MapCategoryViewModel target;

    private ChallengeAction(MapCategoryViewModel target) {
        this.target = target;
    }

    public static Action0 of(MapCategoryViewModel target) {
        return new ChallengeAction(target);
    }

    @Override
    public void call() {
        target.showChallengeMaps();
    }
}
