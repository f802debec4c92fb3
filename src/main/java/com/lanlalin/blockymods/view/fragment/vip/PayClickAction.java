/*
 * Holds the VipViewModel so the pay button's command can reach onPayClick; the view model stays
 * referenced while the command is held.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import rx.functions.Action0;

/**
 * Bridges the pay button's ReplyCommand to onPayClick.
 */
final class PayClickAction implements Action0 {
    private final VipViewModel viewModel;

    private PayClickAction(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each call returns a new instance; nothing is shared between commands.
     */
    public static Action0 create(VipViewModel viewModel) {
        return new PayClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onPayClick();
    }
}
