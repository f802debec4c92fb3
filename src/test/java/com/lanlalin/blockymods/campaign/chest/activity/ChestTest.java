package com.lanlalin.blockymods.campaign.chest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralDialog;
import com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestInfoDialog;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.login.LoginDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.standin.backend.Backend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chest campaign: the main screen's campaign banner opens it while the config turns the chest on
 * (before christmas); the chest screen's boxes, a free diamond box opened (its diamonds and chest integral),
 * then the integral reward it reaches, and the gold box's info; a paid box without the diamonds for it is refused; a visitor
 * is sent to log in instead of opening a box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChestTest {
    private static Backend backend;
    private ActivityController<ChestActivity> chest;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    /** The button under view whose text is text, or null. */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The chest screen, once its boxes are loaded; the first free button is the diamond box's. */
    private Activity openChest(Intent opened) {
        chest = Robolectric.buildActivity(ChestActivity.class, opened).setup();
        Activity screen = chest.get();
        View content = screen.findViewById(android.R.id.content);
        String free = screen.getString(R.string.friend_info_dress_item_price_free);
        Answer.await(() -> button(content, free) != null);
        return screen;
    }

    /** Closes the screen as leaving it does, so its countdown thread stops before the next test. */
    @After
    public void close() {
        if (chest != null) chest.pause().stop().destroy();
    }

    private static Button free(Activity screen) {
        return button(screen.findViewById(android.R.id.content), screen.getString(R.string.friend_info_dress_item_price_free));
    }

    @Test
    public void aFreeDiamondBoxGivesDiamondsAndIntegralThatOpensAnIntegralReward() {
        JsonObject account = Players.signIn(backend);
        Activity screen = openChest(AppStart.fromCampaignBanner(backend, "{\"isShowChest\":true,\"isShowActivity\":true}", ChestActivity.class));
        View chest = screen.findViewById(android.R.id.content);
        // the ticker keeps one line: the boxes' buttons lie within the window
        Answer.await(() -> AppStart.inWindow(free(screen)));
        free(screen).performClick();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog);
        assertEquals(30, account.get("diamonds").getAsLong());
        Answer.await(() -> { // the shown countdown is the diamond box's own, not the free gold box's
            TextView zero = AppStart.text(chest, screen.getString(R.string.chest_time_free, "00:00:00"));
            return zero != null && !zero.isShown();
        });
        Answer.await(() -> button(chest, "20") != null && Friends.shows(chest, "5/10"));

        RecyclerView levels = Friends.find(chest, RecyclerView.class);
        levels.getChildAt(0).performClick();
        IntegralDialog dialog = (IntegralDialog) ShadowDialog.getLatestDialog();
        Answer.await(() -> dialog.canOpen.get());
        Friends.find(dialogView(), Button.class).performClick();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog && !dialog.isShowing());
        assertEquals(100, account.get("golds").getAsLong());

        Friends.find(chest, Button.class).performClick(); // the gold box's info
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof ChestInfoDialog
                && Friends.find(dialogView(), RecyclerView.class).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPaidBoxWithoutTheDiamondsIsRefused() {
        JsonObject account = Players.signIn(backend);
        Activity screen = openChest(null);
        View chest = screen.findViewById(android.R.id.content);
        free(screen).performClick();
        Answer.await(() -> button(chest, "20") != null);
        account.addProperty("diamonds", 10);

        ShadowToast.reset();
        button(chest, "20").performClick();
        Friends.find(dialogView(), Button.class).performClick();
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(screen.getString(R.string.tribe_not_enough_diamond), Answer.latestTip());
        assertEquals(10, account.get("diamonds").getAsLong());
    }

    @Test
    public void aVisitorIsSentToLogInInsteadOfOpeningABox() {
        JsonObject visitor = backend.store.newAccount("device-visitor");
        AccountCenter.newInstance().login.set(false);
        VisitorCenter.newInstance().userId.set(visitor.get("userId").getAsLong());
        VisitorCenter.newInstance().token.set(visitor.get("accessToken").getAsString());
        Activity screen = openChest(null);
        free(screen).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), started.getComponent().getClassName());
        assertEquals(0, visitor.get("golds").getAsLong());
    }
}
