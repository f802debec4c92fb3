/*
 * Robolectric tests of starting the game screen: StartMc.startGame runs from a plain host
 * activity, and the intent it starts is replayed into EchoesActivity. The tests then check the
 * controller that screen sets up, the broadcasts it sends and how it finishes. The SDK level is
 * faked during activity setup to test the pre-Android 13 behaviour, and one test clears the saved
 * start info to see the screen close.
 */
package com.lanlalin.blocky.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.EchoesGLSurfaceView;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.utils.GameSharedUtils;
import com.lanlalin.greendao.entity.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartMcTest {

    /**
     * Minimal entry result: only the game id varies, while user 42 and a loopback address fill the
     * other fields.
     */
    private static EnterRealmsResult result(String gameId) {
        Game game = new Game();
        game.setGameId(gameId);
        EnterRealmsResult result = new EnterRealmsResult();
        result.setGame(game);
        result.setUserId(42);
        result.setGameAddr("127.0.0.1:1");
        return result;
    }

    @Test
    public void theGameScreenRunsTheEnteredGameAndAnswersWhenTheGameEnds() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();

        StartMc.newInstance().startGame(app, result("g1001"), "china", "http://portal.example");

        // startGame must launch for a result; 10001 is also the result code the game screen
        // answers with below.
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        // setup runs onCreate through onResume with whatever startGame put in the intent.
        EchoesActivity game = Robolectric.buildActivity(EchoesActivity.class, started.intent).setup().get();
        Controller controller = RealmsController.getMe();
        assertEquals("g1001", controller.getEnterRealmsResult().getGame().getGameId());
        assertTrue(controller.isInit());
        // ten seconds in, the game reports its ping to the app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // get(0) requires the ping to be the first broadcast the application sent in this test.
        Intent ping = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.lanlalin.game.game.ping", ping.getAction());

        EchoesGLSurfaceView.getInstance().gameExit();

        assertTrue(game.isFinishing());
        assertEquals(10001, shadowOf(game).getResultCode());
        // The default passed is true, so false proves the extra was set to false and not left out.
        assertFalse(shadowOf(game).getResultIntent().getBooleanExtra("isNextGame", true));
    }

    @Test
    public void beforeAndroid13OnlyTheAppsOwnPartyBroadcastEndsTheGame() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        StartMc.newInstance().startGame(app, result("g1001"), "china", "http://portal.example");
        Intent started = shadowOf(app).getNextStartedActivityForResult().intent;
        EchoesActivity game;
        // S_V2 is API 32, the last level before Android 13; it holds only while the activity is
        // set up.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            game = Robolectric.buildActivity(EchoesActivity.class, started).setup().get();
        } finally {
            // Restored in finally, so a failing setup cannot leave the faked level for later
            // tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        // A second installed package yields a context whose broadcasts come from outside the app.
        shadowOf(app.getPackageManager()).installPackage(other);
        Context otherApp = app.createPackageContext("com.other.app", 0);

        otherApp.sendBroadcast(new Intent("com.lanlalin.game.party.exit.game"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        // the party screens send it from the app itself
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lanlalin.game.party.exit.game"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void withoutAGameToRunTheGameScreenCloses() {
        // Clears the saved start info so the screen has no game to run.
        GameSharedUtils.newInstance().setStartGameInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EchoesActivity.class)
                .putExtra("controllerType", ControllerType.BLOCK_MAN);

        // create alone suffices, since the screen is already finishing after onCreate.
        EchoesActivity game = Robolectric.buildActivity(EchoesActivity.class, intent).create().get();

        assertTrue(game.isFinishing());
    }
}
