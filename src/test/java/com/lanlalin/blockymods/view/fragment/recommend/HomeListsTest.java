/*
 * Drives the home tab's RecommendViewModel against the local Backend under Robolectric. Each
 * home-tab test starts the backend, signs a player in, builds MainActivity, and takes the view
 * model through home(), which waits for the nested recommend fragment to have a view. Lists fill
 * asynchronously, so each check first waits with AppStart.await, for up to 10000 ms, until the
 * expected list sizes appear. The tests set the server's answers by editing store areas directly,
 * such as lately-played ids or a copied game, and refreshCommand reloads the lists from them. The
 * last test calls GamePageListModel.onLoad directly and reads the result through an Answer.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.dialog.moregame.GamePageListModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zlc.season.rxdownload3.RxDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab: its lists come from the server (recommended games, the sorted lists, UGC, what the
 * user played lately) and a pull to refresh reloads them; a game's row follows its download.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Test
    public void theHomeTabListsTheServersGamesAndWhatTheUserPlayedLately() throws IOException {
        Backend backend = Backend.start();
        JsonObject account = Players.signIn(backend);
        // The lately-played area is keyed by userId; seeding one id for the signed-in account
        // makes the lately list expect exactly that game.
        Map<Long, List<String>> lately = backend.store.area("latelyPlayed", HashMap::new);
        lately.put(account.get("userId").getAsLong(), new ArrayList<>(Collections.singletonList("g1018")));

        RecommendViewModel home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        // All four lists load independently, so the wait covers every expected size (6, 1, 6, 6)
        // before any assertion reads them.
        AppStart.await(() -> home.recommendList.getData().size() == 6 && home.latelyFriendList.getData().size() == 1
                && home.populationList.getData().size() == 6 && home.ugcList.getData().size() == 6, 10000);
        assertEquals("g1018", ((Game) home.latelyFriendList.getData().get(0)).getGameId());
        // Together with the empty-history test, where it is false, this shows loadingVisible
        // following whether the lately list has games.
        assertTrue(home.loadingVisible.get());
        // most players first
        assertEquals("g1052", ((Game) home.populationList.getData().get(0)).getGameId());
        assertFalse(home.populationVisible.get());

        Map<String, JsonObject> games = backend.store.area("games", LinkedHashMap::new);
        // deepCopy leaves the stored g1001 entry untouched while the copy is renamed to g2000.
        JsonObject game = games.get("g1001").deepCopy();
        game.addProperty("gameId", "g2000");
        // 99 players puts the new game ahead of g1052, so it should become first in the population
        // list after the refresh.
        game.addProperty("onlineNumber", 99);
        games.put("g2000", game);
        home.refreshCommand.execute();
        // Each of the two lists grows from 6 to 7 once the refresh picks up the added game.
        AppStart.await(() -> home.recommendList.getData().size() == 7 && home.populationList.getData().size() == 7, 10000);
        assertEquals("g2000", ((Game) home.populationList.getData().get(0)).getGameId());
    }

    @Test
    public void aUserWhoPlayedNothingHasNoLatelySection() throws IOException {
        Backend backend = Backend.start();
        Players.signIn(backend);

        RecommendViewModel home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppStart.await(() -> home.recommendList.getData().size() == 6, 10000);
        assertTrue(home.latelyFriendList.getData().isEmpty());
        assertFalse(home.loadingVisible.get());
    }

    @Test
    public void aFailedLoadOfTheRecommendedGamesEndsItsLoadingIndicator() throws IOException {
        Players.signIn(Backend.start());
        // The backend is stopped after sign-in, so the home tab's requests fail.
        Backend.start().stop();

        RecommendViewModel home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The failure case passes when noRecommendData turns false, which is the only sign this
        // test waits for.
        AppStart.await(() -> !home.noRecommendData.get(), 10000);
        // Starts the backend again after the failure case.
        Backend.start();
    }

    @Test
    public void aHomeGameEndsItsDownloadStateWhenTheDownloadFails() throws IOException {
        Players.signIn(Backend.start());
        RecommendViewModel home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppStart.await(() -> home.recommendList.getData().size() == 6, 10000);
        Game game = (Game) home.recommendList.getData().get(0);
        // Builds the row's item view model the same way the list does for this game.
        GameItemViewModel item = (GameItemViewModel) home.recommendList.createItemViewModel(game);

        // the game's resource download as the detail screen starts and announces it; the stand-in has no such file
        String url = System.getProperty("blockymods.backend") + "/res/" + game.getGameId() + ".zip";
        RxDownload.INSTANCE.create(url, false);
        Messenger.getDefault().send(url, "token.download.res");
        // Boolean.FALSE.equals also holds off while isDownloading is still null, so only an
        // explicit false ends the wait.
        AppStart.await(() -> Boolean.FALSE.equals(item.isDownloading.get()), 10000);
    }

    @Test
    public void theMoreGamesPagedListLoadsTheGamesOfItsType() throws IOException {
        Players.signIn(Backend.start());
        // The "population" type should give the same most-players-first order as the home tab, so
        // g1052 comes first.
        GamePageListModel population = new GamePageListModel(Players.host(), R.string.category_no_data, "population");
        Answer<List<Game>> games = new Answer<>();
        population.onLoad(games);
        assertEquals("g1052", games.await().data.get(0).getGameId());
        assertEquals("token.refresh.recommend.list", population.getRefreshToken());
    }

    private static RecommendViewModel home(MainActivity main) {
        // A one-element array lets the await lambda store the fragment it finds, because a lambda
        // cannot assign a local variable.
        Fragment[] recommend = new Fragment[1];
        AppStart.await(() -> {
            Fragment game = main.getSupportFragmentManager().findFragmentByTag("GameFragment");
            // RecommendFragment lives in GameFragment's child manager; until GameFragment is added
            // there is nothing to search.
            recommend[0] = game == null ? null : game.getChildFragmentManager().findFragmentByTag("RecommendFragment");
            // Requiring a view means the fragment has been created far enough for its view model
            // to be read.
            return recommend[0] != null && recommend[0].getView() != null;
        }, 10000);
        return AppStart.viewModel(recommend[0]);
    }
}
