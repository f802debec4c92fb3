package com.lanlalin.blockymods.view.fragment.vip;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.BuyVipResponse;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayFragment;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP: privileges by level on three pages kept in step with the tabs, the price per level, the
 * pay button (VIP pay screen, or login first), and buying VIP with diamonds (refused without).
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        host = Players.host();
    }

    @Test
    public void pagesTabsAndPricesFollowEachOtherAndPayOpensTheVipPayScreen() {
        Players.signIn(backend);
        VipViewModel vip = new VipViewModel(host, null, null, null);
        assertEquals(3, vip.privilegePages.size());
        assertEquals(host.getString(R.string.vip_page_title, 2, 4), vip.privilegePages.get(0).getTitle());

        vip.pageChangeCommand.execute(1);
        assertEquals(Integer.valueOf(R.id.rbVipUpTab), vip.checkedTabId.get());
        assertEquals("$4.99", vip.normalPrice.get());
        vip.tabCheckCommand.execute(new RadioGroupBindingAdapters.CheckedDataWrapper(R.id.rbMvpTab));
        assertEquals(Integer.valueOf(2), vip.selectedIndex.get());
        assertEquals("$11.99", vip.normalPrice.get());

        vip.payCommand.execute();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && String.valueOf(started.getExtras()).contains(VipPayFragment.class.getName()));
    }

    @Test
    public void buyingVipNeedsDiamondsAndRaisesTheLevel() {
        JsonObject account = Players.signIn(backend);
        Answer<BuyVipResponse> refused = new Answer<>();
        ShopRepository.buyVip(host, "vip_1", refused);
        assertEquals(5006, refused.await().code);
        assertEquals(0, account.get("vip").getAsInt());

        account.addProperty("diamonds", 250L);
        Answer<BuyVipResponse> bought = new Answer<>();
        ShopRepository.buyVip(host, "vip_2", bought);
        bought.await();
        assertEquals(0, bought.code);
        assertEquals(2, account.get("vip").getAsInt());
        assertEquals(50L, account.get("diamonds").getAsLong());
    }
}
