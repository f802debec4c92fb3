/*
 * Lets a raw, untyped ReplyCommand report the selected pager position to
 * VipViewModel.onPageSelected.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import rx.functions.Action1;

/**
 * Bridges the raw Action1 taken by ReplyCommand to onPageSelected.
 */
final class PageSelectedAction implements Action1 {
    private final VipViewModel viewModel;

    private PageSelectedAction(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(VipViewModel viewModel) {
        return new PageSelectedAction(viewModel);
    }

    @Override
    public void call(Object position) {
        // A raw Action1 hands over an Object; the cast throws ClassCastException if anything but
        // an Integer arrives.
        viewModel.onPageSelected((Integer) position);
    }
}
