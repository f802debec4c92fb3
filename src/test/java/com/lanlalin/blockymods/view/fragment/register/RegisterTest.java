/*
 * Checks account creation and password setting through RegisterViewModel, RegisterDetailViewModel
 * and AccountRegisterModel against the local Backend, using a host activity from Players.host().
 * setUp starts the backend, logs out, and registers on the "token.change.login.or.register"
 * message so every tab index sent lands in tabs; tearDown unregisters so a later test's listener
 * is the only one. A successful registration is recognised by tab 2 arriving, and a refusal by the
 * text of Answer.latestTip. The assertions read the backend store's JSON objects directly.
 */
package com.lanlalin.blockymods.view.fragment.register;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterDetailFragment;
import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterDetailViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.standin.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Registering on the account screen's register tab, then its details tab (the view models as the
 * account screen binds them), and setting a password before switching account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Backend backend;
    private BaseRxAppCompatActivity host;
    /**
     * Every Integer sent on the tab-switch message is appended here; the tests treat 2 as the move
     * to the details tab.
     */
    private final List<Integer> tabs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        host = Players.host();
        // Logs out so each test begins without an account.
        AccountCenter.logout();
        Messenger.getDefault().register(this, "token.change.login.or.register", Integer.class, tabs::add);
    }

    @After
    public void tearDown() {
        // Unregisters so this instance's list stops receiving after the test.
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void registeringAnAccountThenItsDetailsMakesAPlayer() {
        // nanoTime keeps the uid unique, because the store may already hold accounts made by other
        // tests.
        String uid = "hero" + System.nanoTime();
        RegisterViewModel register = new RegisterViewModel(host, 0);
        register.uidCommand.execute(uid);
        register.passwordCommand.execute("secret1");
        register.confirmPasswordCommand.execute("secret1");
        register.registerCommand.execute();
        Answer.await(() -> tabs.contains(2));

        JsonObject account = backend.store.find("account", uid);
        // After registering, AccountCenter holds the userId the server stored for this uid.
        assertEquals(account.get("userId").getAsLong(), (long) AccountCenter.newInstance().userId.get());

        RegisterDetailViewModel details = new RegisterDetailViewModel(host, new RegisterDetailFragment());
        details.nickNameCommand.execute("BlockHero");
        // The female radio button is expected to be stored as sex 2, as asserted below.
        details.sexCommand.execute(new RadioGroupBindingAdapters.CheckedDataWrapper(R.id.rbFemale));
        details.submitCommand.execute();
        Answer.await(host::isFinishing);

        // The account object was read before the details were submitted yet shows the new
        // nickname, so the store updates that same object in place.
        assertEquals("BlockHero", account.get("nickName").getAsString());
        assertEquals(2, account.get("sex").getAsInt());
        assertEquals("BlockHero", AccountCenter.newInstance().nickName.get());
        assertEquals(host.getString(R.string.account_register_success), Answer.latestTip());
    }

    @Test
    public void detailsWithAnAvatarRegisterTheUploadedPicture() throws Exception {
        JsonObject account = Players.signIn(backend);
        RegisterDetailFragment fragment = new RegisterDetailFragment();
        // the cropped avatar, as the crop's result leaves it
        fragment.picFile = File.createTempFile("avatar", ".png");
        // Any bytes will do here; the assertion below compares only the file name in picUrl.
        Files.write(fragment.picFile.toPath(), new byte[]{1, 2, 3});
        fragment.picPath = fragment.picFile.getPath();
        RegisterDetailViewModel details = new RegisterDetailViewModel(host, fragment);
        details.nickNameCommand.execute("AvatarHero");
        details.sexCommand.execute(new RadioGroupBindingAdapters.CheckedDataWrapper(R.id.rbMale));
        // each request runs as it is sent, so the registration goes out as it is built
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            details.submitCommand.execute();
            Answer.await(host::isFinishing);
        } finally {
            // Resetting in finally keeps the immediate IO scheduler from carrying over into later
            // tests, even when submit throws.
            RxJavaHooks.reset();
        }
        assertTrue(account.get("picUrl").getAsString().endsWith(fragment.picFile.getName()));
    }

    @Test
    public void anAccountIsCheckedBeforeItIsSentAndATakenOneIsRefused() {
        // Taken before the refusals so the last check can show that none of them created an
        // account.
        int accounts = backend.store.accounts.size();
        assertEquals(R.string.account_is_numeric, refusal("123456", "secret1", "secret1"));
        assertEquals(R.string.has_illegal_character, refusal("myGoogle", "secret1", "secret1"));
        assertEquals(R.string.account_password_less_6, refusal("hero" + System.nanoTime(), "abc", "abc"));
        assertEquals(R.string.account_password_not_compare, refusal("hero" + System.nanoTime(), "secret1", "secret2"));
        // Each refusal came from the local checks, so no account reached the server.
        assertEquals(accounts, backend.store.accounts.size());

        String uid = "hero" + System.nanoTime();
        register(uid, "secret1", "secret1");
        Answer.await(() -> tabs.contains(2));
        // The same uid with a different password must be refused as existing; tabs stays at the
        // one entry from the first registration.
        register(uid, "secret2", "secret2");
        Answer.await(() -> host.getString(R.string.account_exist).equals(Answer.latestTip()));
        assertEquals(1, tabs.size());
    }

    @Test
    public void aPasswordSetBeforeSwitchingAccountLetsThePlayerBack() {
        JsonObject account = Players.signIn(backend);
        Dialog dialog = new Dialog(host);
        dialog.show();
        SetPasswordForm form = new SetPasswordForm();
        form.setPassword("secret1");
        // The confirmation differs from the password, so the first submit must be refused.
        form.setConfirmPassword("secret");

        new AccountRegisterModel().submitPassword(host, dialog, form, true);
        assertEquals(host.getString(R.string.account_password_not_compare), Answer.latestTip());
        // The mismatch is refused before any request, so the stored account still has no password.
        assertFalse(account.has("password"));

        form.setConfirmPassword("secret1");
        new AccountRegisterModel().submitPassword(host, dialog, form, true);
        // A successful submit dismisses the dialog, which signals that the server call has
        // finished.
        Answer.await(() -> !dialog.isShowing());

        assertEquals("secret1", account.get("password").getAsString());
        assertTrue(AccountCenter.newInstance().hasPassword.get());
    }

    /**
     * Returns which of the four validation tips is the latest tip, or 0 if none is, for example
     * account_is_numeric for "123456". It reads the tip right after registerCommand without
     * waiting, so it relies on these checks setting the tip synchronously.
     */
    private int refusal(String uid, String password, String confirm) {
        register(uid, password, confirm);
        for (int id : new int[]{R.string.account_is_numeric, R.string.has_illegal_character,
                R.string.account_password_less_6, R.string.account_password_not_compare}) {
            if (host.getString(id).equals(Answer.latestTip())) return id;
        }
        return 0;
    }

    private RegisterViewModel register(String uid, String password, String confirm) {
        RegisterViewModel register = new RegisterViewModel(host, 0);
        register.uidCommand.execute(uid);
        register.passwordCommand.execute(password);
        register.confirmPasswordCommand.execute(confirm);
        register.registerCommand.execute();
        return register;
    }
}
