/*
 * Three separate checks of start-up behaviour, each starting its own Backend. First, a failed
 * config load shows a retry dialog whose button loads the config again. Second, a party invite
 * entered from its tip is not entered again by a later download message. Third, a failed
 * pay-return URL opens the recharge screen. The invite test also starts the team server and joins
 * a party as its captain through a separate TeamClient. Messenger tokens carry results in and out:
 * the test waits for "token.is.need.update" and sends "token.download.success.enter.party".
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.PartyTipDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.team.TeamServer;
import com.lanlalin.team.client.TeamClient;
import com.lanlalin.team.client.TeamClientTest;
import com.lanlalin.team.client.TeamRequestFactory;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.teammgr.TeamResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainModelTest {

    @Test
    public void aNetworkFailureOnTheStartOffersARetryThatLoadsTheConfig() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set the flag.
        boolean[] upToDate = {false};
        // Registered before the load so the message sent after the retry is not missed.
        Messenger.getDefault().register(this, "token.is.need.update", () -> upToDate[0] = true);
        // Starting and at once stopping leaves no server running, so the first config request
        // fails.
        Backend.start().stop();

        new MainModel().loadAppConfig(activity);
        Answer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sure button is labelled retry.
        assertEquals(activity.getString(R.string.retry), ((android.widget.Button) dialog.findViewById(R.id.btnSure)).getText().toString());

        // A new server runs before the retry, so the second attempt can succeed.
        Backend.start();
        dialog.findViewById(R.id.btnSure).performClick();
        // config, then the version check: this build is the latest
        Answer.await(() -> upToDate[0]);
        assertTrue(upToDate[0]);
        // Unregistering stops the handler from outliving this test.
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void anInviteEnteredFromItsTipIsNotEnteredAgainByALaterDownload() throws IOException {
        Backend backend = Backend.start();
        TeamServer.start();
        RongIM.init(RuntimeEnvironment.getApplication());
        SharedUtils.putBoolean(RuntimeEnvironment.getApplication(), "is.show.no.wifi", true);
        // The nanoTime suffix keeps the captain's name unique in the shared store.
        JsonObject captain = backend.store.newAccount("captain-" + System.nanoTime());
        GameMassage party = TeamClientTest.party(captain.get("userId").getAsLong());
        TeamClient.resetInstance();
        TeamClient host = TeamClient.getInstance("party.game.example", 9921, party.getUserId(), captain.get("accessToken").getAsString());
        // Resetting again after getInstance keeps the captain's client only in host, so the
        // singleton does not stay the captain's.
        TeamClient.resetInstance();
        List<TeamResponse> going = new ArrayList<>();
        host.setTeamCallback(TeamClientTest.recorder(going));
        host.requestTeam(TeamRequestFactory.buildTeamRequest(party));
        // The first team response carries the team id the invite needs.
        Answer.await(() -> !going.isEmpty());
        Players.signIn(backend);
        InviteMessage invite = new InviteMessage("Block Race", "g1008", "", "", party.getUserId(), party.getChatRoomId(), "host",
                going.get(0).getGoing().getTeamId(), EngineEnv.getInstance().getV1EngineVersion(), "Race night", 4, 4, 1, 1, TeamServer.PSID, 0, "1");
        PartyTipDialog tip = Robolectric.buildActivity(PartyTipDialog.class,
                new Intent().putExtra("invite.team.message.next", invite)).setup().get();

        tip.findViewById(R.id.btnConfirm).performClick();
        Answer.await(() -> shadowOf(tip).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the conversation start, so the peek below sees only later
        // starts.
        assertEquals("/conversation/chatroom", shadowOf(tip).getNextStartedActivity().getData().getPath());
        // a later download, for another party, does not enter this one again
        Messenger.getDefault().sendNoMsg("token.download.success.enter.party");
        // No new activity starts after the download message.
        assertNull(shadowOf(tip).peekNextStartedActivity());
        // Closes the captain's team stream opened by requestTeam.
        host.closeTeamStream();
    }

    @Test
    public void aPayReturnWithoutAProductOpensTheRechargeScreen() throws IOException {
        Players.signIn(Backend.start());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        // A pay-return URL with state=failed and no product is delivered through newIntent.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.game-portal.example/pay?state=failed")));
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        // The extras are checked as a whole string, so the fragment's class name may sit in any
        // extra.
        assertTrue(String.valueOf(started.getExtras()).contains(RechargeFragment.class.getName()));
    }
}
