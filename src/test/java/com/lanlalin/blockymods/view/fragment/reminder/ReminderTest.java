package com.lanlalin.blockymods.view.fragment.reminder;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.common.utils.TemplateUtils;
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

    /** The reminder screen as the settings page opens it, once its switches are bound. */
    private static View openReminders(BaseRxAppCompatActivity host) {
        // startTemplate starts the screen and Friends.openStarted builds the started activity; the
        // wait on the sound box's listener means binding is done.
        TemplateUtils.startTemplate(host, ReminderFragment.class, host.getString(R.string.item_view_reminder));
        View screen = Friends.openStarted(host);
        Answer.await(() -> box(screen, R.string.reminder_sound).hasOnClickListeners());
        return screen;
    }

    private static CheckBox box(View view, int text) {
        // getText returns a CharSequence, so contentEquals compares it with the label string.
        if (view instanceof CheckBox && view.getContext().getString(text).contentEquals(((CheckBox) view).getText())) {
            return (CheckBox) view;
        }
        // Depth-first search that returns the first matching CheckBox and null when the tree has
        // none; non-groups skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox found = box(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void switchesAreKeptForTheNextScreen() {
        BaseRxAppCompatActivity host = Players.host();
        View screen = openReminders(host);
        int[] switches = {R.string.reminder_sound, R.string.reminder_shake, R.string.reminder_party_invite};
        for (int text : switches) {
            // Each of the three switches starts checked, so one click turns it off.
            assertTrue(box(screen, text).isChecked());
            box(screen, text).performClick();
        }

        // A new screen reads its switch state from the stored settings, so it shows the clicks
        // made on the first screen.
        View next = openReminders(host);
        for (int text : switches) {
            assertFalse(box(next, text).isChecked());
        }
        // The news switch was not clicked and stays on.
        assertTrue(box(next, R.string.reminder_news).isChecked());
        // The default passed is true, so false shows that the party-invite value was written.
        assertFalse(SharedUtils.getBoolean(host, "is_receiver_party_invite", true));
    }

    /** Alice (8002) writes to Bob; the notifications Bob's device has shown so far. */
    private static int notifiedAfterAMessage(Context context) {
        IMServer.publish("8002", Conversation.ConversationType.PRIVATE, "8001", TextMessage.obtain("hi"), null, null);
        // Idling the main looper runs the delivery that was posted, so any notification exists
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers every notification shown so far, not only the one from this message.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void newsReminderOffSilencesChatNotificationsUntilTurnedOn() {
        BaseRxAppCompatActivity host = Players.host();
        ReminderViewModel viewModel = new ReminderViewModel(host);
        viewModel.newsReminderCommand.execute();
        // Without a chat connection, the command leaves the switch on.
        assertTrue("no chat connection: the switch stays", viewModel.newsReminderEnabled.get());

        AppStart.device();
        // The userId is set to 8001 to match the token's user before connecting.
        AccountCenter.newInstance().userId.set(8001L);
        RongChatUtils.connect(host, IMServer.getToken("8001", "Bob", null));
        viewModel.newsReminderCommand.execute();
        // A fresh view model reads the stored state, so this checks persistence rather than the
        // first instance's field.
        assertFalse(new ReminderViewModel(host).newsReminderEnabled.get());
        assertEquals(0, notifiedAfterAMessage(host));

        viewModel.newsReminderCommand.execute();
        assertTrue(new ReminderViewModel(host).newsReminderEnabled.get());
        // The count is cumulative, so 1 means the first message stayed silent and only this one
        // notified.
        assertEquals(1, notifiedAfterAMessage(host));
    }
}
