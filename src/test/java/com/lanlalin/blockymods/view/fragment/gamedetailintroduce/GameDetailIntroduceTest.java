/*
 * Checks the introduction of the team game g1018: the view model built from the loaded game shows
 * the update notes' title, and its first row is a banner whose add-friend command opens the list
 * of the team's authors. The game is read through GameDetailModel.loadGame and passed in, so the
 * introduction needs no separate game request.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import com.lanlalin.blockymods.view.dialog.authorlist.AuthorListDialog;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameDetailIntroduceTest {

    @Test
    public void theIntroductionShowsTheUpdateNotesAndATeamGamesAuthors() throws IOException {
        Players.signIn(Backend.start());
        BaseRxAppCompatActivity host = Players.host();
        Answer<Game> loaded = new Answer<>();
        new GameDetailModel(host).loadGame("g1018", loaded);

        GameDetailIntroduceViewModel intro = new GameDetailIntroduceViewModel(host, loaded.await().data);
        // The title is read only after tipVisible turns true, which the test takes as the sign
        // that the update notes have arrived.
        Answer.await(() -> intro.tipVisible.get());
        assertEquals("Build Battle: new maps", intro.title.get());

        Answer<List<BannerPic>> rows = new Answer<>();
        intro.introView.onLoad(rows);
        // the first row is the game's own banner with its author, here a team
        TopBannerViewModel top = (TopBannerViewModel) intro.introView.createItemViewModel(rows.await().data.get(0));
        top.addFriendCommand.execute();
        AuthorListDialog authors = (AuthorListDialog) ShadowDialog.getLatestDialog();
        // The dialog fills its author list asynchronously; the team has three authors and Mira
        // comes first.
        Answer.await(() -> authors.authors.size() == 3);
        assertEquals("Mira", authors.authors.get(0).getNickName());
    }
}
