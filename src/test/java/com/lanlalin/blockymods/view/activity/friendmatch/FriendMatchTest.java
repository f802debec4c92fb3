package com.lanlalin.blockymods.view.activity.friendmatch;

import com.google.gson.JsonObject;
import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.view.dialog.FriendDialog;
import com.lanlalin.blockymods.view.dialog.FriendRequestDialog;
import com.lanlalin.blockymods.view.activity.startgame.AnnouncementManager;
import com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendHelper;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendApi2;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;
import com.tencent.map.geolocation.TencentLocation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Make friends nearby: each user's location goes up as the app reports it, the friend match map
 * lists the others nearest first, with their info for the friend card. The map itself needs Google
 * services, which this host lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendMatchTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    private static void report(BaseRxAppCompatActivity host, JsonObject account, double latitude, double longitude) {
        Friends.signIn(account);
        List<TencentLocation> done = new ArrayList<>();
        new AnnouncementManager().uploadLocation(host, new TencentLocation(latitude, longitude), done::add);
        Answer.await(() -> !done.isEmpty());
    }

    private static UserMapInfo find(List<UserMapInfo> map, JsonObject account) {
        for (UserMapInfo info : map) {
            if (info.getUserId() == Friends.id(account)) return info;
        }
        throw new AssertionError("not on the map: " + account);
    }

    @Test
    public void theMapShowsOthersWhereTheyAreNearestFirstWithTheirInfo() {
        BaseRxAppCompatActivity host = Players.host();
        JsonObject far = Friends.account(backend, "Far");
        JsonObject near = Friends.account(backend, "Near");
        JsonObject me = Friends.account(backend, "Me");
        report(host, far, 35.68, 139.69);
        report(host, near, 31.25, 121.50);
        report(host, me, 31.23, 121.47);

        // the make-friends tab's "find friends" opens the map only where Google services are
        new MakeFriendHelper().startFriendMatch(host);
        assertEquals(host.getString(R.string.not_has_google_service), Answer.latestTip());
        assertNull(shadowOf(host).getNextStartedActivity());

        List<List<UserMapInfo>> answers = new ArrayList<>();
        new FriendMatchModel().getUserMapInfoList(host, new UserMapInfo(31.23, 121.47, "", Friends.id(me)), answers::add);
        Answer.await(() -> !answers.isEmpty());
        List<UserMapInfo> map = answers.get(0);

        UserMapInfo nearInfo = find(map, near);
        assertEquals(31.25, nearInfo.getLatitude(), 1e-9);
        assertEquals(121.50, nearInfo.getLongitude(), 1e-9);
        assertTrue(map.indexOf(nearInfo) < map.indexOf(find(map, far)));
        assertTrue(nearInfo.getDistance() > 0 && nearInfo.getDistance() < find(map, far).getDistance());
        for (UserMapInfo info : map) {
            assertTrue(info.getUserId() != Friends.id(me));
        }

        List<Friend> card = new ArrayList<>();
        new FriendMatchModel().getFriendInfo(host, Friends.id(near), card::add);
        Answer.await(() -> !card.isEmpty());
        assertEquals("Near", card.get(0).getNickName());

        // the card's add button asks with a greeting that says how near
        FriendDialog friendCard = new FriendDialog(host, card.get(0), nearInfo.getDistance(), false);
        friendCard.show();
        friendCard.addCommand.execute();
        ((FriendRequestDialog) ShadowDialog.getLatestDialog()).sendCommand.execute();
        Answer.await(() -> host.getString(R.string.send).equals(Answer.latestTip()));
        Friends.signIn(near);
        Answer<PageData<FriendRequests>> requests = new Answer<>();
        FriendApi2.getFriendRequests(host, 0, 20, requests);
        FriendRequests request = requests.await().data.getData().get(0);
        assertEquals(Friends.id(me), request.getUserId());
        assertEquals(host.getString(R.string.friend_apply_region_1), request.getMsg());

        new FriendMatchModel().getFriendInfo(host, 999999L, card::add);
        Answer.await(() -> card.size() == 2);
        assertNull(card.get(1));
    }
}
