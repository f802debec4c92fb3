/*
 * Wraps the view model's news-reminder click handler as an RxJava Action0, so that a ReplyCommand
 * can run it when the switch is tapped.
 */
package com.lanlalin.blockymods.view.fragment.reminder;

import rx.functions.Action0;

final class NewsReminderClickAction implements Action0 {
    private final ReminderViewModel viewModel;

    private NewsReminderClickAction(ReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ReminderViewModel viewModel) {
        return new NewsReminderClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onNewsReminderClick();
    }
}
