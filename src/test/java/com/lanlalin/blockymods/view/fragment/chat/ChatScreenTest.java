package com.lanlalin.blockymods.view.fragment.chat;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendApi2;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's chat tab: the conversation list shows a friend's message under the friend's
 * name, and the friends tab lists the friend.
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
        FriendApi2.getFriendInfo(host, Friends.id(alice), aliceInfo);
        FriendDbManager.getInstance().insert(aliceInfo.await().data);
        Friends.connect(host, bob);
        IMServer.publish(String.valueOf(Friends.id(alice)), Conversation.ConversationType.PRIVATE,
                String.valueOf(Friends.id(bob)), TextMessage.obtain("see you in game"), "see you in game", null);

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
        View screen = host.findViewById(android.R.id.content);
        Answer.await(() -> Friends.shows(screen, "see you in game") && Friends.shows(screen, "Alice"));

        screen.findViewById(R.id.rbFriend).performClick();
        View friends = host.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentByTag("friendFragment").getView();
        RecyclerView list = Friends.find(friends, RecyclerView.class);
        // the system account's row comes first, the friend's below it
        Answer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        Answer.await(() -> Friends.shows(friends, "Alice"));
        RongChatUtils.clearPrefsAndLogout();
    }
}
