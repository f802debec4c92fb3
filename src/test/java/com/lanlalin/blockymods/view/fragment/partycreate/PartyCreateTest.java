package com.lanlalin.blockymods.view.fragment.partycreate;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentCreatePartyBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.blockymods.view.activity.start.AutoLoginHelper;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallPresenter;
import com.lanlalin.blockymods.view.widget.ItemView;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.imchat.ui.activity.TeamRoomActivity;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.team.TeamServer;
import com.lanlalin.team.entity.GameMassage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a party from the party hall's create button: the form (PartyCreateFragment in the
 * template screen) against the backend stand-in, up to the party room it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyCreateTest {
    /**
     * The activity built from the intent the hall started; the tests also use it for strings and
     * to see which activity it starts next.
     */
    private TemplateActivity form;
    /**
     * Bound to the fragment's root view; itemTwo, itemThree and itemFour are the rows the tests
     * read through text().
     */
    private FragmentCreatePartyBinding binding;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before Players.signIn, which takes it.
        Backend backend = Backend.start();
        TeamServer.start();
        Players.signIn(backend);
        Application app = RuntimeEnvironment.getApplication();
        // a new account's profile (no picture set) as the app's start reads it
        AccountCenter.newInstance().login.set(false);
        new AutoLoginHelper().updateUserInfo(app);
        // login was cleared just above, so this wait ends only once it is set true again, which
        // the test takes as the profile having loaded before the form opens.
        Answer.await(AccountCenter.newInstance().login::get);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedUtils.putBoolean(app, "is.show.no.wifi", true);
        // Initialised before any activity is built, including the team room the first test opens.
        RongIM.init(app);

        BaseRxAppCompatActivity hall = Players.host();
        new PartyHallPresenter().createParty(hall);
        // peek leaves the intent queued so the next line can take it with getNextStartedActivity.
        Answer.await(() -> shadowOf(hall).peekNextStartedActivity() != null);
        // setup() runs the activity through create, start and resume, so the fragment's view
        // exists for the binding lookup below.
        form = Robolectric.buildActivity(TemplateActivity.class, shadowOf(hall).getNextStartedActivity()).setup().get();
        binding = DataBindingUtil.getBinding(form.getSupportFragmentManager()
                .findFragmentById(com.lanlalin.common.R.id.flTemplateContent).getView());
        // the first game's party settings arrive: up to 4 players without VIP
        Answer.await(() -> members(4).equals(text(binding.itemFour)));
    }

    @Test
    public void buildingAPartyOpensItsRoomWithTheTeam() {
        // With nothing chosen, the room type row shows the public room.
        assertEquals(form.getString(R.string.party_create_party_room_public), text(binding.itemTwo));

        // find with a null text returns the first Button in a depth-first walk of the form, the
        // create button.
        find(binding.getRoot(), Button.class, null).performClick();

        Answer.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent room = shadowOf(form).getNextStartedActivity();
        Uri uri = room.getData();
        assertEquals("/conversation/chatroom", uri.getPath());
        assertEquals("true", uri.getQueryParameter("isTeam"));
        GameMassage party = new Gson().fromJson(uri.getQueryParameter("gameMessage"), GameMassage.class);
        // The room is opened on the party's own chat room: targetId and the game message carry the
        // same id.
        assertEquals(uri.getQueryParameter("targetId"), party.getChatRoomId());
        assertTrue(party.isCreate());
        assertTrue(party.isCaptain());
        assertEquals("g1001", party.getGameType());
        // The four members set up when the first game's settings arrived.
        assertEquals(4, party.getMemberCount());
        assertEquals(1, party.getTeamType());
        // The form closes itself once it has started the room.
        assertTrue(form.isFinishing());

        // the room it opens makes the team on the team server, with the captain in it
        TeamRoomActivity teamRoom = Robolectric.buildActivity(TeamRoomActivity.class, room).setup().get();
        // Formatted with 1 and 4, one member of the four places, so it holds only the captain.
        String one = teamRoom.getString(R.string.party_fragment_num, 1, 4);
        // The team is made through the team server after the room starts, so the test waits for
        // that count to show under flTeam.
        Answer.await(() -> find(teamRoom.findViewById(R.id.flTeam), TextView.class, one) != null);
    }

    @Test
    public void vipChoicesStayBehindTheVipCheck() {
        binding.itemTwo.performClick();
        // Sends the private room choice straight on the picker's topic, as the picker would after
        // the click above.
        Messenger.getDefault().send(form.getString(R.string.party_create_party_room_private), "party.select.game.type");
        // A player without VIP gets a two-button dialog instead, and the row keeps the public
        // room.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertEquals(form.getString(R.string.party_create_party_room_public), text(binding.itemTwo));
        // Dismissed so the dialog does not stay the latest one during the member choice.
        ShadowDialog.getLatestDialog().dismiss();

        binding.itemFour.performClick();
        Messenger.getDefault().send(new PartyCreateMemberNum(6, true), "party.select.game.member");
        // Idling the main looper lets anything the message posted to the main thread run before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Without VIP the choice of 6 is dropped and the row keeps 4.
        assertEquals(members(4), text(binding.itemFour));

        // The same message after vip is set to 1 is taken: the row then shows 6.
        AccountCenter.newInstance().vip.set(1);
        Messenger.getDefault().send(new PartyCreateMemberNum(6, true), "party.select.game.member");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(members(6), text(binding.itemFour));
    }

    @Test
    public void aGameClosedForPartiesCannotBeBuilt() {
        binding.itemThree.performClick();
        AllGameIdInfo survival = new AllGameIdInfo();
        survival.setGameId("g1027");
        survival.setGameName("Survival");
        // The choice for g1027 is sent as the game picker would send it.
        Messenger.getDefault().send(survival, "party.select.game.name");
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(form.getString(R.string.party_create_select_game_close), Answer.latestTip());
        // The closed game leaves the member count row empty.
        assertEquals("", text(binding.itemFour));
        // the size picker keeps nothing of the game chosen before
        binding.itemFour.performClick();
        Messenger.getDefault().send(new PartyCreateMemberNum(4, false), "party.select.game.member");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(binding.itemFour));

        // With no valid game, creating shows the parameter error tip and starts no activity.
        find(binding.getRoot(), Button.class, null).performClick();
        Answer.await(() -> form.getString(R.string.party_create_party_room_parameter_error).equals(Answer.latestTip()));
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    private static String text(ItemView item) {
        // tvRightText is the value column of the row, so this returns what the row currently
        // shows.
        return ((TextView) item.findViewById(R.id.tvRightText)).getText().toString();
    }

    private String members(int count) {
        // Builds the expected row text through the same format resource as the app, so the
        // comparison does not depend on the wording.
        return form.getString(R.string.party_create_party_room_member_num, count);
    }

    /** The first view of the type under view (a TextView with that text, if given). */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A non-null text is compared only after the cast to TextView, so a text is only
        // meaningful with a TextView type; find(root, Button.class, null) works because Button is
        // a TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Children are searched in order and each subtree in full before the next, so the first
        // match in depth-first order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // null when no view under the root matches.
        return null;
    }
}
