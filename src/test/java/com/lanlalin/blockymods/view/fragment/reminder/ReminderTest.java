package com.lanlalin.blockymods.view.fragment.reminder;

import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Reminders: the sound, shake and party-invite switches are kept in the settings, so the next reminder screen shows them as left.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void switchesAreKeptForTheNextScreen() {
        BaseRxAppCompatActivity host = Players.host();
        ReminderViewModel viewModel = new ReminderViewModel(host);
        assertTrue(viewModel.soundEnabled.get() && viewModel.shakeEnabled.get() && viewModel.partyInviteEnabled.get());
        viewModel.soundCommand.execute();
        viewModel.shakeCommand.execute();
        viewModel.partyInviteCommand.execute();

        ReminderViewModel next = new ReminderViewModel(host);
        assertFalse(next.soundEnabled.get());
        assertFalse(next.shakeEnabled.get());
        assertFalse(next.partyInviteEnabled.get());

        next.soundCommand.execute();
        assertTrue(new ReminderViewModel(host).soundEnabled.get());
    }
}
