/*
 * Runs the account edit screen with native graphics so a real PNG can be written. The test signs
 * in and reads the screen's data binding by reflection. It taps the head image and answers the
 * gallery request with a 400 by 400 PNG. It then waits until the backend account and AccountCenter
 * share a non-empty picture URL that matches exactly one stored file.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.databinding.DialogAccountModifyBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account edit screen as the main screen opens it (ActivityLauncher.startAccountModifyDialog):
 * tapping the picture picks one from the gallery; its crop is uploaded and becomes the avatar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountModifyDialogTest {

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        Backend backend = Backend.start();
        JsonObject account = Players.signIn(backend);
        AccountModifyDialog screen = Robolectric.buildActivity(AccountModifyDialog.class).setup().get();
        // The binding field is declared on BaseActivity, so it is read there by reflection to
        // reach headImage.
        java.lang.reflect.Field field = com.lanlalin.common.base.app.BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        DialogAccountModifyBinding binding = (DialogAccountModifyBinding) field.get(screen);

        binding.headImage.performClick();
        // The tap started an activity for result, and its intent is kept so the reply below goes
        // to that request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        File file = new File(screen.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Replying OK with the file's URI is the gallery's answer, which leads the screen on to
        // crop and upload.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The backend sets picUrl first and the app copies it afterwards, hence two waits. Exactly
        // one stored file name must end the URL.
        Answer.await(() -> !account.get("picUrl").getAsString().isEmpty());
        String url = account.get("picUrl").getAsString();
        Answer.await(() -> url.equals(AccountCenter.newInstance().picUrl.get()));
        assertEquals(1, backend.store.<java.util.Map<String, byte[]>>area("files", java.util.HashMap::new).keySet().stream()
                .filter(url::endsWith).count());
    }
}
