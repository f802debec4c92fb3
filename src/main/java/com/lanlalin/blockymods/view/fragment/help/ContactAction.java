/*
 * Wraps HelpViewModel.showContactDialog in an RxJava Action0 that a ReplyCommand runs; the private
 * constructor leaves create as the only factory.
 */
package com.lanlalin.blockymods.view.fragment.help;

import rx.functions.Action0;

final class ContactAction implements Action0 {
    private final HelpViewModel viewModel;

    private ContactAction(HelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.showContactDialog();
    }

    public static Action0 create(HelpViewModel viewModel) {
        return new ContactAction(viewModel);
    }
}
