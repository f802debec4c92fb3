/*
 * Opens the enter-game screen from the intent the navigator builds for a new-engine game, with a
 * fresh Backend for each test. With a signed-in player, the screen starts the game activity for a
 * result, and a result code of 10001 finishes the screen. With the user id set to 0, the screen
 * shows a failure dialog with text, and its back button finishes the screen.
 */
package com.lanlalin.blockymods.view.activity.join;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterGameActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
    }

    /** The enter-game screen as the game detail opens it for a new-engine game. */
    private EnterGameActivity open() {
        Game game = new Game();
        game.setGameId("g1052");
        game.setGameName("Parkour");
        game.setIsNewEngine(1);
        // A plain Activity is the caller; its shadow records the intent the navigator builds.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startEnterGame(detail, game);
        // Building from the recorded intent keeps the game extras the navigator added.
        return Robolectric.buildActivity(EnterGameActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aNewEngineGameIsEnteredAndTheScreenClosesWhenTheGameEnds() {
        Players.signIn(backend);
        EnterGameActivity screen = open();

        ShadowActivity.IntentForResult[] game = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next for-result start off the queue, so starts other than the game
        // activity are dropped until it appears.
        Answer.await(() -> (game[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && EchoesActivity.class.getName().equals(game[0].intent.getComponent().getClassName()));

        // Result code 10001 with an empty intent is what the test feeds back to the screen.
        shadowOf(screen).receiveResult(game[0].intent, 10001, new Intent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedMapCheckShowsTheFailureAndItsButtonLeaves() {
        // No sign-in here; user id 0 gets the map check refused.
        AccountCenter.newInstance().userId.set(0L);
        EnterGameActivity screen = open();

        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof GameFailedDialog);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) failed.findViewById(com.lanlalin.game.R.id.tvText)).getText().length() > 0);
        failed.findViewById(com.lanlalin.game.R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
