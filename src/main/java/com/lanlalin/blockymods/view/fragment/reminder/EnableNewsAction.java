/*
 * Adapts the reminder view model to the ActionListener callback. When it is triggered, it turns
 * the news reminder back on, in the observable flag and in stored preferences.
 */
package com.lanlalin.blockymods.view.fragment.reminder;

import com.lanlalin.blockymods.interfaces.ActionListener;

final class EnableNewsAction implements ActionListener {
    private final ReminderViewModel viewModel;

    private EnableNewsAction(ReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ActionListener create(ReminderViewModel viewModel) {
        return new EnableNewsAction(viewModel);
    }

    @Override
    public void onTrigger() {
        viewModel.enableNewsReminder();
    }
}
