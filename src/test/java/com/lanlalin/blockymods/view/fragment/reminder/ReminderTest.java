package com.lanlalin.blockymods.view.fragment.reminder;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reminders: news reminders off keep chat messages from notifying (quiet hours on the IM
 * connection); the sound, shake and party-invite switches are kept in the settings, so the next reminder screen shows them as left.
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

    /** Alice (8002) writes to Bob; the notifications Bob's device has shown so far. */
    private static int notifiedAfterAMessage(Context context) {
        IMServer.publish("8002", Conversation.ConversationType.PRIVATE, "8001", TextMessage.obtain("hi"), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void newsReminderOffSilencesChatNotificationsUntilTurnedOn() {
        BaseRxAppCompatActivity host = Players.host();
        ReminderViewModel viewModel = new ReminderViewModel(host);
        viewModel.newsReminderCommand.execute();
        assertTrue("no chat connection: the switch stays", viewModel.newsReminderEnabled.get());

        SharedUtils.putBoolean(host, "is_sound", false);
        SharedUtils.putBoolean(host, "is_shake", false);
        AccountCenter.newInstance().userId.set(8001L);
        RongChatUtils.connect(host, IMServer.getToken("8001", "Bob", null));
        viewModel.newsReminderCommand.execute();
        assertFalse(new ReminderViewModel(host).newsReminderEnabled.get());
        assertEquals(0, notifiedAfterAMessage(host));

        viewModel.newsReminderCommand.execute();
        assertTrue(new ReminderViewModel(host).newsReminderEnabled.get());
        assertEquals(1, notifiedAfterAMessage(host));
    }
}
