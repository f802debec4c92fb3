/*
 * Opens the party room through a party link while a backend and a team server run locally, then
 * drives the team panel. The first test checks that a captain alone sees a count of 1 of 4 and
 * gets a warning toast when trying to start. The second test has a second account join the team,
 * rebinds the member's row into the captain's slot, and checks that tapping its remove badge opens
 * no dialog.
 */
package com.lanlalin.imchat.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.center.PartyCenter;
import com.lanlalin.imchat.ui.fragment.team.adapter.TeamAdapter;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.team.TeamServer;
import com.lanlalin.team.client.TeamClient;
import com.lanlalin.team.client.TeamClientTest;
import com.lanlalin.team.client.TeamRequestFactory;
import com.lanlalin.team.entity.GameMassage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The party room as a party link opens it: the team panel over the room's chat, against the backend
 * and team server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamRoomActivityTest {

    @Test
    public void theCaptainSeesTheTeamAndCannotStartAlone() throws Exception {
        // The backend started here holds the account the room's captain is created with.
        ActivityController<TeamRoomActivity> controller = openRoom(Backend.start());
        TeamRoomActivity room = controller.get();
        View panel = room.findViewById(R.id.flTeam);
        String one = room.getString(R.string.party_fragment_num, 1, 4);
        // Polls until the panel shows the count text for 1 of 4, because the team data arrives
        // after setup.
        Answer.await(() -> one.equals(find(panel, TextView.class, one)));

        ((Button) find(panel, Button.class, null)).performClick();
        // Starting with one member only is refused with this toast.
        assertEquals(room.getString(R.string.party_num_too_less), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void theCaptainsBadgeOnARowThatShowedAMemberBeforeKicksNoOne() throws Exception {
        Backend backend = Backend.start();
        TeamRoomActivity room = openRoom(backend).get();
        View panel = room.findViewById(R.id.flTeam);
        String one = room.getString(R.string.party_fragment_num, 1, 4), two = room.getString(R.string.party_fragment_num, 2, 4);
        Answer.await(() -> one.equals(find(panel, TextView.class, one)));
        // The nanoTime suffix keeps the account name unique across tests that share the backend.
        JsonObject other = backend.store.newAccount("member-" + System.nanoTime());
        GameMassage joiner = TeamClientTest.party(other.get("userId").getAsLong());
        // Joins the team the captain's room is in.
        joiner.setTeamId(PartyCenter.newInstance().teamId.get());
        TeamClient.resetInstance();
        TeamClient client = TeamClient.getInstance("party.game.example", 9921, joiner.getUserId(), other.get("accessToken").getAsString());
        // The shared instance is cleared before and after, so the joiner gets its own client and
        // later getInstance() calls do not hand out the joiner's.
        TeamClient.resetInstance();
        client.requestTeam(TeamRequestFactory.buildTeamIdRequest(joiner));
        // The second member has been added once the count for 2 of 4 shows.
        Answer.await(() -> two.equals(find(panel, TextView.class, two)));

        // the recycler hands the member's row to the captain's slot
        RecyclerView list = room.findViewById(R.id.rvTeam);
        // Position 1 holds the member; its view holder is rebound at position 0, the captain's
        // place, so it keeps whatever the member's bind left behind.
        TeamAdapter.ItemViewHolder row = (TeamAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(1);
        list.getAdapter().bindViewHolder(row, 0);
        Dialog before = ShadowDialog.getLatestDialog();
        row.ivRemove.performClick();
        // The latest dialog is unchanged, so tapping the badge opened no remove dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        client.closeTeamStream();
    }

    /** The captain's new party room, opened by its link. */
    private static ActivityController<TeamRoomActivity> openRoom(Backend backend) throws Exception {
        // Started before the room opens, so the room's team client has a server to connect to.
        TeamServer.start();
        TeamClient.resetInstance();
        JsonObject account = backend.store.newAccount("room-" + System.nanoTime());
        GameMassage party = TeamClientTest.party(account.get("userId").getAsLong());
        party.setToken(account.get("accessToken").getAsString());
        // The account is both the link's user and the captain; setCreate(true) marks the party as
        // newly created.
        party.setCaptainId(party.getUserId());
        party.setNickName("host");
        party.setChatRoomId("room-1");
        party.setCreate(true);
        // The party details travel in the link's gameMessage query parameter as JSON, next to the
        // chat room id and title.
        Uri link = Uri.parse("rong://com.lanlalin.blockymods/conversation/chatroom").buildUpon()
                .appendQueryParameter("isTeam", "true").appendQueryParameter("targetId", "room-1")
                .appendQueryParameter("title", "Race night")
                .appendQueryParameter("gameMessage", new Gson().toJson(party)).build();

        return Robolectric.buildActivity(TeamRoomActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
    }

    /** The first view of the type (with that text, if given) under view; for a TextView its text. */
    @SuppressWarnings("unchecked")
    private static <T> T find(View view, Class<?> type, String text) {
        // Searches depth first, checking the view itself before its children; text is only
        // compared when it is given.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            // For the TextView type the match's text is returned instead of the view, so callers
            // can compare strings directly.
            return (T) (type == TextView.class ? ((TextView) view).getText().toString() : view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // No match anywhere under view gives null, which a polling caller treats as not yet shown.
        return null;
    }
}
