package com.lanlalin.blockymods.view.fragment.chat;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's chat tab: the conversation list shows a friend's message under the friend's
 * name and counts it, its row opens the chat with the friend, and the friends tab lists the friend;
 * storage access is offered only while signed out. Each account's chat tab connects as that account,
 * and signing out drops the account's chat token.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @Test
    public void theChatTabShowsAFriendsMessageAndTheFriendsTabTheFriend() throws Exception {
        Backend backend = Backend.start();
        Friends.freshCache();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BaseRxAppCompatActivity host = Players.host();
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject bob = Friends.account(backend, "Bob");
        Friends.befriend(host, bob, alice);
        Answer<Friend> aliceInfo = new Answer<>();
        FriendWebApi.getFriendInfo(host, Friends.id(alice), aliceInfo);
        FriendDbManager.getInstance().insert(aliceInfo.await().data);
        Friends.connect(host, bob);
        IMServer.publish(String.valueOf(Friends.id(alice)), Conversation.ConversationType.PRIVATE,
                String.valueOf(Friends.id(bob)), TextMessage.obtain("see you in game"), "see you in game", null);

        ChatFragment chatTab = new ChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatTab).commitNow();
        View screen = host.findViewById(android.R.id.content);
        Answer.await(() -> Friends.shows(screen, "see you in game") && Friends.shows(screen, "Alice"));
        // the message counts on the chat tab, not on the friends tab
        ChatViewModel counts = AppStart.viewModel(chatTab);
        Answer.await(() -> counts.unreadMessageCount.get() == 1);
        assertEquals(0, (int) counts.newFriendCount.get());

        // signed in, the page shows the conversations and offers no storage access
        ListView conversations = Friends.find(screen, ListView.class);
        View storage = AppStart.text(screen, host.getString(R.string.chat_allow_storage));
        assertTrue(conversations.isShown() && AppStart.inWindow(conversations));
        assertFalse(storage.isShown());
        // its row opens the chat screen, whose bar names the friend
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Activity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Alice", Friends.find(chat.getWindow().getDecorView(), Toolbar.class).getTitle());
        // a group's notice refreshes the group; it opens no screen
        Messenger.getDefault().send("5001", "token.refresh.group.info");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        screen.findViewById(R.id.rbFriend).performClick();
        View friends = host.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentByTag("friendFragment").getView();
        RecyclerView list = Friends.find(friends, RecyclerView.class);
        // the system account's row comes first, the friend's below it
        Answer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        Answer.await(() -> Friends.shows(friends, "Alice"));

        // signed out (as when the sign-in can't be renewed), it offers storage access in their place
        AccountCenter.newInstance().login.set(false);
        Answer.await(storage::isShown);
        assertFalse(friends.isShown());
        RongChatUtils.clearPrefsAndLogout();
    }

    @Test
    public void eachAccountsChatTabConnectsAsThatAccountAndSigningOutDropsItsChatToken() throws Exception {
        Backend backend = Backend.start();
        AppStart.device();
        BaseRxAppCompatActivity host = Players.host();
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject bob = Friends.account(backend, "Bob");
        Friends.signIn(alice);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
        Answer.await(() -> IMServer.isOnline(String.valueOf(Friends.id(alice))));

        // Bob signs in on the same device later; his chat tab connects him, not Alice
        Friends.signIn(bob);
        BaseRxAppCompatActivity second = Players.host();
        second.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
        Answer.await(() -> IMServer.isOnline(String.valueOf(Friends.id(bob))));
        assertFalse(IMServer.isOnline(String.valueOf(Friends.id(alice))));

        // signing out removes the chat token that Bob's account kept
        AccountCenter.logout();
        assertNull(SharedUtils.getString(second, Friends.id(bob) + "rong.chat.token"));
    }
}
