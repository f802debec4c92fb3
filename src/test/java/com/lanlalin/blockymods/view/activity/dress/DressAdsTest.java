/*
 * Drives the dress-ad helper against a Backend started once for the class, sharing one signed-in
 * account and one observable ad-button flag. The helper first fetches the ad info, which must turn
 * the flag true. Each later reward fetch is credited to the account in steps of 50 golds. The
 * first reward also opens a dialog whose command dismisses it and broadcasts the show-ad action.
 * After the third reward the flag turns false.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.Intent;
import android.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.view.dialog.AdsDressRewardDialog;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dress ads: the shop's ad button shows while a reward is left today; a watched video pays the
 * reward and shows the reward dialog, whose button asks for the next video; the day's last reward
 * hides the button.
 */
@RunWith(RobolectricTestRunner.class)
public class DressAdsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Test
    public void aWatchedVideoPaysTheRewardUntilTheDaysLast() {
        BaseRxAppCompatActivity host = Players.host();
        JsonObject account = Players.signIn(backend);
        // The flag starts false, so the await below passes only once fetchAdInfo sets it from the
        // server's answer.
        ObservableField<Boolean> adButton = new ObservableField<>(false);
        DressAdsHelper helper = new DressAdsHelper();
        helper.fetchAdInfo(host, adButton);
        Answer.await(adButton::get);

        helper.fetchRewardAd(host, adButton);
        // The account object is polled as it is; its golds change as the server credits the
        // reward, reaching 50 after the first video.
        Answer.await(() -> account.get("golds").getAsLong() == 50);
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof AdsDressRewardDialog);
        AdsDressRewardDialog dialog = (AdsDressRewardDialog) ShadowDialog.getLatestDialog();
        // After one of the day's three rewards the button stays shown.
        assertTrue(adButton.get());
        dialog.showAdCommand.execute();
        // The command closes the dialog before the broadcast is checked.
        assertFalse(dialog.isShowing());
        List<Intent> sent = shadowOf(host.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, so actions the app sent earlier do not matter.
        assertEquals("com.lanlalin.game.dress.shop.show.ad", sent.get(sent.size() - 1).getAction());

        // Two more rewards take golds to 100 and then 150; after the third the helper sets the
        // flag false.
        helper.fetchRewardAd(host, adButton);
        Answer.await(() -> account.get("golds").getAsLong() == 100);
        helper.fetchRewardAd(host, adButton);
        Answer.await(() -> account.get("golds").getAsLong() == 150);
        Answer.await(() -> !adButton.get());
    }
}
