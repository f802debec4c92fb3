/*
 * Drives the launch flow in Robolectric. Each test calls AppStart.device, starts the backend and
 * seeds the AccountCenter user id, then builds StartActivity. It then presses start on whatever
 * StartGameActivity intent the launcher fired and waits for the screen that follows. The first
 * test seeds id 0 and expects the stored account's token to match the saved one and MainActivity
 * to show its GameFragment. The second seeds an id with login false and expects the login dialog,
 * with the id reset to 0. pressStart is the step the two tests share between screens.
 */
package com.lanlalin.blockymods.view.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.databinding.ActivityStartGameBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.activity.startgame.StartGameActivity;
import com.lanlalin.blockymods.view.dialog.login.LoginDialog;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher signs the device in (auto login on the backend stand-in), checks for
 * updates and opens the start-game screen, whose start button opens the main screen on its games
 * tab; an account the server no longer knows is asked to log in instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewDeviceIsSignedInAndReachesTheMainScreen() throws IOException {
        AppStart.device();
        Backend backend = Backend.start();
        // Seeding 0 sets up the new-device case the test name describes; the id read back below
        // must come from the launch flow instead.
        AccountCenter.newInstance().userId.set(0L);
        Robolectric.buildActivity(StartActivity.class).setup();

        // Robolectric only records started activities, so the start-game screen is built from the
        // intent the launcher actually fired before its button is pressed.
        pressStart(AppStart.awaitStarted(StartGameActivity.class));
        Intent main = AppStart.awaitStarted(MainActivity.class);

        // Read only after the main screen was started, so this is the id the launch flow stored,
        // not the 0 seeded above.
        long userId = AccountCenter.newInstance().userId.get();
        assertTrue(AccountCenter.newInstance().login.get());
        assertNotNull(backend.store.account(userId));
        // Ties the client to the backend record: a token the app kept or made up on its own would
        // not equal the stored accessToken.
        assertEquals(backend.store.account(userId).get("accessToken").getAsString(), AccountCenter.newInstance().token.get());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Fragments are added after setup returns, so this polls up to 10000 ms for the tag before
        // the visibility check.
        AppStart.await(() -> mainActivity.getSupportFragmentManager().findFragmentByTag("GameFragment") != null, 10000);
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentByTag("GameFragment").isVisible());
    }

    @Test
    public void anAccountTheServerRefusesIsAskedToLogIn() throws IOException {
        AppStart.device();
        Backend.start();
        // An id the freshly started backend holds no account for, combined with login false, so
        // the server refuses it.
        AccountCenter.newInstance().userId.set(424242L);
        AccountCenter.newInstance().login.set(false);
        Robolectric.buildActivity(StartActivity.class).setup();

        pressStart(AppStart.awaitStarted(StartGameActivity.class));
        Intent login = AppStart.awaitStarted(LoginDialog.class);

        // The refused id must be cleared back to 0 by the time the login dialog opens.
        assertEquals(0L, (long) AccountCenter.newInstance().userId.get());
        assertEquals("", login.getStringExtra("login.dialog.content.text"));
    }

    /**
     * Builds the start-game screen from the launcher's intent and clicks start through the binding
     * of the content view's first child, the root of the bound layout.
     */
    private static void pressStart(Intent startGame) {
        Activity activity = Robolectric.buildActivity(StartGameActivity.class, startGame).setup().get();
        ActivityStartGameBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.startButton.performClick();
    }
}
