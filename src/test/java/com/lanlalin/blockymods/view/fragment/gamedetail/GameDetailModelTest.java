/*
 * Drives GameDetailModel against a backend started afresh for each test, using the activity from
 * Players.host(). Each test signs a player in, reads a game through loadGame and then checks one
 * detail action: the introduction data of a team game, liking, buying a paid game with diamonds,
 * or a party room that cannot be made. Results arrive asynchronously, so the tests either take the
 * data of an awaited Answer or wait on a condition over observable fields and the latest tip.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameDetailModelTest {
    private Backend backend;
    private BaseRxAppCompatActivity host;
    private GameDetailModel model;

    /**
     * Runs before every test, so each test gets its own backend, host and model and no like, play
     * or purchase carries over.
     */
    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        host = Players.host();
        model = new GameDetailModel(host);
    }

    /**
     * Bridges the callback-style loadGame to a direct value by blocking on the Answer until its
     * data is set.
     */
    private Game load(String gameId) {
        Answer<Game> answer = new Answer<>();
        model.loadGame(gameId, answer);
        return answer.await().data;
    }

    @Test
    public void theDetailCarriesItsIntroductionAndAuthor() {
        Players.signIn(backend);

        Game game = load("g1018");

        assertEquals("Build Battle", game.getGameTitle());
        // g1018 carries two featured plays; a different count means the warm-up data was not read
        // in full.
        assertEquals(2, game.getWarmUpResponse().getFeaturedPlay().size());
        // this game is made by a team: the introduction's author opens the team's list
        assertEquals(2, game.getWarmUpResponse().getAuthorInfo().getIsTeam());
    }

    @Test
    public void aLikeNeedsAPlayFirstAndCountsOnce() {
        Players.signIn(backend);
        ObservableField<Game> field = new ObservableField<>(load("g1027"));
        int before = field.get().getPraiseNumber();

        // The first like comes before any play, so it is refused with the play-first tip and the
        // field's appreciate flag stays false.
        model.appreciateGame("g1027", field);
        Answer.await(() -> "Play the game before liking it".equals(Answer.latestTip()));
        assertFalse(field.get().getAppreciate());

        Players.play(host, "g1027");
        model.appreciateGame("g1027", field);
        Answer.await(() -> field.get().getAppreciate());
        // After one play the like goes through and the count rises by one, e.g. from before to
        // before + 1.
        assertEquals(before + 1, field.get().getPraiseNumber());

        // A third call is refused with the already-liked tip, and the count stays at before + 1.
        model.appreciateGame("g1027", field);
        Answer.await(() -> "You already liked this game".equals(Answer.latestTip()));
        // the like is kept: the next read of the game shows it
        Game again = load("g1027");
        assertTrue(again.getAppreciate());
        assertEquals(before + 1, again.getPraiseNumber());
    }

    @Test
    public void aPaidGameIsBoughtWithDiamondsOnlyWhenThePlayerHasEnough() {
        // Diamonds are later added to this JsonObject and the second purchase then succeeds, so
        // the test relies on the backend reading this same account object.
        JsonObject account = Players.signIn(backend);
        Game game = load("g1014");
        assertEquals(1, game.getIsPay());
        ObservableField<Boolean> ready = new ObservableField<>(false);
        ObservableField<Drawable> payIcon = new ObservableField<>();
        ObservableField<Boolean> isPay = new ObservableField<>();
        ObservableField<String> payText = new ObservableField<>();

        model.buyGame(host, "g1014", ready, payIcon, isPay, payText, game);
        // buyGame sets ready once it is done, whether the purchase went through or was refused.
        Answer.await(() -> ready.get());
        // no diamonds: the player is offered the recharge page
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertEquals(1, load("g1014").getIsPay());

        account.addProperty("diamonds", 50L);
        // ready is reset to false because it is still true from the first call; otherwise the next
        // wait would pass at once.
        ready.set(false);
        model.buyGame(host, "g1014", ready, payIcon, isPay, payText, game);
        Answer.await(() -> ready.get());
        assertFalse(isPay.get());
        // 50 diamonds before and 20 after means the game costs 30, and the signed-in account's
        // diamond count is updated as well.
        assertEquals(20L, (long) AccountCenter.newInstance().diamonds.get());
        assertEquals(0, load("g1014").getIsPay());
    }

    @Test
    public void aPartyRoomThatCannotBeMadeClosesTheLoadingDialog() throws IOException {
        Players.signIn(backend);
        Game game = load("g1001");
        LoadingDialog loading = new LoadingDialog(host);
        loading.show();
        // Stopping the backend makes the room request fail, and the test then checks that this
        // failure path dismisses the loading dialog shown here.
        backend.stop();

        model.createChatRoom("Room", game, "g1001");
        Answer.await(() -> !loading.isShowing());
        Backend.start();
    }
}
