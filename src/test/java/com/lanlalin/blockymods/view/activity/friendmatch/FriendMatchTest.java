package com.lanlalin.blockymods.view.activity.friendmatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.activity.startgame.AnnouncementManager;
import com.lanlalin.blockymods.view.dialog.FriendDialog;
import com.lanlalin.blockymods.view.dialog.FriendMatchGuideDialog;
import com.lanlalin.blockymods.view.dialog.FriendRequestDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.standin.backend.Backend;
import com.tencent.map.geolocation.TencentLocation;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Make friends nearby: from the main screen's Make friends tab, "Search friends" locates the
 * device, reports it and opens the friend match map (where Google services are; else the app's
 * tip shows). The map shows the other players where the backend stand-in holds them; the guided
 * match finds the nearest and opens their card, whose add button asks with a greeting that says
 * how near.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendMatchTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        // the device is in Paris, its location allowed; the stand-in's app config turns the friend match on
        AppStart.device();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        host = Players.host();
        new MainModel().loadAppConfig(host);
        Answer.await(() -> AppInfoCenter.newInstance().getAppConfig().isShowFriendMatch());
        ShadowToast.reset();
    }

    private void report(JsonObject account, double latitude, double longitude) {
        Friends.signIn(account);
        List<TencentLocation> done = new ArrayList<>();
        new AnnouncementManager().uploadLocation(host, new TencentLocation(latitude, longitude), done::add);
        Answer.await(() -> !done.isEmpty());
    }

    /** The main screen's Make friends tab, its "Search friends" button tapped. */
    private static MainActivity searchFriends() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_3).performClick();
        Answer.await(() -> AppStart.text(main.getWindow().getDecorView(), main.getString(R.string.friend_search_friend)) != null);
        AppStart.text(main.getWindow().getDecorView(), main.getString(R.string.make_friend_find_friend)).performClick();
        return main;
    }

    /** Runs the main looper, its clock going on with the time (the screen's animations run on it). */
    private static void awaitInTime(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void searchFriendsShowsThePlayersNearbyAndMatchesTheNearest() {
        JsonObject far = Friends.account(backend, "Far");
        JsonObject near = Friends.account(backend, "Near");
        JsonObject nearer = Friends.account(backend, "Nearer");
        report(far, 35.68, 139.69);
        report(near, 48.90, 2.40);
        report(nearer, 48.86, 2.36);
        // the device has not told where it is yet (the reports above kept the last one as its own)
        SharedUtils.putString(host, "friend.match.latitude", "");
        SharedUtils.putString(host, "friend.match.longitude", "");
        JsonObject me = Players.signIn(backend);
        SdkManager.setGoogleServicesAvailable(true);

        searchFriends();
        Intent started = AppStart.awaitStarted(FriendMatchActivity.class);
        // the screen's radar and guide animate without end: frames come only as the clock goes on
        ShadowChoreographer.setPaused(true);
        FragmentActivity screen = Robolectric.buildActivity(FriendMatchActivity.class, started).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        awaitInTime(() -> map[0] != null && ShadowDialog.getLatestDialog() instanceof FriendMatchGuideDialog);

        // the guide's first step shows the search's word within the window, and its tap starts the
        // search: the players are marked where they are, and the user where the device is
        FriendMatchGuideDialog guide = (FriendMatchGuideDialog) ShadowDialog.getLatestDialog();
        View[] step = new View[1];
        awaitInTime(() -> (step[0] = AppStart.text(guide.getWindow().getDecorView(), screen.getString(R.string.friend_search_friend))) != null
                && step[0].isShown() && AppStart.inWindow(step[0]));
        while (!step[0].hasOnClickListeners()) step[0] = (View) step[0].getParent();
        assertTrue(step[0].getWidth() > 0 && AppStart.inWindow(step[0]));
        step[0].performClick();
        Set<LatLng> where = new HashSet<>(Arrays.asList(new LatLng(48.8566, 2.3522), new LatLng(48.90, 2.40),
                new LatLng(48.86, 2.36), new LatLng(35.68, 139.69)));
        awaitInTime(() -> {
            Set<LatLng> marked = new HashSet<>();
            for (Marker marker : map[0].getMarkers()) marked.add(marker.getPosition());
            return marked.equals(where);
        });

        // its second step shows the nearest match's card
        awaitInTime(() -> guide.matchSuccess.get());
        guide.submitCommand.execute();
        awaitInTime(() -> ShadowDialog.getLatestDialog() instanceof FriendDialog);
        FriendDialog card = (FriendDialog) ShadowDialog.getLatestDialog();
        assertEquals("Nearer", card.friend.getNickName());
        assertEquals(screen.getString(R.string.friend_km, "0.69"), card.distanceText.get());

        card.cancelCommand.execute();

        // a tapped player's card: its add button asks with a greeting that says how near
        for (Marker marker : map[0].getMarkers()) {
            if (marker.getPosition().equals(new LatLng(48.90, 2.40))) map[0].click(marker);
        }
        awaitInTime(() -> ShadowDialog.getLatestDialog() instanceof FriendDialog && ShadowDialog.getLatestDialog() != card);
        FriendDialog tapped = (FriendDialog) ShadowDialog.getLatestDialog();
        assertEquals("Near", tapped.friend.getNickName());
        tapped.addCommand.execute();
        ((FriendRequestDialog) ShadowDialog.getLatestDialog()).sendCommand.execute();
        awaitInTime(() -> host.getString(R.string.send).equals(Answer.latestTip()));
        Friends.signIn(near);
        Answer<PageData<FriendRequests>> requests = new Answer<>();
        FriendWebApi.getFriendRequests(host, 0, 20, requests);
        awaitInTime(() -> requests.data != null);
        FriendRequests request = requests.data.getData().get(0);
        assertEquals(Friends.id(me), request.getUserId());
        assertEquals(host.getString(R.string.friend_apply_region_1), request.getMsg());
    }

    @Test
    public void withoutGoogleServicesSearchFriendsShowsTheTip() {
        // the device told the server where it is before
        SharedUtils.putString(host, "friend.match.latitude", "48.8566");
        SharedUtils.putString(host, "friend.match.longitude", "2.3522");
        Players.signIn(backend);
        SdkManager.setGoogleServicesAvailable(false);

        Activity main = searchFriends();
        Answer.await(() -> main.getString(R.string.not_has_google_service).equals(Answer.latestTip()));
    }
}
