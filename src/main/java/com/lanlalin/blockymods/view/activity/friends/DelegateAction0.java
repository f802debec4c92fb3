package com.lanlalin.blockymods.view.activity.friends;

import rx.functions.Action0;

/*package*/ final class DelegateAction0 implements Action0 {
    private final FriendsGoodsViewModel target;

    private DelegateAction0(FriendsGoodsViewModel target) {
        this.target = target;
    }

    public static Action0 of(FriendsGoodsViewModel target) {
        return new DelegateAction0(target);
    }

    @Override
    public void call() {
        target.onItemClick();
    }
}
