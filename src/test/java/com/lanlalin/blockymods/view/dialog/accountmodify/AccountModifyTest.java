/*
 * Tests AccountModifyViewModel directly, built on a host activity with a null second argument,
 * against a signed-in backend account. Each edit goes through the model's commands or methods. The
 * test waits until the backend account JSON and AccountCenter both show the new value. The second
 * test checks unsent edits by ordering: a profile request made after them returns only once they
 * have been handled.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The account edit screen (its view model, as AccountModifyDialog binds it): details, birthday and
 * the cropped picture are saved on the player's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountModifyTest {
    private Backend backend;
    private BaseRxAppCompatActivity screen;
    private JsonObject account;
    private AccountModifyViewModel modify;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        screen = Players.host();
        account = Players.signIn(backend);
        modify = new AccountModifyViewModel(screen, null);
    }

    @Test
    public void detailsBirthdayAndPictureAreSavedOnTheProfile() throws Exception {
        modify.detailChangeCommand.execute("I build castles");
        modify.detailModifyCommand.execute();
        Answer.await(() -> account.has("details"));
        assertEquals("I build castles", account.get("details").getAsString());
        Answer.await(() -> "I build castles".equals(AccountCenter.newInstance().detail.get()));
        // After a successful save, detailChanged returns to false.
        assertFalse(modify.detailChanged.get());

        // Year, month and day are passed as strings and joined with dashes into 2001-07-03.
        modify.onBirthdayPicked("2001", "07", "03");
        modify.birthdayModifyCommand.execute();
        Answer.await(() -> "2001-07-03".equals(AccountCenter.newInstance().birthday.get()));
        assertEquals("2001-07-03", account.get("birthday").getAsString());

        // Seven bytes that open with the JPEG start marker FF D8 and close with the end marker FF
        // D9. The stored file must hold exactly these bytes.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        File crop = new File(screen.getCacheDir(), "crop_1.jpg");
        try (OutputStream out = new FileOutputStream(crop)) {
            out.write(picture);
        }
        modify.uploadHead(crop.getAbsolutePath(), crop);
        Answer.await(() -> !account.get("picUrl").getAsString().isEmpty());
        String url = account.get("picUrl").getAsString();
        Map<String, byte[]> files = backend.store.area("files", HashMap::new);
        // Stored files are keyed by the last path segment of picUrl.
        assertArrayEquals(picture, files.get(url.substring(url.lastIndexOf('/') + 1)));
        Answer.await(() -> url.equals(AccountCenter.newInstance().picUrl.get()));
    }

    @Test
    public void anEmptyOrUnchangedDetailIsNotSent() {
        // Entering the text the account already holds leaves detailChanged false.
        AccountCenter.newInstance().detail.set("Same as before");
        modify.detailChangeCommand.execute("Same as before");
        assertFalse(modify.detailChanged.get());
        modify.detailModifyCommand.execute();
        // An empty detail must not be sent either.
        modify.detailChangeCommand.execute("");
        modify.detailModifyCommand.execute();

        // a request sent after them is answered after them
        Answer<com.lanlalin.greendao.entity.User> profile = new Answer<>();
        com.lanlalin.blockymods.web.AccountApi.getUserInfo(screen, profile);
        profile.await();
        // If either skipped edit had been sent, the account would already hold 'details' by the
        // time the profile answer arrives.
        assertFalse(account.has("details"));
    }
}
