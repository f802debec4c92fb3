/*
 * Adapts HelpViewModel.showAccountBugHelp to an RxJava Action0 so a ReplyCommand can run it;
 * instances come only from the static create factory.
 */
package com.lanlalin.blockymods.view.fragment.help;

import rx.functions.Action0;

final class AccountBugAction implements Action0 {
    private final HelpViewModel viewModel;

    private AccountBugAction(HelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.showAccountBugHelp();
    }

    public static Action0 create(HelpViewModel viewModel) {
        return new AccountBugAction(viewModel);
    }
}
