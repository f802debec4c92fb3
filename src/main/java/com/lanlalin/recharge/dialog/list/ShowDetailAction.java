/*
 * Adapts a product row's click to an RxJava Action0, so a bound ReplyCommand runs
 * ProductItemViewModel.showDetail when it fires.
 */
package com.lanlalin.recharge.dialog.list;

import rx.functions.Action0;

final class ShowDetailAction implements Action0 {

    private final ProductItemViewModel productItemViewModel;

    private ShowDetailAction(ProductItemViewModel instance) {
        this.productItemViewModel = instance;
    }

    public static Action0 create(ProductItemViewModel instance) {
        return new ShowDetailAction(instance);
    }

    @Override
    public void call() {
        productItemViewModel.showDetail();
    }
}
