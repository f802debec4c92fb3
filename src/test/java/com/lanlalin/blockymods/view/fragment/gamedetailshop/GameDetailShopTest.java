/*
 * Checks the goods of a game's shop as the shop view model lists them and as a single row's view
 * model buys them. Each test starts its own backend and host, signs a player in and reads the
 * goods through the list model's onLoad. Currency is given by adding golds to the account object,
 * and every result is checked by reading the goods again or by the latest tip.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailshop;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GameDetailShop;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.view.dialog.GameDetailShopDialog;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameDetailShopTest {
    private Backend backend;
    private BaseRxAppCompatActivity host;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        host = Players.host();
    }

    /**
     * Each call builds a new view model, so every read comes from the backend again and shows the
     * goods' current state.
     */
    private List<GameDetailShop> goods(String gameId) {
        Answer<List<GameDetailShop>> answer = new Answer<>();
        new GameDetailShopViewModel(host, gameId).listModel.onLoad(answer);
        return answer.await().data;
    }

    /**
     * A missing name fails the test at once with an AssertionError naming the item, rather than a
     * later NullPointerException.
     */
    private static GameDetailShop named(List<GameDetailShop> goods, String name) {
        for (GameDetailShop shop : goods) {
            if (name.equals(shop.getName())) return shop;
        }
        throw new AssertionError(name);
    }

    @Test
    public void boughtGoodsShowAsOwnedOnTheNextRead() {
        JsonObject account = Players.signIn(backend);
        GameDetailShop boots = named(goods("g1001"), "Speed boots");
        // Status 0 means not yet owned; after the purchase the same item reads as status 1 with
        // the "Owned" label.
        assertEquals(0, boots.getStatus());

        // The boots are bought with golds: 25 before and 5 after the purchase means they cost 20.
        account.addProperty("golds", 25L);
        Answer<Object> bought = new Answer<>();
        ShopRepository.fetchShopItemByKey(host, "g1001", boots.getId(), bought);
        bought.await();

        GameDetailShop owned = named(goods("g1001"), "Speed boots");
        assertEquals(1, owned.getStatus());
        assertEquals("Owned", owned.getBuyStatus());
        assertEquals(5L, account.get("golds").getAsLong());
        // buying it again from its row is refused
        new GameDetailShopItemViewModel(host, owned, "g1001").buy();
        Answer.await(() -> host.getString(R.string.game_detail_goods_already_buy).equals(Answer.latestTip()));
    }

    @Test
    public void aRowRefusesABuyWithoutTheCurrencyOrWithoutAnAccount() {
        Players.signIn(backend);
        GameDetailShop sword = named(goods("g1008"), "Golden sword");

        // No diamonds have been added, so the sword's buy is refused with the not-enough-diamond
        // tip.
        new GameDetailShopItemViewModel(host, sword, "g1008").buy();
        Answer.await(() -> host.getString(R.string.tribe_not_enough_diamond).equals(Answer.latestTip()));
        // its detail still opens, with the price to pay
        new GameDetailShopItemViewModel(host, sword, "g1008").detailCommand.execute();
        // The detail dialog shows the price as text, here "10", even though the player cannot pay
        // it.
        assertEquals("10", ((GameDetailShopDialog) ShadowDialog.getLatestDialog()).priceText.get());

        // Only the login flag is cleared, so the row sees a signed-out player and refuses with the
        // not-logged-in tip.
        AccountCenter.newInstance().login.set(false);
        new GameDetailShopItemViewModel(host, sword, "g1008").buy();
        Answer.await(() -> host.getString(R.string.not_login).equals(Answer.latestTip()));
        // None of the refused buys changed the item, which still reads as status 0.
        assertEquals(0, named(goods("g1008"), "Golden sword").getStatus());
    }
}
