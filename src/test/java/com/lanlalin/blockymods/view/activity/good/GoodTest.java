/*
 * Opens the decoration detail screen with the first decoration of a shop page fetched from a
 * Backend started once for the class. open fetches that page for a category and currency, passes
 * its first entry in the intent extra, and builds the activity. bound picks views by their
 * position under the layout root, and buy waits for the buy button to enable before clicking it.
 * The first test tops the account up to 1000 golds and buys a gold-priced top. The second keeps
 * the account as signed in and buys a diamond-priced one, which leads to the recharge offer.
 */
package com.lanlalin.blockymods.view.activity.good;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The good (decoration detail) screen, opened with a decoration of the shop as it reads it: the
 * preview, the detail, the recommended decorations; buying it, and short diamonds offering the
 * recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    /** The screen for the shop's first decoration of the category and currency. */
    private static GoodActivity open(int category, int currency) {
        BaseRxAppCompatActivity host = Players.host();
        Answer<List<ShopDecorationInfo>> page = new Answer<>();
        // await() below blocks until the page arrives. get(0) then throws
        // IndexOutOfBoundsException if the page is empty.
        ShopRepository.fetchShopDecorations(host, "", category, currency, page);
        Intent intent = new Intent(host, GoodActivity.class).putExtra("shop.decoration.info", page.await().data.get(0));
        return Robolectric.buildActivity(GoodActivity.class, intent).setup().get();
    }

    /** The layout's view bound as binding_N (the layout holds them in that order; binding_10, the price, holds 11 and 12). */
    private static View bound(GoodActivity screen, int n) {
        ViewGroup root = screen.findViewById(android.R.id.content);
        // Up to binding 12 the view is child n − 1. From 13 on it is child n − 3, since bindings
        // 11 and 12 sit inside binding 10 and are not direct children. For example, binding 9 is
        // child 8 and binding 13 is child 10.
        return ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(n > 12 ? n - 3 : n - 1);
    }

    private static void buy(GoodActivity screen) {
        // Binding 9 is the buy button.
        View buy = bound(screen, 9);
        // Clicks only after the screen has enabled the button.
        Answer.await(buy::isEnabled);
        buy.performClick();
    }

    @Test
    public void theDetailShowsWithRecommendationsAndIsBoughtWithGolds() {
        JsonObject account = Players.signIn(backend);
        // The top costs 300, so buying it leaves 1000 − 300 = 700.
        account.addProperty("golds", 1000L);
        // Category 1 with currency 2 gives the gold-priced "clothes_tops 1".
        GoodActivity good = open(1, 2);
        View screen = good.findViewById(android.R.id.content);
        assertNotNull(Friends.find(screen, EchoesGLSurfaceView.class));
        assertTrue(Friends.shows(screen, "clothes_tops 1"));
        assertTrue(Friends.shows(screen, screen.getContext().getString(R.string.good_details_day_forever)));
        RecyclerView recommended = Friends.find(screen, RecyclerView.class);
        // Waits for the adapter to be set and to hold seven recommendations.
        Answer.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 7);

        buy(good);
        Answer.await(() -> ShadowDialog.getLatestDialog() != null && Friends.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                good.getString(R.string.good_buy_success)));
        assertEquals(700, account.get("golds").getAsLong());
        // Binding 13 is child 10 by the index rule above.
        assertEquals(View.VISIBLE, bound(good, 13).getVisibility()); // "purchased"
    }

    @Test
    public void shortDiamondsOfferTheRecharge() {
        Players.signIn(backend);
        // Currency 1 gives a diamond price. The signed-in account has too few diamonds, so the
        // two-button dialog appears instead of a purchase.
        GoodActivity good = open(1, 1);
        buy(good);
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        // The sure button starts the template activity with RechargeFragment as its fragment
        // extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        Intent recharge = shadowOf(good).getNextStartedActivity();
        assertEquals(RechargeFragment.class.getName(), recharge.getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
    }
}
