/*
 * Exercises the party invite screen end to end against a local backend, the team server and the
 * chat server. setUp has a captain account open a team stream and waits for the server to hand
 * back the team id. Every invite the tests build carries that id, so accepting one can be checked
 * against the team the captain holds. Invites are produced as the app produces them, through
 * DialogUtils on a host activity, and the intent it starts is then built into the dialog activity.
 * tearDown closes the captain's stream after each test.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.grpc.Status;
import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A party invite as DialogUtils opens it: accepted it leads into the party's room, left alone it
 * closes after its count-down, and an invite for another engine version is refused. Its card tapped
 * in chat leads into the room too.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyInviteFriendDialogTest {
    private Backend backend;
    /**
     * The host's team connection, kept open for the whole test so the team still exists when an
     * invite is accepted.
     */
    private TeamClient captain;
    /**
     * Set from the team server's replies on the captain's stream, and null until the first one
     * arrives, which setUp waits for.
     */
    private String teamId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        TeamServer.start();
        RongIM.init(RuntimeEnvironment.getApplication());
        // The account name is suffixed with System.nanoTime(), so each setUp creates a distinct
        // captain account.
        JsonObject host = backend.store.newAccount("captain-" + System.nanoTime());
        GameMassage party = TeamClientTest.party(host.get("userId").getAsLong());
        party.setNickName("host");
        // Resetting on both sides of getInstance leaves the captain holding its own client, so the
        // next getInstance call, made by the app code, does not hand back the captain's.
        TeamClient.resetInstance();
        captain = TeamClient.getInstance("party.game.example", 9921, party.getUserId(), host.get("accessToken").getAsString());
        TeamClient.resetInstance();
        captain.setTeamCallback(new TeamCallback() {
            @Override
            public void onTeamCompleted() {
            }

            @Override
            public void onTeamError(Status status) {
            }

            @Override
            public void onTeamNext(TeamResponse response) {
                // Only the team id of the going response is kept, and each later reply overwrites
                // it.
                teamId = response.getGoing().getTeamId();
            }
        });
        captain.requestTeam(TeamRequestFactory.buildTeamRequest(party));
        // content() writes teamId into every invite, so setUp blocks until the callback has
        // recorded it rather than building invites with null.
        Answer.await(() -> teamId != null);
        Players.signIn(backend);
    }

    @After
    public void tearDown() {
        // Closing the stream ends the captain's team connection opened in setUp.
        captain.closeTeamStream();
    }

    @Test
    public void acceptingAnInviteLeadsIntoThePartyRoom() {
        // Accepting must start a chatroom link whose gameMessage query holds JSON for joining, not
        // creating, the captain's team on the server's PSID. The invite screen must also be
        // finishing.
        PartyInviteFriendDialog invite = open(EngineEnv.getInstance().getV1EngineVersion());

        invite.acceptCommand.execute();

        // The accept runs asynchronously. Peeking leaves the intent in place so the next line can
        // still take it.
        Answer.await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Uri room = shadowOf(invite).getNextStartedActivity().getData();
        assertEquals("/conversation/chatroom", room.getPath());
        GameMassage join = new Gson().fromJson(room.getQueryParameter("gameMessage"), GameMassage.class);
        assertEquals(teamId, join.getTeamId());
        assertEquals(TeamServer.PSID, join.getPsid());
        assertFalse(join.isCreate());
        assertTrue(invite.isFinishing());
    }

    @Test
    public void anInviteLeftAloneClosesAfterItsCountDown() {
        PartyInviteFriendDialog invite = open(EngineEnv.getInstance().getV1EngineVersion());
        // After two seconds of main-looper time, the text is parsed without its 's' suffix. For
        // example, '3s' gives 3, which must be below the starting 5.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(invite.isFinishing());
        // counting down: fewer than the five seconds it began with
        assertTrue(Integer.parseInt(invite.countdownText.get().replace("s", "")) < 5);

        // Four more seconds make six in all, past the five-second count-down, so the screen must
        // have finished on its own.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertTrue(invite.isFinishing());
    }

    @Test
    public void anInviteAcceptedJustBeforeItsCountDownEndsStillLeadsIntoTheRoom() {
        // Accept runs first, then six seconds pass so the count-down also ends. If that finished
        // the screen, it goes through pause, stop and destroy, and the room must still open
        // afterwards.
        ActivityController<PartyInviteFriendDialog> screen = Robolectric.buildActivity(PartyInviteFriendDialog.class,
                invite(EngineEnv.getInstance().getV1EngineVersion())).setup();
        screen.get().acceptCommand.execute();
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        // a screen that finished is destroyed, as the system does
        if (screen.get().isFinishing()) screen.pause().stop().destroy();

        Answer.await(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
    }

    @Test
    public void anInviteForAnotherEngineVersionIsRefused() {
        // One above the engine's V1 version is enough to make the versions differ.
        PartyInviteFriendDialog invite = open(EngineEnv.getInstance().getV1EngineVersion() + 1);

        invite.acceptCommand.execute();

        // A refused invite shows the version tip and starts no activity.
        assertEquals(invite.getString(R.string.party_version_different), Answer.latestTip());
        assertNull(shadowOf(invite).peekNextStartedActivity());
    }

    @Test
    public void anInviteTappedInChatEntersTheRoomAndNotAgainOnALaterDownload() throws InterruptedException {
        BaseRxAppCompatActivity host = Players.host();
        // Storage permissions and the 'is.show.no.wifi' preference are set before the card is
        // tapped, so its click path runs with both already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        SharedUtils.putBoolean(host, "is.show.no.wifi", true);
        String me = String.valueOf(AccountCenter.newInstance().userId.get());
        // The test connects to chat as the signed-in player, has user 1 publish a private invite
        // card to that player, and then opens the private chat with user 1.
        RongChatUtils.connect(host, IMServer.getToken(me, "me", ""));
        IMServer.publish("1", Conversation.ConversationType.PRIVATE, me, content(EngineEnv.getInstance().getV1EngineVersion()), "invite", null);
        RongIM.getInstance().startPrivateChat(host, "1", "host");
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = chat.findViewById(R.id.rc_list);
        // The message list fills asynchronously, and one child means the single published card is
        // shown.
        Answer.await(() -> list.getChildCount() == 1);

        ((ViewGroup) list.getChildAt(0).findViewById(R.id.rc_content)).getChildAt(0).performClick();
        Answer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(teamId, new Gson().fromJson(shadowOf(chat).getNextStartedActivity().getData()
                .getQueryParameter("gameMessage"), GameMassage.class).getTeamId());
        // a later download, for another party (past the card's one-second double-tap guard), does
        // not open this room again
        Thread.sleep(1000);
        // The download success message must not reopen the room the card already entered, so no
        // further intent may be queued.
        Messenger.getDefault().sendNoMsg("token.download.success.enter.party");
        assertNull(shadowOf(chat).peekNextStartedActivity());
    }

    /**
     * Builds and fully sets up the invite activity from the intent DialogUtils started.
     */
    private PartyInviteFriendDialog open(long gameVersion) {
        return Robolectric.buildActivity(PartyInviteFriendDialog.class, invite(gameVersion)).setup().get();
    }

    /**
     * Calls DialogUtils with a private message from user 1, as a received invite would arrive, and
     * returns the intent it started on the host.
     */
    private Intent invite(long gameVersion) {
        BaseRxAppCompatActivity chat = Players.host();
        DialogUtils.showPartyInviteFriendDialog(chat, Message.obtain("1", Conversation.ConversationType.PRIVATE, content(gameVersion)));
        return shadowOf(chat).getNextStartedActivity();
    }

    /**
     * This is the invite card for the captain's team, with teamId from setUp and the PSID from
     * TeamServer, so joining it reaches that team. Only the engine version varies between tests.
     */
    private InviteTeamMessage content(long gameVersion) {
        return new InviteTeamMessage("Block Race", "g1008", "", "", 1, "host",
                "room-1", teamId, gameVersion, "Race night", 4, 4, 1, 1, TeamServer.PSID, 0);
    }
}
