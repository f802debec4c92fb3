package com.lanlalin.blockymods.view.fragment.vippay;

import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.vip.VipViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.PayRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.lanlalin.blockymods.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying VIP from the VIP pay screen: each level's products with their prices, a product opens the
 * pay screen with the VIP's new end date; paying is unpaid until the stand-in's paid() is called,
 * after which the VIP page shows the level and the pay screen allows upgrades only, the days left
 * counting at the higher level's price.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Test
    public void aLevelsProductOpensItsPayScreenAndOnlyAPaidOneGivesTheVip() {
        BaseRxAppCompatActivity host = Players.host();
        JsonObject account = Players.signIn(backend);
        new VipViewModel(host, null, null, null).payCommand.execute();
        View screen = Friends.openStarted(host);
        Answer.await(() -> Friends.shows(screen, "VIP 1 month") && Friends.shows(screen, "MVP 3 month"));
        assertTrue(Friends.shows(screen, "35.97"));

        ((View) text(screen, "VIP 3 month").getParent()).performClick();
        View pay = Friends.openStarted(host);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 90L * 24 * 60 * 60 * 1000));
        assertTrue(Friends.shows(pay, end));
        assertEquals(0, account.get("vip").getAsInt());

        PayRoutes.paid(backend, account.get("userId").getAsLong(), "vip_1_3", 0);
        VipViewModel vip = new VipViewModel(host, null, null, null);
        Answer.await(() -> AccountCenter.newInstance().vip.get() == 1);
        vip.payCommand.execute();
        View upgrade = Friends.openStarted(host);
        assertTrue(Friends.shows(upgrade, host.getString(R.string.vip_title_has_vip_text, account.get("nickName").getAsString(), "VIP", account.get("expireDate").getAsString())));
        assertFalse(upgrade.findViewById(R.id.rbVipTab).isEnabled());
        upgrade.findViewById(R.id.rbVipUpTab).performClick();
        Answer.await(() -> text(upgrade, "VIP+ 1 month") != null && text(upgrade, "VIP+ 1 month").isShown());
        ((View) text(upgrade, "VIP+ 1 month").getParent()).performClick();
        // The VIP's remaining days count at the VIP+ price: days * 0.99 / 4.99 more.
        long now = System.currentTimeMillis(), day = 24L * 60 * 60 * 1000;
        long rest = (java.sql.Date.valueOf(account.get("expireDate").getAsString()).getTime() - now) / day;
        String upgraded = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + 30 * day + (int) (rest * 0.99 / 4.99) * day));
        assertTrue(upgraded, Friends.shows(Friends.openStarted(host), upgraded));
    }
}
