/*
 * Starts a TeamServer before each test and makes every TeamClient through client(), which resets
 * the instance around getInstance and keeps the client so tearDown can close it. The test lists
 * parties on one client, creates a public party on a second and joins it from a third. It then
 * checks the list's first snapshot, an UPDATES message and a REMOVES message as the party appears,
 * grows and ends. party() is public static, and TeamModelTest builds its messages from it.
 */
package com.lanlalin.team.client;

import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.standin.team.TeamServer;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.listener.PartyListCallback;
import com.lanlalin.team.listener.TeamCallback;
import com.lanlalin.team.teammgr.PartyListResponse;
import com.lanlalin.team.teammgr.TeamMember;
import com.lanlalin.team.teammgr.TeamResponse;
import com.lanlalin.team.teammgr.TeamType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.grpc.Status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The team manager protocol (TeamRequestFactory's requests, the teammgr messages, TeamClient's two
 * streams) against the team server stand-in: a party made on one stream shows on the party list,
 * follows its changes and leaves it when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamClientTest {
    private final List<TeamClient> clients = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TeamServer.start();
    }

    @After
    public void tearDown() {
        for (TeamClient client : clients) {
            client.closeTeamStream();
        }
    }

    @Test
    public void thePartyListFollowsAPublicParty() {
        List<PartyListResponse> list = new ArrayList<>();
        TeamClient lister = client(7001);
        lister.setListCallback(new PartyListCallback() {
            @Override
            public void onPartyListCompleted() {
            }

            @Override
            public void onPartyListNext(PartyListResponse response) {
                list.add(response);
            }

            @Override
            public void onPartyListError(Status status) {
            }
        });
        List<TeamResponse> captain = new ArrayList<>();
        TeamClient host = client(7002);
        host.setTeamCallback(recorder(captain));
        GameMassage party = party(7002);
        host.requestTeam(TeamRequestFactory.buildTeamRequest(party));
        Answer.await(() -> !captain.isEmpty());
        // The team id comes from the creator's first response, which is GOING.
        String teamId = captain.get(0).getGoing().getTeamId();

        // Asked only after the party exists, so the list's first response already holds it.
        lister.requestPartyList(TeamRequestFactory.buildEngineRequest(20, 0));
        Answer.await(() -> !list.isEmpty());
        // Parties come back as teammgr TeamMember entries whose nickname holds the team id. The
        // other fields carry the party: memberId is the host (7002), name its nickname, title the
        // game type, country the game name, avatarUrl the room name, tag the chat room id, badge
        // the server's PSID, rank the current member count (1) and score the maximum (4).
        TeamMember shown = find(list.get(0).getParties().getMembersList(), teamId);
        assertEquals(7002, shown.getMemberId());
        assertEquals("host7002", shown.getName());
        assertEquals("g1008", shown.getTitle());
        assertEquals("Block Race", shown.getCountry());
        assertEquals("Race night", shown.getAvatarUrl());
        assertEquals("room-7002", shown.getTag());
        assertEquals(TeamServer.PSID, shown.getBadge());
        assertEquals(TeamType.PUBLIC, shown.getTeamType());
        assertEquals(1, shown.getRank());
        assertEquals(4, shown.getScore());

        List<TeamResponse> joiner = new ArrayList<>();
        TeamClient guest = client(7003);
        guest.setTeamCallback(recorder(joiner));
        GameMassage join = party(7003);
        join.setTeamId(teamId);
        guest.requestTeam(TeamRequestFactory.buildTeamIdRequest(join));
        // The guest's join reaches the lister as a second response of kind UPDATES, with rank
        // raised from 1 to 2.
        Answer.await(() -> list.size() > 1);
        assertEquals(PartyListResponse.DataCase.UPDATES, list.get(1).getDataCase());
        assertEquals(2, find(list.get(1).getUpdates().getMembersList(), teamId).getRank());

        // Removed from clients so tearDown does not close the host's stream twice; closing it ends
        // the party, which then shows up by id in a REMOVES response.
        clients.remove(host);
        host.closeTeamStream();
        Answer.await(() -> list.get(list.size() - 1).getDataCase() == PartyListResponse.DataCase.REMOVES);
        assertTrue(list.get(list.size() - 1).getRemoves().getIdsList().contains(teamId));
    }

    private TeamClient client(long userId) {
        TeamClient.resetInstance();
        TeamClient client = TeamClient.getInstance("party.game.example", 9921, userId, "token-" + userId);
        TeamClient.resetInstance();
        clients.add(client);
        return client;
    }

    /** A public party of Block Race for four, as a party room's message gives it. */
    public static GameMassage party(long userId) {
        GameMassage message = new GameMassage();
        message.setUserId(userId);
        message.setNickName("host" + userId);
        message.setPicUrl("");
        message.setGameType("g1008");
        message.setGameName("Block Race");
        message.setRoomName("Race night");
        message.setChatRoomId("room-" + userId);
        message.setDispUrl("http://dispatch.game.example");
        message.setMemberCount(4);
        message.setMaxMember(4);
        message.setTeamCount(1);
        // PUBLIC is the type that makes the party appear on the party list in the test above.
        message.setTeamType(TeamType.PUBLIC_VALUE);
        return message;
    }

    /**
     * Collects every response in arrival order; completion and errors are ignored.
     */
    public static TeamCallback recorder(List<TeamResponse> responses) {
        return new TeamCallback() {
            @Override
            public void onTeamCompleted() {
            }

            @Override
            public void onTeamError(Status status) {
            }

            @Override
            public void onTeamNext(TeamResponse response) {
                responses.add(response);
            }
        };
    }

    private static TeamMember find(List<TeamMember> parties, String teamId) {
        // Matched on nickname because list entries carry the team id there; a missing party fails
        // with the list size instead of a null value.
        for (TeamMember party : parties) {
            if (party.getNickname().equals(teamId)) return party;
        }
        throw new AssertionError("no party " + teamId + " in " + parties.size());
    }
}
