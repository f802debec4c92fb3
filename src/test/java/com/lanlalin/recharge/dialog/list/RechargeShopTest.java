package com.lanlalin.recharge.dialog.list;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The in-game recharge shop: the dialog lists the game account's products from the game's
 * backend (its base URL as stored for the game).
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeShopTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Test
    public void theShopDialogListsTheGameAccountsProducts() {
        BaseRxAppCompatActivity host = Players.host();
        JsonObject account = Players.signIn(backend);
        SharedUtils.putString(host, "block.man.base.url", "https://api.game.example");
        GameAccountCenter.newInstance().userId.set(account.get("userId").getAsLong());
        GameAccountCenter.newInstance().token.set(account.get("accessToken").getAsString());
        RechargeShopDialog dialog = new RechargeShopDialog(host);
        dialog.show();
        Answer<List<ProductEntity>> answer = new Answer<>();
        dialog.listModel.onLoad(answer);
        assertEquals(3, answer.await().data.size());
        assertEquals("diamond_60", answer.data.get(0).getProductId());
    }
}
