/*
 * Lets an RxJava one-argument callback drive TribeShopViewModel: each value is cast to Integer,
 * unboxed and passed to selectTabPosition.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action1;

final class IntegerResultAction implements Action1 {
    private final TribeShopViewModel viewModel;

    private IntegerResultAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action1 create(TribeShopViewModel tribeShopViewModel) {
        return new IntegerResultAction(tribeShopViewModel);
    }

    @Override
    public void call(Object obj) {
        // Unboxing makes a null value throw NullPointerException.
        this.viewModel.selectTabPosition(((Integer) obj).intValue());
    }
}
