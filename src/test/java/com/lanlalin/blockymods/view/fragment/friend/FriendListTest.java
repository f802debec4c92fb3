/*
 * Exercises the friend features against one backend shared by the class, with Friends.freshCache
 * and a new host before each test. Friendships are made on the server with Friends.befriend. They
 * are then reached in three ways: FriendListModel loaded by hand, FriendFragment added to the host
 * and searched for text, and FriendItemViewModel actions on a Friend. Server-side effects are read
 * back through FriendWebApi, and client-side ones through FriendDbManager and what the screen
 * shows. Two tests inspect the receivers Robolectric records for FriendInfoActivity: the flags one
 * is registered with, and that a recreate leaves a single one.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.view.activity.friends.FriendInfoActivity;
import com.lanlalin.blockymods.view.dialog.BottomDialog;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends: the friend list (cached friends, their status from the server), a remark and a delete
 * from a friend's row, each seen by the server on the next read and the delete on the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {
    /**
     * Started once in startBackend and used by every test; names such as Alice are created again
     * in several tests.
     */
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        Friends.freshCache();
        host = Players.host();
        ShadowToast.reset();
    }

    /**
     * The model hands its result to the Answer, and await returns it; data is the loaded list.
     */
    private static List<Friend> load(FriendListModel model) {
        Answer<List<Friend>> answer = new Answer<>();
        model.onLoad(answer);
        return answer.await().data;
    }

    private Friend detail(JsonObject account) {
        Answer<Friend> answer = new Answer<>();
        FriendWebApi.getFriendInfo(host, Friends.id(account), answer);
        return answer.await().data;
    }

    private FriendStatus status() {
        Answer<FriendStatus> answer = new Answer<>();
        FriendWebApi.getFriendStatus(host, answer);
        return answer.await().data;
    }

    /**
     * Waits until the latest tip equals the resource's text; the string is looked up again on each
     * check.
     */
    private void awaitTip(int text) {
        Answer.await(() -> host.getString(text).equals(Answer.latestTip()));
    }

    @Test
    public void theListShowsAFriendWithStatusAndTheRemarkAndDeleteReachTheServer() {
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject bob = Friends.account(backend, "Bob");
        Friends.befriend(host, alice, bob);

        // chat_friend_is_empty is passed as the model's empty text.
        FriendListModel model = new FriendListModel(host, R.string.chat_friend_is_empty);
        // the first load fetches the friends the cache lacks
        load(model);
        // The first load's result is ignored. The test waits for Bob's row to reach the cache,
        // then loads again to read the list.
        Answer.await(() -> FriendDbManager.getInstance().findById(Friends.id(bob)) != null);
        List<Friend> friends = load(model);
        assertEquals(1, friends.size());
        assertEquals("Bob", friends.get(0).getNickName());
        // Bob is not connected to chat: offline
        assertEquals(30, friends.get(0).getStatus());

        // the friend's info screen as the row opens it
        new FriendItemViewModel(host, friends.get(0)).profileCommand.execute();
        // peek leaves the intent in place so getNextStartedActivity can take it on the next line.
        Answer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        View info = Robolectric.buildActivity(FriendInfoActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get().findViewById(android.R.id.content);
        assertTrue(Friends.shows(info, "Bob"));
        assertTrue(Friends.shows(info, host.getString(R.string.send_message)));

        // A new row view model opens the remark dialog, and Friends.confirmInput supplies the text
        // for it.
        FriendItemViewModel row = new FriendItemViewModel(host, friends.get(0));
        row.onEditAliasClick(new BottomDialog(host));
        Friends.confirmInput("Bobby");
        awaitTip(R.string.friend_add_note_success);
        // The alias is read back from the server's friend info, not from the row.
        assertEquals("Bobby", detail(bob).getAlias());
        // an empty remark clears it
        ShadowToast.reset();
        row.onEditAliasClick(new BottomDialog(host));
        Friends.confirmInput("  ");
        awaitTip(R.string.friend_add_note_success);
        // A remark of only spaces reads back from the server as an empty alias.
        assertEquals("", detail(bob).getAlias());
    }

    @Test
    public void aFriendWithoutARemarkDeletedFromHisRowLeavesTheFriendList() {
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject erin = Friends.account(backend, "Erin");
        Friends.befriend(host, alice, erin);
        // the friend list as the chat tab's friends tab shows it
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendFragment()).commitNow();
        View screen = host.findViewById(android.R.id.content);
        // chat_friend_list is formatted with the count and 100; the shown count goes from 1 to 0
        // after the delete.
        Answer.await(() -> Friends.shows(screen, "Erin") && Friends.shows(screen, host.getString(R.string.chat_friend_list, "1", "100")));

        // Erin's Friend is taken from the cache once the fragment shows her.
        new FriendItemViewModel(host, FriendDbManager.getInstance().findById(Friends.id(erin))).deleteFriend();
        Answer.await(() -> !Friends.shows(screen, "Erin") && Friends.shows(screen, host.getString(R.string.chat_friend_list, "0", "100")));
        // The server's current count confirms the delete as well as the screen's count.
        assertEquals(0, status().getCurFriendCount());
    }

    @Test
    public void aFriendWhoRemovedTheUserLeavesTheFriendListOnItsNextLoad() {
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject fay = Friends.account(backend, "Fay");
        Friends.befriend(host, alice, fay);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendFragment()).commitNow();
        View screen = host.findViewById(android.R.id.content);
        Answer.await(() -> Friends.shows(screen, "Fay"));
        // Fay signs in to remove Alice from her side, and Alice signs back in before the reload.
        Friends.signIn(fay);
        Answer<Object> removed = new Answer<>();
        FriendWebApi.removeFriend(host, Friends.id(alice), removed);
        removed.await();
        // the list reloads, as pulling it down does
        Friends.signIn(alice);
        // A RefreshMsg on the refresh token makes the fragment already shown load its list again.
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
        Answer.await(() -> !Friends.shows(screen, "Fay"));
    }

    @Test
    public void theFriendScreensHearOnlyTheAppsOwnBroadcasts() throws Exception {
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject gus = Friends.account(backend, "Gus");
        Friends.befriend(host, alice, gus);
        // the friend list on a device before Android 13, which has no receivers that are not exported
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendFragment()).commitNow();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
        Answer.await(() -> Friends.shows(host.findViewById(android.R.id.content), "Gus"));

        // Gus's info screen, opened from his row, takes no broadcast from outside the app
        new FriendItemViewModel(host, FriendDbManager.getInstance().findById(Friends.id(gus))).profileCommand.execute();
        Answer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Robolectric.buildActivity(FriendInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Takes the first FriendInfoReceiver among all receivers the application recorded; get()
        // throws if there is none.
        ShadowApplication.Wrapper info = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof FriendInfoActivity.FriendInfoReceiver).findFirst().get();
        // Masking the flags tests only the not-exported bit.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, info.flags & Context.RECEIVER_NOT_EXPORTED);

        // another app's "open a chat" opens none; the app's own opens the chat with Gus
        PackageInfo other = new PackageInfo();
        // A second package is installed so that a context for it can be created and used to send.
        other.packageName = "com.other.app";
        shadowOf(host.getPackageManager()).installPackage(other);
        Intent chat = new Intent("com.fkbl.sandbox.enter.friend.chat").putExtra("friend.user.id", Friends.id(gus))
                .putExtra("friend.nickname", "Gus");
        host.createPackageContext("com.other.app", 0).sendBroadcast(chat);
        // Idling the main looper delivers the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        host.sendBroadcast(chat);
        shadowOf(Looper.getMainLooper()).idle();
        // The app's own broadcast starts a chat whose data carries Gus's id as the targetId query
        // parameter.
        assertEquals(String.valueOf(Friends.id(gus)), shadowOf(host).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void aTurnedFriendInfoScreenListensOnce() {
        Friends.signIn(Friends.account(backend, "Ivy"));
        // Jo is never befriended; his server info is enough to build the row that opens the
        // screen.
        new FriendItemViewModel(host, detail(Friends.account(backend, "Jo"))).profileCommand.execute();
        Answer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        // recreate destroys and rebuilds the activity, so a count of exactly one means the first
        // instance's receiver did not stay registered beside the new one.
        Robolectric.buildActivity(FriendInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().recreate();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof FriendInfoActivity.FriendInfoReceiver).count());
    }

    @Test
    public void aRemarkOrDeleteForSomeoneNotAFriendIsRefused() {
        JsonObject carol = Friends.account(backend, "Carol");
        JsonObject dave = Friends.account(backend, "Dave");
        Friends.signIn(carol);
        // Carol and Dave are never befriended, so both actions below are refused.
        FriendItemViewModel row = new FriendItemViewModel(host, detail(dave));

        row.onEditAliasClick(new BottomDialog(host));
        Friends.confirmInput("D");
        awaitTip(R.string.no_friend);
        // The refused remark leaves Dave's alias an empty string on the server.
        assertEquals("", detail(dave).getAlias());

        row.deleteFriend();
        awaitTip(R.string.delete_friend_failed);
    }
}
