/*
 * Action registered for the refresh-money token with no payload. Each message makes
 * ChinaMainViewModel fetch recharge info through a new MoreRequests.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class OpenMoreAction implements Action0 {

    private final ChinaMainViewModel viewModel;

    private OpenMoreAction(ChinaMainViewModel presenter) {
        this.viewModel = presenter;
    }

    public static Action0 create(ChinaMainViewModel presenter) {
        return new OpenMoreAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.openMore();
    }
}
