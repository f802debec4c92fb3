/*
 * Covers the game caches kept by four DbManagers, each reset before every test and again after the
 * writes so the reads go through a newly opened database. Page queries must return only the rows
 * of that page, sorted by their place in the page. The detail cache must keep a whole game with
 * its nested lists and objects by id. The lately played and recommended lists must stay apart from
 * each other.
 */
package com.lanlalin.greendao.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GamePayInfo;
import com.lanlalin.greendao.entity.GameWarmUpResponse;
import com.lanlalin.greendao.entity.RealPlayGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The game lists cache each page in the GAME table (page number and place in the page), the
 * detail page caches whole games by id, and the lately played list is kept in its own file.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDbManagersTest {

    @Before
    public void setUp() throws Exception {
        Managers.reset(GameDbManager.class, GameDetailDbManager.class, LatelyGameDbManager.class,
                GameRecommendDbManager.class);
    }

    /**
     * The page number goes in currentPage and the place within the page in currentSize.
     */
    private static Game game(String id, int page, int place) {
        Game game = new Game();
        game.setGameId(id);
        game.setGameTitle("Title " + id);
        game.setCurrentPage(page);
        game.setCurrentSize(place);
        return game;
    }

    private static List<String> ids(List<Game> games) {
        List<String> ids = new ArrayList<>();
        for (Game game : games) {
            ids.add(game.getGameId());
        }
        return ids;
    }

    @Test
    public void pageQueryReturnsThatPageInListOrder() throws Exception {
        GameDbManager.getInstance().insert(game("g3", 1, 2));
        GameDbManager.getInstance().insert(game("g1", 1, 0));
        GameDbManager.getInstance().insert(game("g9", 2, 0));
        // Inserted out of order, so the query below must sort page 1 by place: g1 at 0, g2 at 1,
        // g3 at 2.
        GameDbManager.getInstance().insert(game("g2", 1, 1));
        Managers.reset(GameDbManager.class);

        assertEquals(Arrays.asList("g1", "g2", "g3"), ids(GameDbManager.getInstance().queryPage(1)));
        assertEquals(Collections.singletonList("g9"), ids(GameDbManager.getInstance().queryPage(2)));
        // A page with no rows gives an empty list, not null.
        assertTrue(GameDbManager.getInstance().queryPage(3).isEmpty());
    }

    @Test
    public void detailCacheKeepsTheWholeGameById() throws Exception {
        Game game = game("g1008", 0, 0);
        game.setBannerPic(Arrays.asList("http://b/1.png", "http://b/2.png"));
        BannerEntity video = new BannerEntity();
        video.setUrl("http://v/1.mp4");
        video.setVersion(600);
        game.setGameBannerVideoInfos(Collections.singletonList(video));
        game.setGameTypes(Arrays.asList("pvp", "build"));
        game.setAppreciate(true);
        game.setIsPay(1);
        // A value above the int range, so the resource version must be kept as a long.
        game.setResVersion(12345678901L);
        GamePayInfo pay = new GamePayInfo();
        pay.setCurrency(2);
        pay.setQty(300);
        game.setGamePayInfo(pay);
        AuthorInfo author = new AuthorInfo();
        author.setUserId(77L);
        author.setIsTeam(2);
        game.setAuthorInfo(author);
        GameWarmUpResponse warmUp = new GameWarmUpResponse();
        warmUp.setFeaturedPlay(new ArrayList<>(Collections.singletonList(new BannerPic("featured", true))));
        // The same author is kept both on the game and inside its warm-up data; each copy must
        // read back.
        warmUp.setAuthorInfo(author);
        game.setWarmUpResponse(warmUp);
        RealPlayGame host = new RealPlayGame();
        host.setGameId("g1001");
        game.setRealPlayGameList(Collections.singletonList(host));
        GameDetailDbManager.getInstance().insert(game);
        Managers.reset(GameDetailDbManager.class);

        Game read = GameDetailDbManager.getInstance().findById("g1008");

        assertEquals("Title g1008", read.getGameTitle());
        assertEquals(Arrays.asList("http://b/1.png", "http://b/2.png"), read.getBannerPic());
        assertEquals("http://v/1.mp4", read.getGameBannerVideoInfos().get(0).getUrl());
        assertEquals(600, read.getGameBannerVideoInfos().get(0).getVersion());
        assertEquals(Arrays.asList("pvp", "build"), read.getGameTypes());
        assertTrue(read.getAppreciate());
        assertEquals(12345678901L, read.getResVersion());
        assertEquals(300, read.getGamePayInfo().getQty());
        assertEquals(2, read.getAuthorInfo().getIsTeam());
        assertEquals("featured", read.getWarmUpResponse().getFeaturedPlay().get(0).getGameDetail());
        assertEquals(77L, read.getWarmUpResponse().getAuthorInfo().getUserId());
        assertEquals("g1001", read.getRealPlayGameList().get(0).getGameId());
        // An id that was never cached reads back as null.
        assertNull(GameDetailDbManager.getInstance().findById("g404"));
    }

    @Test
    public void latelyAndRecommendedGamesAreKeptApart() throws Exception {
        LatelyGameDbManager.getInstance().insert(game("g1", 0, 0));
        // g5 at place 1 goes in before g4 at place 0; the assertion below expects g4 first.
        GameRecommendDbManager.getInstance().insert(game("g5", 0, 1));
        GameRecommendDbManager.getInstance().insert(game("g4", 0, 0));
        Managers.reset(LatelyGameDbManager.class, GameRecommendDbManager.class);

        // Only the lately played game, so neither manager's rows show up in the other's list.
        assertEquals(Collections.singletonList("g1"), ids(LatelyGameDbManager.getInstance().loadAll()));
        assertEquals(Arrays.asList("g4", "g5"), ids(GameRecommendDbManager.getInstance().loadAll()));
    }
}
