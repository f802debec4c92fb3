/*
 * Adapts a FriendsGoodsViewModel to an Action0: each call() runs the view model's package-private
 * onItemClick, which is how its buyCommand reaches it.
 */
package com.lanlalin.blockymods.view.activity.friends;

import rx.functions.Action0;

/*package*/ final class ItemClickAction implements Action0 {
    private final FriendsGoodsViewModel target;

    private ItemClickAction(FriendsGoodsViewModel target) {
        this.target = target;
    }

    public static Action0 of(FriendsGoodsViewModel target) {
        return new ItemClickAction(target);
    }

    @Override
    public void call() {
        target.onItemClick();
    }
}
