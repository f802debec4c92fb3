/*
 * Adapter that turns a tap on a sign-up row's ReplyCommand into SignUpItemViewModel.onClick, which
 * either claims the reward or shows a tip.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import rx.functions.Action0;

final class ClickAction implements Action0 {
    private final SignUpItemViewModel itemViewModel;

    private ClickAction(SignUpItemViewModel itemViewModel){
        this.itemViewModel = itemViewModel;
    }

    public static Action0 create(SignUpItemViewModel itemViewModel){
        return new ClickAction(itemViewModel);
    }

    @Override
    public void call() {
        itemViewModel.onClick();
    }
}
