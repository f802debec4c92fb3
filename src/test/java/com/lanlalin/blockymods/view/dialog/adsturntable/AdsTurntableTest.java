/*
 * Follows one spin of a game's ads turntable. Wheel routes for game g1001 are put on the backend,
 * and the game detail screen is opened and built from its started intent. Its right toolbar button
 * is tapped and the turntable dialog is taken from ShadowDialog. A spin with no rewarded video
 * must only show the loading tip. Once the main model has set up rewarded video and IronSource
 * reports one available, a spin leads to the prize dialog. The account's golds must then equal the
 * amount in the prize at rewardIndex.
 */
package com.lanlalin.blockymods.view.dialog.adsturntable;

import android.app.Activity;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ironsource.mediationsdk.IronSource;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.WheelRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A game's ads turntable: its entrance on the game detail screen opens the turntable; with no ad
 * the code's own tip shows, after an ad the wheel stops on the prize the server drew and pays it;
 * the wheel's cells and the prize dialog show the prizes' pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTurntableTest {

    @Test
    public void theTurntableSpinsAfterAnAdAndPaysItsPrize() throws IOException {
        Backend backend = Backend.start();
        JsonObject account = Players.signIn(backend);
        WheelRoutes.adsTurntable(backend, "g1001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SharedUtils.putBoolean(home, "first_enter_game", false);
        new GameDetailModel(home).openGameDetail("Games", "g1001");
        TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View entrance = screen.findViewById(R.id.ibTemplateRight);
        // The entrance and the ads tip appear asynchronously, so both are polled.
        AppStart.await(() -> entrance.getVisibility() == View.VISIBLE, 10000);
        AppStart.await(() -> screen.getString(R.string.ads_reward_tip).contentEquals(((TextView) screen.findViewById(R.id.tvTip)).getText()), 10000);

        entrance.performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AdsTurntableDialog, 10000);
        AdsTurntableDialog turntable = (AdsTurntableDialog) ShadowDialog.getLatestDialog();
        // Four infos are the prize list the backend serves for this game.
        assertEquals(4, turntable.infos.size());
        RecyclerView cells = turntable.findViewById(R.id.rvReward); // each prize shows its picture
        // A drawable on the first cell's image shows that its picture has loaded.
        AppStart.await(() -> cells.getChildCount() > 0 && ((ImageView) cells.getChildAt(0).findViewById(R.id.ivReward)).getDrawable() != null, 10000);
        // Resetting here makes the tip checked next come from this spin.
        ShadowToast.reset();
        turntable.rewardCommand.execute(); // no ad to show
        assertEquals(screen.getString(R.string.ads_is_loading), Answer.latestTip());

        // Rewarded video is set up with fresh observable fields before a video is marked
        // available, so the next spin can play it.
        new MainModel().setupRewardedVideo(screen, new ObservableField<>(false), new ObservableField<>(0), new ObservableField<>(false));
        IronSource.setRewardedVideoAvailable(true);
        turntable.rewardCommand.execute();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog, 20000);
        // rewardIndex counts from 1, so the prize drawn is at rewardIndex - 1.
        String prize = turntable.infos.get(turntable.rewardIndex - 1).getName();
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.ivRewardGoods);
        AppStart.await(() -> picture.getDrawable() != null, 10000);
        // The gold amount is the first space-separated word of the prize name, so '50 Gold' gives
        // 50.
        assertEquals(Long.parseLong(prize.split(" ")[0]), account.get("golds").getAsLong());
        // canScroll is true again once the prize has been paid.
        assertTrue(turntable.canScroll.get());
    }
}
