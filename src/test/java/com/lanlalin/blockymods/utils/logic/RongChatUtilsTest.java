/*
 * Plays two chat users in turn against IMServer: one connects through RongChatUtils, sends
 * messages and logs out, then the other connects and reads a BMConversationListFragment hosted in
 * a plain FragmentActivity. The AccountCenter singleton holds who is signed in, so connectAs runs
 * before each user's sends or reads and clearPrefsAndLogout runs between users. The tests check
 * the unread count and summary, muting, and the broadcast sent when a friend request notification
 * is tapped.
 */
package com.lanlalin.blockymods.utils.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.imchat.config.BroadcastConstant;
import com.lanlalin.imchat.ui.fragment.conversationlist.BMConversationListFragment;
import com.lanlalin.team.entity.GameMassage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

/**
 * The chat job: one user sends a text and a team invite through RongChatUtils, the other connects
 * and finds them in the conversation list (BMConversationListFragment) with their unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class RongChatUtilsTest {

    /**
     * Sets the account singleton's id and nickname, then connects with a token the server issues
     * for that id and name.
     */
    private static void connectAs(Context context, long userId, String name) {
        AccountCenter.newInstance().userId.set(userId);
        AccountCenter.newInstance().nickName.set(name);
        RongChatUtils.connect(context, IMServer.getToken(String.valueOf(userId), name, null));
    }

    /** The row of the receiver's conversation list for the given sender. */
    private static View conversationRow(long senderId) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BMConversationListFragment fragment = new BMConversationListFragment();
        fragment.setUri(Uri.parse("rong://" + activity.getPackageName() + "/conversationlist?private=false&group=false"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment.getView().findViewById(io.rong.imkit.R.id.rc_list);
        ListAdapter adapter = list.getAdapter();
        // Each row is built from the adapter instead of read off the screen, so rows outside the
        // visible area are found too; a row matches when its title equals the sender's id as text.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView title = row.findViewById(io.rong.imkit.R.id.rc_conversation_title);
            if (String.valueOf(senderId).contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no conversation with " + senderId);
    }

    /** The test device (it has a notification ringtone, so the message sound stays on). */
    private static Context deviceContext() {
        AppStart.device();
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void textAndInviteArriveInTheOthersConversationListWithTheirUnreadCount() {
        Context context = deviceContext();
        connectAs(context, 7001L, "Alice");
        RongChatUtils.sendFriendAgreeMessage(context, 7002L);
        GameMassage game = new GameMassage();
        game.setGameType("g1001");
        game.setGameName("Bed Wars");
        game.setChatRoomId("room-1");
        game.setTeamId("team-1");
        RongChatUtils.sendInviteTeamMessage(context, false, "7002", game);
        // Alice's session ends here so that Bob's connect in the next step starts from cleared
        // prefs.
        RongChatUtils.clearPrefsAndLogout();

        connectAs(context, 7002L, "Bob");
        View row = conversationRow(7001L);

        TextView unread = row.findViewById(io.rong.imkit.R.id.rc_unread_message);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // Two: the friend-agree message and the team invite both count as unread for Bob.
        assertEquals("2", unread.getText().toString());
        TextView summary = row.findViewById(io.rong.imkit.R.id.rc_conversation_content);
        // The summary shows the invite, the last message sent, as the invite_join_team string.
        assertEquals(context.getString(R.string.invite_join_team), summary.getText().toString());
    }

    @Test
    public void aMutedConversationMarksUnreadMessagesWithoutCounting() {
        Context context = deviceContext();
        connectAs(context, 7101L, "Alice");
        RongChatUtils.sendFriendAgreeMessage(context, 7102L);
        RongChatUtils.clearPrefsAndLogout();
        connectAs(context, 7102L, "Bob");

        // Mutes Bob's private conversation with 7101; the next assertion shows that the flag is
        // also stored in shared prefs under the peer id.
        RongChatUtils.setConversationMute(Conversation.ConversationType.PRIVATE, "7101", true);

        assertTrue(SharedUtils.getBoolean(context, "7101", false));
        View row = conversationRow(7101L);
        // Once muted, the row shows the unread marker icon and hides the numeric count.
        assertEquals(View.VISIBLE, row.findViewById(io.rong.imkit.R.id.rc_unread_message_icon).getVisibility());
        assertEquals(View.GONE, row.findViewById(io.rong.imkit.R.id.rc_unread_message).getVisibility());
    }

    @Test
    public void tappingAFriendRequestNotificationAsksForTheNewFriendScreen() throws Exception {
        Application app = (Application) deviceContext();
        connectAs(app, 7202L, "Bob");

        // Publishes from the server side a contact notification from 7201 to 7202, with a push
        // text and a final requestFriend argument, so Bob's client receives it as an incoming
        // message.
        IMServer.publish("7201", Conversation.ConversationType.PRIVATE, "7202",
                ContactNotificationMessage.obtain("Request", "7201", "7202", "Alice wants to be friends"),
                "Alice wants to be friends", "requestFriend");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for the request, and sending its content intent
        // acts as the tap.
        assertEquals(1, shadowOf(manager).size());
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        boolean asked = false;
        // Any broadcast with the request-friend action passes, whatever else was broadcast along
        // the way.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            asked |= BroadcastConstant.RongCloudPushRequestFriend.equals(intent.getAction());
        }
        assertTrue(asked);
    }
}
