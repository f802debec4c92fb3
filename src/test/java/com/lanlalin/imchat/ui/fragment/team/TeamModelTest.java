/*
 * Each test starts a Backend and a TeamServer, then builds a TeamModel on a plain Robolectric
 * activity from a GameMassage made by message(), together with an empty list that the model fills
 * with the team's members. Other players are Recorder objects, each with its own TeamClient and
 * the responses it was sent. Captain actions go in as Messenger tokens or model calls. Each check
 * waits with Answer.await on the members list, a Recorder's responses, a toast or the activity
 * finishing. The PartyMemberDbManager and TeamClient instances are cleared before any model or
 * client is made.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.database.PartyMemberDbManager;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.center.PartyCenter;
import com.lanlalin.imchat.entity.PartyModifyPositionInfo;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.team.TeamServer;
import com.lanlalin.team.client.TeamClient;
import com.lanlalin.team.client.TeamClientTest;
import com.lanlalin.team.client.TeamRequestFactory;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.listener.TeamCallback;
import com.lanlalin.team.teammgr.TeamResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.grpc.Status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The team screen's session (TeamModel) against the backend and team server stand-ins, as the party
 * room starts it with the GameMassage it is handed; a second player takes part through TeamClient.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamModelTest {
    private Backend backend;
    private TeamServer teamServer;
    private Activity room;
    /**
     * Every model and other player's client made in a test, kept so tearDown can close their
     * streams.
     */
    private final List<TeamModel> models = new ArrayList<>();
    private final List<TeamClient> clients = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        teamServer = TeamServer.start();
        // Clears PartyMemberDbManager's private static field named instance through reflection, so
        // no manager held from an earlier test is carried into this one.
        Field instance = PartyMemberDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The same reset is done again before each TeamModel and around each
        // TeamClient.getInstance call below, so every model and Recorder is made after a reset.
        TeamClient.resetInstance();
        // setup() takes the activity through its lifecycle to resumed; tests read its toasts,
        // strings, SharedUtils flags and isFinishing().
        room = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Streams are closed for every model and every other player's client so none stays open
        // once the test ends; a model whose managerClient is null is only destroyed.
        for (TeamModel model : models) {
            if (model.managerClient != null) model.managerClient.closeTeamStream();
            model.onDestroy();
        }
        for (TeamClient client : clients) {
            client.closeTeamStream();
        }
    }

    @Test
    public void captainAndJoinerSeeTheTeamWithTheirPlaces() {
        List<TeamMember> members = new ArrayList<>();
        // open returns the very message it was given, so the team id read below must have been
        // written into it by the model, since message() never sets one for a creating player.
        GameMassage captain = open(message(true, 4), members);

        Answer.await(() -> members.size() == 1);
        assertEquals(captain.getUserId(), members.get(0).getUserId());
        assertTrue(members.get(0).isCaptain());
        assertEquals(0, members.get(0).getPosition());
        assertTrue(captain.getTeamId().startsWith("team-"));
        assertEquals(captain.getTeamId(), PartyCenter.newInstance().teamId.get());

        // The joiner is a separate TeamClient asking for this team id; the model lists it as the
        // second entry at position 1, the place after the captain's 0.
        Recorder joiner = join(captain.getTeamId());
        Answer.await(() -> members.size() == 2);
        TeamMember second = members.get(1);
        assertEquals(joiner.message.getUserId(), second.getUserId());
        assertEquals(1, second.getPosition());
        // the new member is kept for the room's chat names
        assertNotNull(PartyMemberDbManager.getInstance().findById(second.getUserId()));
    }

    @Test
    public void captainMovesAndKicksAMember() {
        List<TeamMember> members = new ArrayList<>();
        GameMassage captain = open(message(true, 4), members);
        Answer.await(() -> members.size() == 1);
        Recorder joiner = join(captain.getTeamId());
        Answer.await(() -> members.size() == 2);

        // The entry is changed in place and sent back under the position token; the wait tests
        // size first so get(1) is never called on a shorter list.
        TeamMember moved = members.get(1);
        moved.setPosition(3);
        Messenger.getDefault().send(new PartyModifyPositionInfo(Collections.singletonList(moved)), "token.team.modify.member.position");
        Answer.await(() -> members.size() == 2 && members.get(1).getPosition() == 3);

        // Kicking sends only the joiner's user id under the remove token. The kicked player then
        // gets a DONE response with code 2, while a started game (next test) gives code 1.
        Messenger.getDefault().send(joiner.message.getUserId(), "token.team.remove.member");
        Answer.await(() -> members.size() == 1);
        Answer.await(() -> joiner.last(TeamResponse.StateCase.DONE) != null);
        assertEquals(2, joiner.last(TeamResponse.StateCase.DONE).getDone().getCode());

        // the server ended the kicked player's stream, so asking again opens a new one
        Answer.await(() -> joiner.ended);
        // A team-id request on the same client, as in the first join, puts the player back as the
        // second member, and its newest response is GOING again.
        joiner.client.requestTeam(TeamRequestFactory.buildTeamIdRequest(joiner.message));
        Answer.await(() -> members.size() == 2);
        Answer.await(() -> joiner.responses.get(joiner.responses.size() - 1).getStateCase() == TeamResponse.StateCase.GOING);
    }

    @Test
    public void startingTheGameTakesTheTeamIn() {
        List<TeamMember> members = new ArrayList<>();
        GameMassage captain = open(message(true, 4), members);
        Answer.await(() -> members.size() == 1);
        Recorder joiner = join(captain.getTeamId());
        Answer.await(() -> members.size() == 2);
        List<EnterRealmsResult> entered = new ArrayList<>();
        // Registered under this test object on the shared default Messenger, so unregister(this)
        // after the wait stops further results from landing in the list.
        Messenger.getDefault().register(this, "token.enter.game", EnterRealmsResult.class, entered::add);

        // models.get(0) is the captain's model made by open above.
        models.get(0).myTeamStartGame();

        Answer.await(() -> !entered.isEmpty());
        Messenger.getDefault().unregister(this);
        // g1008 is the game id that message() sets; the start is also recorded as a SharedUtils
        // flag keyed by the message id.
        assertEquals("g1008", entered.get(0).getGame().getGameId());
        assertTrue(entered.get(0).getGameAddr().startsWith("127.0.0.1:"));
        assertTrue(SharedUtils.getBoolean(room, "enter.game.start." + captain.getMessageId()));
        Answer.await(() -> joiner.last(TeamResponse.StateCase.DONE) != null);
        assertEquals(1, joiner.last(TeamResponse.StateCase.DONE).getDone().getCode());
    }

    @Test
    public void theMembersAreToldWhenTheCaptainClosesTheTeam() {
        // Here the captain is a Recorder and the model belongs to a member, so members holds two
        // entries: the captain and the model's own player.
        Recorder captain = create(4);
        Answer.await(() -> captain.last(TeamResponse.StateCase.GOING) != null);
        GameMassage member = message(false, 4);
        member.setTeamId(captain.last(TeamResponse.StateCase.GOING).getGoing().getTeamId());
        List<TeamMember> members = new ArrayList<>();
        open(member, members);
        Answer.await(() -> members.size() == 2);

        // Taken out of clients first so tearDown does not close this stream a second time.
        clients.remove(captain.client);
        captain.client.closeTeamStream();

        Answer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(room.getString(R.string.party_team_close), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeamThatIsGoneOrFullIsNotJoined() {
        GameMassage gone = message(false, 4);
        gone.setTeamId("team-gone");
        // No team has the id team-gone, so the model finishes the room, shows team_not_exist and
        // sets the chat-close flag for the message id.
        open(gone, new ArrayList<>());
        Answer.await(room::isFinishing);
        assertEquals(room.getString(R.string.team_not_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(SharedUtils.getBoolean(room, "enter.game.chat.close." + gone.getMessageId()));

        // With a count of 1 the team is full with its captain alone.
        Recorder captain = create(1);
        Answer.await(() -> captain.last(TeamResponse.StateCase.GOING) != null);
        GameMassage late = message(false, 1);
        late.setTeamId(captain.last(TeamResponse.StateCase.GOING).getGoing().getTeamId());
        // A new activity is needed because the first one is already finishing, which would end the
        // next wait at once.
        room = Robolectric.buildActivity(Activity.class).setup().get();
        open(late, new ArrayList<>());
        Answer.await(room::isFinishing);
        assertEquals(room.getString(R.string.team_num_is_full), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableTeamServerIsReported() {
        // Stopped before the model is made, so the model's first request to the team server cannot
        // connect.
        teamServer.stop();
        try {
            open(message(true, 4), new ArrayList<>());
            Answer.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(room.getString(R.string.team_disconnected_with_the_server), ShadowToast.getTextOfLatestToast());
        } finally {
            // The team server is started again even when an assertion fails; the IOException that
            // start can throw is rethrown as AssertionError because the test method declares no
            // checked exceptions.
            try {
                TeamServer.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aPartyWhoseServerIsGoneIsReported() {
        GameMassage stale = message(false, 4);
        // Only the psid differs from a normal joining member; the test checks that some toast
        // appears, not its text.
        stale.setPsid("psid-gone");
        open(stale, new ArrayList<>());
        Answer.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** A player signed in on the backend, with the team settings of a party room's message. */
    private GameMassage message(boolean create, int memberCount) {
        // The account name carries System.nanoTime(), so each call asks for a differently named
        // account.
        JsonObject account = backend.store.newAccount("team-" + System.nanoTime());
        GameMassage message = TeamClientTest.party(account.get("userId").getAsLong());
        message.setToken(account.get("accessToken").getAsString());
        message.setNickName("player" + message.getUserId());
        message.setGameId("g1008");
        // memberCount and maxMember get the same value, so create(1) makes a team that is full
        // with one player.
        message.setMemberCount(memberCount);
        message.setMaxMember(memberCount);
        message.setMessageId("message-" + message.getUserId());
        message.setCreate(create);
        // Only a creating player is its own captain; for a joiner the caller sets the team id.
        if (create) message.setCaptainId(message.getUserId());
        return message;
    }

    private GameMassage open(GameMassage message, List<TeamMember> members) {
        // Reset right before construction, as for every client made in this class.
        TeamClient.resetInstance();
        models.add(new TeamModel(room, message, members));
        return message;
    }

    private Recorder create(int memberCount) {
        Recorder recorder = new Recorder(message(true, memberCount));
        // The new team's id arrives in this Recorder's first GOING response.
        recorder.client.requestTeam(TeamRequestFactory.buildTeamRequest(recorder.message));
        return recorder;
    }

    private Recorder join(String teamId) {
        Recorder recorder = new Recorder(message(false, 4));
        recorder.message.setTeamId(teamId);
        // Joins by id with buildTeamIdRequest, the same request used for the rejoin after a kick.
        recorder.client.requestTeam(TeamRequestFactory.buildTeamIdRequest(recorder.message));
        return recorder;
    }

    /** Another player's team client and what it was told. */
    private final class Recorder implements TeamCallback {
        final GameMassage message;
        final TeamClient client;
        final List<TeamResponse> responses = new ArrayList<>();
        /**
         * volatile because the stream's callback may set it on another thread than the one running
         * the test's wait.
         */
        volatile boolean ended;

        Recorder(GameMassage message) {
            this.message = message;
            TeamClient.resetInstance();
            // The reset before and after getInstance leaves the TeamClient instance cleared for
            // whichever model or Recorder is made next.
            client = TeamClient.getInstance("party.game.example", 9921, message.getUserId(), message.getToken());
            TeamClient.resetInstance();
            client.setTeamCallback(this);
            clients.add(client);
        }

        TeamResponse last(TeamResponse.StateCase state) {
            // Scans from the newest response back and returns the latest one in the given state,
            // or null if none has come; after GOING, GOING, DONE, last(GOING) gives the second
            // GOING.
            for (int i = responses.size() - 1; i >= 0; i--) {
                if (responses.get(i).getStateCase() == state) return responses.get(i);
            }
            return null;
        }

        @Override
        public void onTeamCompleted() {
            ended = true;
        }

        @Override
        public void onTeamError(Status status) {
        }

        @Override
        public void onTeamNext(TeamResponse response) {
            responses.add(response);
        }
    }
}
