/*
 * RxJava Action0 that calls onGiftClick on the MainViewModel given to create each time it is
 * invoked; the constructor is private.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action0;

final class GiftClickAction implements Action0 {
    private final MainViewModel viewModel;

    private GiftClickAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action0 create(MainViewModel mainViewModel) {
        return new GiftClickAction(mainViewModel);
    }

    @Override
    public void call() {
        this.viewModel.onGiftClick();
    }
}
