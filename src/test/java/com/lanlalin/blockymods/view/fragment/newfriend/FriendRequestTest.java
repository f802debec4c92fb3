/*
 * Tests friend search and friend requests against a backend shared by the class. Accounts are made
 * through Friends.account and switched with Friends.signIn, and the helpers search, requests and
 * friendCount each load one result through an Answer as the signed-in user. request sends a friend
 * request from the signed-in user and confirms the message prompt with "hello". The tests follow a
 * request from search to the receiver's red point, notification and new friend screen, then cover
 * refusal and the tips for an existing friend and an unknown id. setUp refreshes the friend cache
 * and toasts before each test.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import android.databinding.ObservableField;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.receiver.RongCloudPushMessageReceiver;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.activity.searchfriend.FriendRequestSender;
import com.lanlalin.blockymods.view.activity.searchfriend.SearchFriendListModel;
import com.lanlalin.blockymods.view.fragment.friend.FriendListViewModel;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find and add friends: search by name or id, send a request, the other side's red point and new
 * friend list, accepting or refusing.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        // freshCache runs before a host is built, so friend data cached by an earlier test is not
        // reused.
        Friends.freshCache();
        host = Players.host();
        ShadowToast.reset();
    }

    private List<Friend> search(String keyword) {
        Answer<PageData<Friend>> answer = new Answer<>();
        // Loads page 0 with up to 20 results for the keyword, as the search screen would.
        new SearchFriendListModel(host, R.string.searchNoFound, keyword, new ObservableField<>(false)).onLoad(0, 20, answer);
        return answer.await().data.getData();
    }

    private List<FriendRequests> requests() {
        Answer<PageData<FriendRequests>> answer = new Answer<>();
        // The new friend view model's list model loads the signed-in user's incoming requests,
        // first page of 20.
        new NewFriendViewModel(host).listModel.onLoad(0, 20, answer);
        return answer.await().data.getData();
    }

    private int friendCount() {
        Answer<FriendStatus> answer = new Answer<>();
        // The friend status call returns the current friend count of the signed-in user.
        FriendWebApi.getFriendStatus(host, answer);
        return answer.await().data.getCurFriendCount();
    }

    /** Signed in as from: search and confirm a request to the user with this id. */
    private ObservableField<Boolean> request(long userId) {
        ObservableField<Boolean> sent = new ObservableField<>(false);
        // The request is sent from the signed-in user; the returned flag turns true once it has
        // been sent.
        new FriendRequestSender().sendFriendRequest(host, userId, sent, true);
        // The sender asks for a message, and confirmInput answers that prompt with "hello", which
        // the receiver later sees.
        Friends.confirmInput("hello");
        return sent;
    }

    @Test
    public void aRequestFoundBySearchRaisesTheRedPointAndIsAccepted() {
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject bob = Friends.account(backend, "Bobcat");
        List<Integer> redPoint = new ArrayList<>();
        // Every value on the new-friend token is kept, so the test can check both that 1 arrived
        // and that the last value is 0.
        Messenger.getDefault().register(this, "token.chat.new.friend", Integer.class, redPoint::add);
        // Bob is connected before Alice sends, so the request notice reaches him live.
        Friends.connect(host, bob);

        Friends.signIn(alice);
        // The partial keyword "bobc" matches only the Bobcat account.
        List<Friend> found = search("bobc");
        assertEquals(1, found.size());
        assertEquals(Friends.id(bob), found.get(0).getUserId());
        ObservableField<Boolean> sent = request(found.get(0).getUserId());
        Answer.await(sent::get);

        // Bob is connected: the request notice raises his red point
        Answer.await(() -> redPoint.contains(1));
        // tapping its notification opens the new friend screen
        new RongCloudPushMessageReceiver().onNotificationMessageClicked(host, new PushNotificationMessage(
                Conversation.ConversationType.PRIVATE, String.valueOf(Friends.id(alice)), "Alice", "hello", "requestFriend"));
        // peekNextStartedActivity waits without taking the intent, so getNextStartedActivity can
        // still read it in the next statement.
        Answer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(NewFriendFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        Friends.signIn(bob);
        // Loading the requests as Bob is what clears the red point and the unread system count
        // checked below.
        List<FriendRequests> list = requests();
        // opening the new friend screen clears it
        assertEquals(Integer.valueOf(0), redPoint.get(redPoint.size() - 1));
        assertEquals(0, SharedUtils.getInt(host, "unread.system.count"));
        assertEquals(1, list.size());
        assertEquals("hello", list.get(0).getMsg());

        // the new friend screen as the friend page's new friend row opens it
        new FriendListViewModel(host).newFriendCommand.execute();
        // openStarted builds the screen the new friend row started, the same screen the
        // notification leads to.
        View screen = Friends.openStarted(host);
        Answer.await(() -> Friends.shows(screen, "Alice"));

        // the row offers Accept and Refuse until it is answered; then it says so and offers neither
        View accept = AppStart.text(screen, host.getString(R.string.pass_friend_verify));
        View refuse = AppStart.text(screen, host.getString(R.string.refuse));
        assertTrue(accept.isShown() && refuse.isShown());
        // Accepting makes the row show the agreed text and hides both buttons; the friend count is
        // then 1.
        accept.performClick();
        Answer.await(() -> Friends.shows(screen, host.getString(R.string.agree_add_friend)));
        assertFalse(accept.isShown() || refuse.isShown());
        assertEquals(1, friendCount());
        // Unregistering and logging out of chat keep this test's listener and chat session from
        // reaching later tests.
        Messenger.getDefault().unregister(this);
        RongChatUtils.clearPrefsAndLogout();
    }

    @Test
    public void searchByIdPutsThatUserFirstLeavesOutTheSearcherAndNeedsAKeyword() {
        JsonObject erin = Friends.account(backend, "Erin 42");
        JsonObject other = Friends.account(backend, "Player " + System.nanoTime());
        Friends.signIn(erin);

        // A numeric keyword searches by id. The matching user comes first and is flagged as found
        // by id.
        List<Friend> byId = search(String.valueOf(Friends.id(other)));
        assertEquals(Friends.id(other), byId.get(0).getUserId());
        assertTrue(byId.get(0).getIsSearchById());
        // no keyword: an empty page, nothing asked
        assertTrue(search("").isEmpty());
        // Searching the searcher's own name never returns the searcher.
        for (Friend friend : search("erin")) {
            assertFalse(friend.getUserId() == Friends.id(erin));
        }
    }

    @Test
    public void aRefusedRequestMakesNoFriendAndAgainOrUnknownIsRefused() {
        JsonObject frank = Friends.account(backend, "Frank");
        JsonObject grace = Friends.account(backend, "Grace");
        Friends.signIn(frank);
        // Frank sends a request to Grace, and the test waits until it has been sent before signing
        // in as Grace.
        Answer.await(request(Friends.id(grace))::get);

        Friends.signIn(grace);
        // A row view model built from Grace's first request is refused directly. The handled flag
        // then turns true, the button reads the refused text, and no friendship exists.
        FriendRequestItemViewModel row = new FriendRequestItemViewModel(host, requests().get(0));
        row.refuseFriend();
        Answer.await(row.handled::get);
        assertEquals(host.getString(R.string.refuse_add_friend), row.buttonText.get());
        assertEquals(0, friendCount());

        // Once they are friends, a new request gives the already-friend tip.
        Friends.befriend(host, frank, grace);
        request(Friends.id(grace));
        Answer.await(() -> host.getString(R.string.is_friend_already).equals(Answer.latestTip()));
        // 999999 is used as an id with no account in the backend, and the request gives the
        // not-valid-user tip.
        request(999999L);
        Answer.await(() -> host.getString(R.string.not_valid_user).equals(Answer.latestTip()));
    }
}
