package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainModelTest {

    @Test
    public void aNetworkFailureOnTheStartOffersARetryThatLoadsTheConfig() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] upToDate = {false};
        Messenger.getDefault().register(this, "token.is.need.update", () -> upToDate[0] = true);
        Backend.start().stop();

        new MainModel().loadAppConfig(activity);
        Answer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.retry), ((android.widget.Button) dialog.findViewById(R.id.btnSure)).getText().toString());

        Backend.start();
        dialog.findViewById(R.id.btnSure).performClick();
        // config, then the version check: this build is the latest
        Answer.await(() -> upToDate[0]);
        assertTrue(upToDate[0]);
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void aPayReturnWithoutAProductOpensTheRechargeScreen() throws IOException {
        Players.signIn(Backend.start());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.game-portal.example/pay?state=failed")));
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(String.valueOf(started.getExtras()).contains(RechargeFragment.class.getName()));
    }
}
