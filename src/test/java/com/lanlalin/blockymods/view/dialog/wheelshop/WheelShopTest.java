/*
 * Opens WheelActivity the way the app's navigator starts it, after giving the signed-in account 4
 * gold blocks, and drives the shop dialog that the wheel's start button opens. confirm selects a
 * reward row by its label and runs exchangeCommand, which shows an ExchangeConfirmDialog; exchange
 * then confirms it. The outcome is read from the account's golds and diamonds, the shop's
 * displayedBlock, the screen's textCount and the latest tip.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityWheelBinding;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.wheel.WheelActivity;
import com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.WheelRoutes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wheel's block shop: opened from the wheel screen, a reward is picked and exchanged for the
 * blocks won (the screen's block count follows); a reward dearer than the blocks left, or past its
 * exchange limit, is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelShopTest {
    private static Backend backend;
    private JsonObject account;
    /**
     * The wheel screen's binding; its textCount shows the player's block count.
     */
    private ActivityWheelBinding screen;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void open() {
        account = Players.signIn(backend);
        // These 4 blocks are the budget the exchanges spend in the tests.
        WheelRoutes.giveBlocks(backend, account.get("userId").getAsLong(), "gold", 4);
        BaseRxAppCompatActivity host = Players.host();
        ActivityNavigator.startWheelActivity(host);
        // Robolectric only records the intent the navigator sends. The test builds the activity
        // from that intent, and setup() runs its lifecycle up to resumed.
        Intent started = shadowOf(host).getNextStartedActivity();
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class, started).setup().get();
        screen = DataBindingUtil.findBinding(wheel.findViewById(R.id.wheel_view));
        // Waits until the count shows the 4 given blocks, so every test starts with the count
        // loaded.
        AppStart.await(() -> "4".contentEquals(screen.textCount.getText()), 10000);
        ShadowToast.reset();
    }

    /** The view under root showing the text, or null. */
    private static View showing(View root, String text) {
        // Depth-first search that returns the first match. Unlike a tap helper, it clicks nothing.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = showing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits for the reward label to render, then clicks its parent row to select it before
     * exchangeCommand asks for confirmation.
     */
    private static ExchangeConfirmDialog confirm(WheelShopDialog shop, String reward) {
        View root = shop.getWindow().getDecorView();
        AppStart.await(() -> showing(root, reward) != null, 10000);
        ((View) showing(root, reward).getParent()).performClick();
        shop.exchangeCommand.execute();
        // The confirm dialog is taken to be the latest dialog right after exchangeCommand, with no
        // wait.
        return (ExchangeConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private void exchange(WheelShopDialog shop, String reward) {
        confirm(shop, reward).confirmCommand.execute();
    }

    @Test
    public void theConfirmShowsTheRewardsExchangeLimit() {
        screen.btnStart.performClick();
        ExchangeConfirmDialog confirm = confirm((WheelShopDialog) ShadowDialog.getLatestDialog(), "500 Golds");
        // Runs the main looper's pending work, so the confirm dialog's text is set before it is
        // searched for the formatted limit of 5.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(showing(confirm.getWindow().getDecorView(), confirm.getContext().getString(R.string.wheel_exchange_time_tip, "5")));
    }

    @Test
    public void aRewardIsExchangedForBlocksThenADearerOneIsRefused() {
        screen.btnStart.performClick();
        WheelShopDialog shop = (WheelShopDialog) ShadowDialog.getLatestDialog();
        exchange(shop, "500 Golds");
        // 500 Golds takes 3 of the 4 blocks (4 → 1), and both the shop and the wheel screen's
        // count follow this.
        AppStart.await(() -> Integer.valueOf(1).equals(shop.displayedBlock.get()), 10000);
        assertEquals(shop.getContext().getString(R.string.wheel_exchange_successful), Answer.latestTip());
        assertEquals(500, account.get("golds").getAsLong());
        assertEquals("1", screen.textCount.getText().toString());

        // Clears the success tip, so the wait below stops only on the answer to the second
        // exchange.
        ShadowToast.reset();
        exchange(shop, "30 Diamonds");
        AppStart.await(() -> Answer.latestTip() != null, 10000);
        // With 1 block left, 30 Diamonds costs more than the player has, and no diamonds are paid.
        assertEquals(shop.getContext().getString(R.string.wheel_tip_block_no_enough), Answer.latestTip());
        assertEquals(0, account.get("diamonds").getAsLong());
    }

    @Test
    public void aRewardPastItsExchangeLimitIsRefused() {
        WheelRoutes.giveBlocks(backend, account.get("userId").getAsLong(), "gold", 20);
        screen.btnStart.performClick();
        WheelShopDialog shop = (WheelShopDialog) ShadowDialog.getLatestDialog();
        exchange(shop, "30 Diamonds");
        // 14 blocks are still left after the first exchange, which is more than the one exchange
        // cost, so the refusal that follows comes from the limit and not from the block count.
        AppStart.await(() -> Integer.valueOf(14).equals(shop.displayedBlock.get()), 10000);
        ShadowToast.reset();
        exchange(shop, "30 Diamonds"); // one a player
        AppStart.await(() -> Answer.latestTip() != null, 10000);
        assertEquals(shop.getContext().getString(R.string.wheel_tip_exchange_limit), Answer.latestTip());
        // Only the first exchange paid out its 30 diamonds.
        assertEquals(30, account.get("diamonds").getAsLong());
    }
}
