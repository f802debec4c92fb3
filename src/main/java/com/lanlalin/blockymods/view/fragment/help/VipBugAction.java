/*
 * Wraps HelpViewModel.showVipBugHelp in an RxJava Action0 for a ReplyCommand; call forwards to the
 * view model passed to create.
 */
package com.lanlalin.blockymods.view.fragment.help;

import rx.functions.Action0;

final class VipBugAction implements Action0 {
    private final HelpViewModel viewModel;

    private VipBugAction(HelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.showVipBugHelp();
    }

    public static Action0 create(HelpViewModel viewModel) {
        return new VipBugAction(viewModel);
    }
}
