/*
 * Adapts the reminder view model to the ActionListener callback. When it is triggered, it turns
 * the news reminder off, both in the observable flag and in stored preferences.
 */
package com.lanlalin.blockymods.view.fragment.reminder;

import com.lanlalin.blockymods.interfaces.ActionListener;

final class DisableNewsAction implements ActionListener {
    private final ReminderViewModel viewModel;

    private DisableNewsAction(ReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ActionListener create(ReminderViewModel viewModel) {
        return new DisableNewsAction(viewModel);
    }

    @Override
    public void onTrigger() {
        viewModel.disableNewsReminder();
    }
}
