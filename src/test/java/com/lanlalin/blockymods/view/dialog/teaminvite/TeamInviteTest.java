/*
 * Tests FriendInviteViewModel rows against a signed-in account connected to chat as the captain.
 * setUp builds a four-member party 'team-7' captained by this player, whose member list holds only
 * the captain. Each test runs a row's inviteCommand for one friend. It then reads what reached
 * that friend by reconnecting as the friend, fetching the private history with the player, and
 * reconnecting as the captain.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.FriendPartyStatus;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.team.entity.GameMassage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.rong.imlib.IMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting a friend from the team's invite list (a FriendInviteViewModel row of TeamInviteDialog):
 * the friend gets the team's invite in chat, unless the friend is already in the team.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInviteTest {
    private BaseRxAppCompatActivity team;
    private long me;
    private GameMassage party;
    private TeamMember captain;

    @Before
    public void setUp() throws Exception {
        JsonObject account = Players.signIn(Backend.start());
        me = account.get("userId").getAsLong();
        team = Players.host();
        // Connecting as the player makes invites go out from the player's own user id.
        RongChatUtils.connect(team, IMServer.getToken(String.valueOf(me), "captain", ""));
        party = new GameMassage();
        party.setUserId(me);
        party.setCaptainId(me);
        party.setCaptainName("captain");
        party.setTeamId("team-7");
        party.setPsid("party-1");
        party.setGameType("g1008");
        party.setGameName("Block Race");
        party.setRoomName("Race night");
        party.setChatRoomId("room-7");
        party.setMemberCount(4);
        party.setMaxMember(4);
        party.setTeamCount(1);
        party.setTeamType(1);
        captain = new TeamMember();
        captain.setUserId(me);
        captain.setTeamId("team-7");
    }

    @Test
    public void anInvitedFriendGetsTheTeamsInviteInChat() {
        // A friend with no party status, so nothing marks them as already in the team.
        FriendInviteViewModel row = new FriendInviteViewModel(team, friend(90001, null), party, Collections.singletonList(captain));

        row.inviteCommand.execute();

        assertEquals(team.getString(R.string.tribe_invite_success), Answer.latestTip());
        // The count-down runs on the main looper, and after idling the row shows 10s.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10s", row.countdownText.get());
        // The card the friend receives must carry the team, PSID, chat room and captain from
        // setUp's party.
        InviteTeamMessage invite = lastInviteTo(90001);
        assertEquals("team-7", invite.getTeamId());
        assertEquals("party-1", invite.getPsid());
        assertEquals("room-7", invite.getChatRoomId());
        assertEquals(me, invite.getCaptainId());
    }

    @Test
    public void aFriendAlreadyInTheTeamIsNotInvited() {
        // A status whose team id equals the party's marks this friend as already in the team.
        FriendPartyStatus inTeam = new FriendPartyStatus();
        inTeam.setTeamId("team-7");
        FriendInviteViewModel row = new FriendInviteViewModel(team, friend(90002, inTeam), party, Collections.singletonList(captain));

        row.inviteCommand.execute();

        assertEquals(team.getString(R.string.party_friend_in_party), Answer.latestTip());
        // No invite card at all may reach this friend.
        assertEquals(null, lastInviteTo(90002));
    }

    /**
     * Builds a friend with the given id, a nickname derived from it and an optional party status,
     * where null means none.
     */
    private static Friend friend(long userId, FriendPartyStatus status) {
        Friend friend = new Friend();
        friend.setUserId(userId);
        friend.setNickName("friend" + userId);
        friend.setFriendPartyStatus(status);
        return friend;
    }

    /** What the friend finds in the chat with this player (connecting as the friend). */
    private InviteTeamMessage lastInviteTo(long friendId) {
        // The history is read as the friend, in the private conversation keyed by this player's
        // id. Reconnecting as the captain restores the connection setUp made.
        RongChatUtils.connect(team, IMServer.getToken(String.valueOf(friendId), "friend", ""));
        List<Message> chat = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(me));
        RongChatUtils.connect(team, IMServer.getToken(String.valueOf(me), "captain", ""));
        InviteTeamMessage last = null;
        // Keeps the last invite card in history order and skips other content, so null means no
        // card arrived.
        for (Message message : chat) {
            if (message.getContent() instanceof InviteTeamMessage) last = (InviteTeamMessage) message.getContent();
        }
        return last;
    }
}
