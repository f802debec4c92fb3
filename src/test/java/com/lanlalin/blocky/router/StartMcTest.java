package com.lanlalin.blocky.router;

import android.app.Activity;
import android.content.Intent;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartMcTest {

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

        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        EchoesActivity game = Robolectric.buildActivity(EchoesActivity.class, started.intent).setup().get();
        Controller controller = RealmsController.getMe();
        assertEquals("g1001", controller.getEnterRealmsResult().getGame().getGameId());
        assertTrue(controller.isInit());
        // ten seconds in, the game reports its ping to the app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent ping = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.lanlalin.game.game.ping", ping.getAction());

        EchoesGLSurfaceView.getInstance().gameExit();

        assertTrue(game.isFinishing());
        assertEquals(10001, shadowOf(game).getResultCode());
        assertFalse(shadowOf(game).getResultIntent().getBooleanExtra("isNextGame", true));
    }

    @Test
    public void withoutAGameToRunTheGameScreenCloses() {
        GameSharedUtils.newInstance().setStartGameInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EchoesActivity.class)
                .putExtra("controllerType", ControllerType.BLOCK_MAN);

        EchoesActivity game = Robolectric.buildActivity(EchoesActivity.class, intent).create().get();

        assertTrue(game.isFinishing());
    }
}
