/*
 * Checks the weekly rank list that the game detail's rank tab builds for g1052. Players are made
 * and signed in through Players.signIn, and their plays go through Players.play, so the ranking is
 * built from real play records. The first page is loaded through onLoad(0, 20) and its rows are
 * read from the PageData.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankPageListModelTest {

    @Test
    public void theWeekRankStartsWithThePlayersOwnRowThenTheMostPlays() throws IOException {
        Backend backend = Backend.start();
        BaseRxAppCompatActivity host = Players.host();
        // Two accounts are made in turn; other plays once and me, the account left signed in,
        // plays twice.
        JsonObject other = Players.signIn(backend);
        Players.play(host, "g1052");
        JsonObject me = Players.signIn(backend);
        Players.play(host, "g1052");
        Players.play(host, "g1052");
        // the page view model the rank tab shows for "week"
        RankPageListModel week = new GameDetailRankItemViewModel(host, "week", "g1052").listModel;

        Answer<PageData<CampaignRank>> answer = new Answer<>();
        week.onLoad(0, 20, answer);
        List<CampaignRank> rows = answer.await().data.getData();

        // The page opens with the signed-in player's own row, marked isFirst with 2 plays; me
        // appears again at index 1 as the top of the ranking, and other follows at index 2 with 1
        // play.
        assertTrue(rows.get(0).isFirst());
        assertEquals(me.get("userId").getAsLong(), rows.get(0).getUserId());
        assertEquals(2, rows.get(0).getIntegral());
        assertEquals(me.get("userId").getAsLong(), rows.get(1).getUserId());
        assertEquals(other.get("userId").getAsLong(), rows.get(2).getUserId());
        assertEquals(1, rows.get(2).getIntegral());
    }

    @Test
    public void aVisitorsWeekRankStillShowsItsFirstPage() throws IOException {
        Backend.start();
        // With no one signed in there is no own row, so no row on the page is marked isFirst.
        AccountCenter.logout();
        RankPageListModel week = new GameDetailRankItemViewModel(Players.host(), "week", "g1052").listModel;
        Answer<PageData<CampaignRank>> answer = new Answer<>();
        week.onLoad(0, 20, answer);
        assertTrue(answer.await().data.getData().stream().noneMatch(CampaignRank::isFirst));
    }
}
