/*
 * Follows the chat notice path from start to end. Two accounts are made friends on the backend,
 * Alice's server info is inserted into Bob's cached friend list, and Bob connects to chat. A
 * private text published from Alice to Bob must then reach the unread-count token on the
 * Messenger. Alice's removal of Bob must then delete her row from the cache. The listener and the
 * chat session are torn down at the end.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertTrue;

/**
 * Chat: while connected, a friend's message raises the chat tab's unread count, and the server's
 * notice that a friend removed you drops that friend from the cached friend list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNoticeTest {

    @Test
    public void aMessageRaisesTheUnreadCountAndARemovalNoticeDropsTheCachedFriend() throws Exception {
        Backend backend = Backend.start();
        Friends.freshCache();
        BaseRxAppCompatActivity host = Players.host();
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject bob = Friends.account(backend, "Bob");
        Friends.befriend(host, bob, alice);
        Answer<Friend> aliceInfo = new Answer<>();
        FriendWebApi.getFriendInfo(host, Friends.id(alice), aliceInfo);
        // The cache is filled by hand from the server's friend info, so Alice's row exists before
        // the removal the test waits on.
        FriendDbManager.getInstance().insert(aliceInfo.await().data);
        List<Integer> unread = new ArrayList<>();
        // Every count posted on the token is collected, so the wait passes once any post equals 1.
        Messenger.getDefault().register(this, "token.chat.unread.message.count", Integer.class, unread::add);
        Friends.connect(host, bob);

        IMServer.publish(String.valueOf(Friends.id(alice)), Conversation.ConversationType.PRIVATE,
                String.valueOf(Friends.id(bob)), TextMessage.obtain("hi Bob"), "hi Bob", null);
        Answer.await(() -> unread.contains(1));

        // Switching the signed-in account to Alice makes the removal hers, aimed at Bob's id.
        Friends.signIn(alice);
        FriendWebApi.removeFriend(host, Friends.id(bob), new Answer<>());
        Answer.await(() -> FriendDbManager.getInstance().findById(Friends.id(alice)) == null);
        // Unregistering and logging out of chat keep this listener and session out of later tests.
        Messenger.getDefault().unregister(this);
        RongChatUtils.clearPrefsAndLogout();
    }
}
