/*
 * Wraps a DressShopViewModel as an RxJava Action0 whose call runs filterHat. Instances come only
 * from create, because the constructor is private.
 */
package com.lanlalin.blockymods.view.activity.dress;

import rx.functions.Action0;

final class ReloadShopAction implements Action0 {

    private final DressShopViewModel viewModel;

    private ReloadShopAction(DressShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressShopViewModel viewModel) {
        return new ReloadShopAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.filterHat();
    }
}
