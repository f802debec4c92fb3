/*
 * Drives the path from a game's detail screen, opened as a signed-out visitor, to the login reward
 * offer and on to the account screen. A player is signed in against a fresh backend and then
 * marked logged out. The detail screen is opened through GameDetailModel and its fragment is
 * handed a result as if the player came back from a game. The test then waits for the reward
 * dialog and checks the intent its register command starts.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.activity.account.AccountActivity;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A visitor back from a game is offered the login reward; its register button opens the account
 * screen on the register form with the visitor's reward.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRewardTest {

    @Test
    public void aVisitorBackFromAGameIsOfferedTheRegisterReward() throws IOException {
        Players.signIn(Backend.start());
        // The backend already knows the signed-in account, and clearing the login flag afterwards
        // makes the app see a visitor.
        AccountCenter.newInstance().login.set(false);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new GameDetailModel(home).openGameDetail("Games", "g1001");
        // The detail screen is built from the intent GameDetailModel started on the plain home
        // activity, since Robolectric does not launch started activities by itself.
        TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Fragment detail = screen.getSupportFragmentManager().getFragments().get(0);

        // Delivers a successful result for request code 10001 to the detail fragment. The offer
        // appears later, so the next line polls with a limit of 10000.
        detail.onActivityResult(10001, Activity.RESULT_OK, new Intent());
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof LoginRewardDialog, 10000);
        LoginRewardDialog offer = (LoginRewardDialog) ShadowDialog.getLatestDialog();
        // The register command must close the offer and start AccountActivity from the detail
        // screen with the register type and a reward of 1. getIntExtra falls back to 0, so a
        // missing extra fails the last check.
        offer.registerCommand.execute();
        assertFalse(offer.isShowing());
        Intent account = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("goto.register", account.getStringExtra("more.login.type"));
        assertEquals(1, account.getIntExtra("visitor.register.reward", 0));
    }
}
