/*
 * Runs the path of a player with no tribe: creating one through the create form's submitter, which
 * shows up in recommendations and search, and asking to join it. A local Backend is shared by the
 * class, and each test uses a fresh host and its own named players. The create tests feed the
 * submitter a fragment whose private icon fields are set by reflection, then wait on the host
 * finishing or on the last tip. One test stops the server to check the network-error tip and
 * starts it again afterwards.
 */
package com.lanlalin.blockymods.view.fragment.tribeno;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchItemViewModel;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchPageListModel;
import com.lanlalin.blockymods.view.fragment.chat.ChatDataLoader;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel;
import com.lanlalin.blockymods.view.fragment.tribecreate.TribeCreateFragment;
import com.lanlalin.blockymods.view.fragment.tribecreate.TribeCreateSubmitter;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * No tribe yet: create one (name, labels, icon, paid in diamonds; its invite screen lists the
 * friends), see it recommended and found by search, ask to join it (the chief's unread dot).
 */
@RunWith(RobolectricTestRunner.class)
public class TribeJoinTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        host = Players.host();
        ShadowToast.reset();
    }

    /**
     * Returns the signed-in player's clan id as a string; "0" means the player is in no tribe.
     */
    private String clanId() {
        Answer<String> answer = new Answer<>();
        TribeRequests.getTribeCode(host, answer);
        return answer.await().data;
    }

    /** The create form's submitter with a cropped icon, as after picking one. */
    private TribeCreateSubmitter submitter(ObservableField<Boolean> submitting) throws Exception {
        // A three-byte file is enough to act as the cropped icon the form would hold after a pick.
        File icon = new File(host.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[]{1, 2, 3});
        }
        TribeCreateFragment fragment = new TribeCreateFragment();
        // Sets the private `iconFile` to the File and `iconPath` to its path; a null in the pair
        // marks the entry that takes the File itself.
        for (String[] f : new String[][]{{"iconFile", null}, {"iconPath", icon.getPath()}}) {
            Field field = TribeCreateFragment.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.set(fragment, f[1] == null ? icon : f[1]);
        }
        return new TribeCreateSubmitter(host, fragment, submitting);
    }

    @Test
    public void aCreatedTribeIsRecommendedFoundAndAskedToJoin() throws Exception {
        JsonObject chief = Tribes.player(backend, "Chief");
        // a friend in the app's friend cache, as the chat tab fills it
        Friends.freshCache();
        JsonObject pal = Friends.account(backend, "Pal");
        Friends.befriend(host, chief, pal);
        // Fills the app's friend cache the way the chat tab does, so that the invite screen opened
        // after creation can list Pal.
        new ChatDataLoader().fetchFriends(host);
        Answer.await(() -> FriendDbManager.getInstance().findById(Friends.id(pal)) != null);
        ObservableField<Boolean> submitting = new ObservableField<>(true);
        // Arguments are labels, name, introduction and 1; on success the form shows the success
        // tip and finishes the host.
        submitter(submitting).createTribe(new ArrayList<>(Arrays.asList("pvp")), "Stonehold", "We build castles", 1);
        Answer.await(() -> host.isFinishing());
        assertEquals(host.getString(R.string.tribe_create_success), Answer.latestTip());
        assertNotEquals("0", clanId());
        // The chief started with 100 diamonds and creating cost 60, leaving 40.
        assertEquals(100 - 60, chief.get("diamonds").getAsLong());
        // the invite screen the new tribe opens lists the friend
        View invite = Friends.openStarted(host);
        // Waits until Pal's entry is both shown and inside the window, not just added to the list.
        Answer.await(() -> Friends.shows(invite, "Pal") && AppStart.inWindow(AppStart.text(invite, "Pal")));
        assertTrue(AppStart.inWindow(Friends.find(invite, Button.class))); // below the list, the invite button

        host = Players.host(); // the create form closed its screen
        // the chief is online on the tribe tab
        Friends.connect(host, chief);
        MakeFriendViewModel chiefsTab = new MakeFriendViewModel(host);
        JsonObject asker = Tribes.player(backend, "Asker");
        Answer<List<TribeRecommendation>> recommended = new Answer<>();
        new TribeNoListModel(host, R.string.tribe_no_recommend).onLoad(recommended);
        List<TribeRecommendation> list = recommended.await().data;
        // The first card of the recommendation list is the create-a-tribe card, not a tribe.
        assertTrue(list.get(0).isFirst()); // the create card comes first
        assertTrue(list.stream().anyMatch(r -> "Stonehold".equals(r.getName())));

        TribeSearchPageListModel search = new TribeSearchPageListModel(host, R.string.tribe_not_search);
        // A lowercase part of the name is expected to find "Stonehold".
        search.search("stone");
        Answer<PageData<TribeRecommendation>> found = new Answer<>();
        search.onLoad(0, 20, found);
        TribeRecommendation stonehold = found.await().data.getData().get(0);
        assertEquals("Stonehold", stonehold.getName());

        new TribeSearchItemViewModel(host, stonehold).joinCommand.execute();
        Friends.confirmInput("let me in");
        Answer.await(() -> host.getString(R.string.send_apply_for_friend_success).equals(Answer.latestTip()));
        // Still "0" for the asker: a request adds no membership until the chief agrees.
        assertEquals("0", clanId()); // the chief has not agreed yet
        // the request reaches the chief as a tribe request: the messages control's unread dot
        Answer.await(chiefsTab.unreadVisible::get);

        Friends.signIn(chief);
        Answer<List<TribeMessage>> messages = new Answer<>();
        TribeRequests.getTribeMessages(host, messages);
        TribeMessage request = messages.await().data.get(0);
        assertEquals(Friends.id(asker), request.getUserId());
        assertEquals("let me in", request.getMsg());
    }

    @Test
    public void creatingIsRefusedForAMissingNameATakenNameOrTooFewDiamonds() throws Exception {
        JsonObject first = Tribes.player(backend, "First");
        Tribes.create(host, first, "Ironpeak");

        Tribes.player(backend, "Second");
        ObservableField<Boolean> submitting = new ObservableField<>(true);
        TribeCreateSubmitter submitter = submitter(submitting);
        // An empty name is refused before any request, so the tip is checked without waiting.
        submitter.createTribe(new ArrayList<>(Arrays.asList("pvp")), "", "intro", 1);
        assertEquals(host.getString(R.string.tribe_name_empty), Answer.latestTip());
        submitter.createTribe(new ArrayList<>(), "Name", "intro", 1);
        assertEquals(host.getString(R.string.tribe_label_empty), Answer.latestTip());

        submitter.createTribe(new ArrayList<>(Arrays.asList("pvp")), "Ironpeak", "intro", 1);
        // A taken name is refused by the server, so the tip is awaited; the submitting flag is
        // still true afterwards.
        Answer.await(() -> host.getString(R.string.tribe_name_exist).equals(Answer.latestTip()));
        assertTrue(submitting.get());

        JsonObject poor = Tribes.player(backend, "Poor");
        // 10 diamonds is below the cost of 60 seen in the first test.
        poor.addProperty("diamonds", 10L);
        submitter.createTribe(new ArrayList<>(Arrays.asList("pvp")), "Mudhut", "intro", 1);
        Answer.await(() -> host.getString(R.string.tribe_not_enough_diamond).equals(Answer.latestTip()));
        assertEquals("0", clanId());
        // A failed create leaves the form open.
        assertFalse(host.isFinishing());
    }

    @Test
    public void aMemberOfATribeCannotAskToJoinAnother() {
        JsonObject chief = Tribes.player(backend, "Owner");
        long clanId = Tribes.create(host, chief, "Deepwood");
        JsonObject other = Tribes.player(backend, "Other");
        Tribes.create(host, other, "Highrock");

        TribeRecommendation deepwood = new TribeRecommendation();
        deepwood.setClanId(clanId);
        new TribeSearchItemViewModel(host, deepwood).joinCommand.execute();
        Friends.confirmInput("switch");
        // The asker already owns Highrock, so a join attempt on Deepwood must end with the
        // already-joined tip.
        Answer.await(() -> host.getString(R.string.tribe_joined).equals(Answer.latestTip()));
    }

    @Test
    public void withoutTheServerTheRecommendationsTellOfTheNetworkError() throws IOException {
        Tribes.player(backend, "Offline");
        // Stops the server so the recommendation request fails with a network error.
        backend.stop();
        try {
            Answer<List<TribeRecommendation>> answer = new Answer<>();
            new TribeNoListModel(host, R.string.tribe_no_recommend).onLoad(answer);
            int code = answer.await().serverError;
            // 10000 is the serverError value expected here, and the tip must match HttpUtils'
            // message for it.
            assertEquals(10000, code);
            assertEquals(HttpUtils.getHttpErrorMsg(host, code), Answer.latestTip());
        } finally {
            // In finally, so a server is started again for later tests even when an assertion
            // above fails.
            Backend.start();
        }
    }
}
