package com.lanlalin.blockymods.view.fragment.partyhall;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.team.TeamServer;
import com.lanlalin.team.client.TeamClient;
import com.lanlalin.team.client.TeamClientTest;
import com.lanlalin.team.client.TeamRequestFactory;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.teammgr.TeamMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The party hall (PartyHallViewModel, as PartyHallFragment makes it) against the backend and team
 * server stand-ins: it lists the open parties, joins one into its room, tells a party that is
 * gone, and closes its loading dialog when the party auth fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyHallTest {
    /**
     * Kept so the tests can sign players in and, in the auth test, stop the server.
     */
    private Backend backend;
    private BaseRxAppCompatActivity screen;
    /**
     * The captain's team client; the second test shows that once its stream closes, the party
     * drops from the list.
     */
    private TeamClient host;
    /**
     * The view model under test; it is only built after the test has set up the account it should
     * use.
     */
    private PartyHallViewModel hall;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        TeamServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedUtils.putBoolean(app, "is.show.no.wifi", true);
        RongIM.init(app);
        screen = Players.host();
    }

    @After
    public void tearDown() {
        // Only the hall last assigned is destroyed; the auth test builds two.
        if (hall != null) hall.onDestroy();
        if (host != null) host.closeTeamStream();
    }

    @Test
    public void anOpenPartyIsListedAndJoinedInItsRoom() {
        String teamId = openParty();
        // The player who joins is signed in after the party exists, so the party's captain is
        // another account.
        JsonObject player = Players.signIn(backend);
        hall = new PartyHallViewModel(screen);

        TeamMember party = await(teamId);
        // The listed row carries the party's title in its avatarUrl field and its member count of
        // 1 in rank.
        assertEquals("Race night", party.getAvatarUrl());
        assertEquals(1, party.getRank());

        new PartyHallItemViewModel(screen, party).joinCommand.execute();
        Answer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent room = shadowOf(screen).getNextStartedActivity();
        Uri uri = room.getData();
        assertEquals("/conversation/chatroom", uri.getPath());
        // The room is the party's chat room, whose id the list row holds in its tag.
        assertEquals(party.getTag(), uri.getQueryParameter("targetId"));
        GameMassage join = new Gson().fromJson(uri.getQueryParameter("gameMessage"), GameMassage.class);
        assertEquals(teamId, join.getTeamId());
        assertEquals(player.get("userId").getAsLong(), join.getUserId());
        // The join carries the team server's psid, along with the team and the joining player.
        assertEquals(TeamServer.PSID, join.getPsid());
        assertTrue(!join.isCreate());
        // a later download, for another party, does not open this room again
        Messenger.getDefault().sendNoMsg("token.download.success.enter.party");
        // The earlier join's room is not started again by a later download message.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void aPartyThatEndedLeavesTheListAndCannotBeJoined() {
        String teamId = openParty();
        Players.signIn(backend);
        hall = new PartyHallViewModel(screen);
        TeamMember party = await(teamId);

        // host is cleared so that tearDown does not close the stream a second time.
        host.closeTeamStream();
        host = null;
        Answer.await(() -> {
            // Refreshed on every try, because the list only changes when it reloads.
            hall.partyListViewModel.refresh();
            return find(hall.partyListViewModel.getData(), teamId) == null;
        });

        new PartyHallItemViewModel(screen, party).joinCommand.execute();
        Answer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Joining the party that is gone shows the connect error formatted with 2 and starts no
        // room.
        assertEquals(screen.getString(R.string.connect_error_code, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void theHallScreenShowsItsCreateButtonUnderTheList() {
        Players.signIn(backend);
        TemplateUtils.startTemplate(screen, PartyHallFragment.class, screen.getString(R.string.party_create_party_hall));
        // openTemplate builds the template screen that startTemplate started and returns its
        // fragment.
        android.view.View hallView = AppStart.openTemplate().getView();
        Answer.await(() -> AppStart.inWindow(AppStart.text(hallView, screen.getString(R.string.party_create_party))));
    }

    @Test
    public void aFailedPartyAuthClosesTheLoadingDialog() {
        // an account the server does not know is refused (onError) ...
        AccountCenter.newInstance().userId.set(-1L);
        // Building the view model starts the party auth, and the loading dialog is already showing
        // when the constructor returns.
        hall = new PartyHallViewModel(screen);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        Answer.await(() -> !refused.isShowing());
        // ... and a server out of reach fails (onServerError)
        backend.stop();
        hall = new PartyHallViewModel(screen);
        Dialog unreached = ShadowDialog.getLatestDialog();
        // The second build shows a new dialog, not the first one again.
        assertTrue(unreached != refused && unreached.isShowing());
        Answer.await(() -> !unreached.isShowing());
    }

    /** Another player's public party, made on the team server as its room would. */
    private String openParty() {
        // The nanoTime suffix keeps each captain's account name distinct across calls and tests.
        JsonObject captain = backend.store.newAccount("party-" + System.nanoTime());
        GameMassage party = TeamClientTest.party(captain.get("userId").getAsLong());
        party.setNickName("host");
        // Clearing the shared instance on both sides of getInstance leaves host as the only
        // reference to the captain's client.
        TeamClient.resetInstance();
        host = TeamClient.getInstance("party.game.example", 9921, party.getUserId(), captain.get("accessToken").getAsString());
        TeamClient.resetInstance();
        // A one-element array lets the anonymous callback hand the team id back to this method.
        String[] teamId = new String[1];
        host.setTeamCallback(new com.lanlalin.team.listener.TeamCallback() {
            @Override
            public void onTeamCompleted() {
            }

            @Override
            public void onTeamError(io.grpc.Status status) {
            }

            @Override
            public void onTeamNext(com.lanlalin.team.teammgr.TeamResponse response) {
                // The team id is read from the going part of the response.
                teamId[0] = response.getGoing().getTeamId();
            }
        });
        host.requestTeam(TeamRequestFactory.buildTeamRequest(party));
        // Waits for the team server's answer, so the party exists before the id is returned.
        Answer.await(() -> teamId[0] != null);
        return teamId[0];
    }

    /** The party as the hall's list shows it, once it is there. */
    private TeamMember await(String teamId) {
        // Refreshed on each try, since the list only reloads on refresh.
        Answer.await(() -> {
            hall.partyListViewModel.refresh();
            return find(hall.partyListViewModel.getData(), teamId) != null;
        });
        // Read again after the wait, because the lambda can only return a boolean.
        return find(hall.partyListViewModel.getData(), teamId);
    }

    private static TeamMember find(List<?> parties, String teamId) {
        for (Object party : parties) {
            // Every row is cast to TeamMember; the rows hold the team id in their nickname, so
            // that is the field compared.
            if (((TeamMember) party).getNickname().equals(teamId)) return (TeamMember) party;
        }
        return null;
    }
}
