/*
 * Signs a player in on a Backend shared by the whole class, stores the game's base URL in
 * SharedUtils and the account's id and token in GameAccountCenter, then shows RechargeShopDialog
 * and waits for a product priced 4.99. Clicking it opens a RechargeDetailDialog, whose purchase
 * command is run, and the last broadcast intent is checked for the pay action and product id.
 */
package com.lanlalin.recharge.dialog.list;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.recharge.dialog.detail.RechargeDetailDialog;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static com.lanlalin.blockymods.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-game recharge shop: the dialog lists the game account's products from the game's
 * backend (its base URL as stored for the game); a product's detail asks the app to pay for it.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeShopTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Test
    public void theShopDialogListsTheGameAccountsProductsAndAPurchaseAsksTheAppToPay() {
        BaseRxAppCompatActivity host = Players.host();
        JsonObject account = Players.signIn(backend);
        SharedUtils.putString(host, "block.man.base.url", "https://api.game.example");
        GameAccountCenter.newInstance().userId.set(account.get("userId").getAsLong());
        GameAccountCenter.newInstance().token.set(account.get("accessToken").getAsString());
        RechargeShopDialog dialog = new RechargeShopDialog(host);
        dialog.show();
        View shop = dialog.getWindow().getDecorView();
        // Waits until a view showing 4.99 exists under the dialog's decor view, that is, until the
        // product list has loaded.
        Answer.await(() -> text(shop, "4.99") != null);

        text(shop, "4.99").performClick();
        // The click opens the detail as the newest dialog, which is why ShadowDialog's latest
        // dialog is cast to it.
        RechargeDetailDialog detail = (RechargeDetailDialog) ShadowDialog.getLatestDialog();
        detail.purchaseCommand.execute();
        // The pay request is taken to be the last broadcast the application sent; its ProductId
        // extra ties the 4.99 row to diamond_300.
        List<Intent> sent = shadowOf(host.getApplication()).getBroadcastIntents();
        Intent pay = sent.get(sent.size() - 1);
        assertEquals("com.lanlalin.blockymods.utils.IntentUtils", pay.getAction());
        assertEquals("diamond_300", pay.getStringExtra("ProductId"));
    }
}
