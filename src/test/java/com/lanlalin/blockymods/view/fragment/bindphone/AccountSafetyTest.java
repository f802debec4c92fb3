/*
 * Runs the view models of the account safety screens directly on a Players.host activity. setUp
 * starts a new Backend and signs a player in for each test. Sent codes are read from the backend's
 * sentCodes map, keyed by the phone or email they went to. Success is judged by the host finishing
 * and by the account record and AccountCenter changing; refusals are judged by the latest tip.
 */
package com.lanlalin.blockymods.view.fragment.bindphone;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.view.fragment.bindemail.BindEmailViewModel;
import com.lanlalin.blockymods.view.fragment.email.EmailViewModel;
import com.lanlalin.blockymods.view.fragment.forgetpassword.ForgetPasswordViewModel;
import com.lanlalin.blockymods.view.fragment.forgetpasswordemail.ForgetPasswordByEmailViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Account safety screens (their view models against the backend stand-in): binding a phone with a
 * code sent to it, unbinding it, binding and unbinding an email, and the refusals they show.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {
    /**
     * A new Backend for each test, set in setUp, so accounts made in one test do not come from a
     * shared instance.
     */
    private Backend backend;
    private BaseRxAppCompatActivity host;
    private JsonObject account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        host = Players.host();
        account = Players.signIn(backend);
    }

    /**
     * Waits until a code for this phone or email has been recorded, then returns it.
     */
    private String sentCode(String to) {
        Map<String, String> codes = backend.store.area("sentCodes", HashMap::new);
        Answer.await(() -> codes.containsKey(to));
        return codes.get(to);
    }

    /**
     * "1" plus up to ten low digits of nanoTime, so each call gives a phone that changes with
     * time.
     */
    private static String phone() {
        return "1" + (System.nanoTime() % 10000000000L);
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToItAndUnboundWithAnother() {
        String phone = phone();
        BindPhoneViewModel bind = new BindPhoneViewModel(host);
        bind.phoneChangedCommand.execute(phone);
        bind.sendCodeCommand.execute();
        bind.verifyCodeChangedCommand.execute(sentCode(phone));
        bind.bindCommand.execute();
        // The bind screen finishes only once the bind succeeds.
        Answer.await(host::isFinishing);

        assertEquals(phone, account.get("telephone").getAsString());
        assertEquals(phone, AccountCenter.newInstance().telephone.get());

        // the phone screen's unbind: a code for the bound phone, then the unbind request
        Answer<Object> code = new Answer<>();
        // Asks for a new code to the bound phone with the "unbind.phone" purpose. code.await waits
        // for the answer before the code is read.
        new BindPhoneModel().requestVerifyCode(host, phone, "unbind.phone", code);
        code.await();
        PhoneBindForm form = new PhoneBindForm();
        form.setPhone(phone);
        form.setVerifyCode(sentCode(phone));
        Answer<Object> unbound = new Answer<>();
        // The same form call with the unbind purpose removes the telephone property from the
        // account.
        new BindPhoneModel().submitBindForm(host, form, "unbind.phone", unbound);
        unbound.await();

        assertFalse(account.has("telephone"));
    }

    @Test
    public void aWrongCodeOrAnotherPlayersPhoneIsRefused() {
        String phone = phone();
        BindPhoneViewModel bind = new BindPhoneViewModel(host);
        bind.bindCommand.execute(); // nothing entered: refused before the next request, so its tip can't come later
        Answer.await(() -> host.getString(R.string.bind_phone_code_error).equals(Answer.latestTip()));
        bind.sendCodeCommand.execute();
        // No phone was entered, so the send is refused at once with the phone hint as the tip; no
        // wait is needed.
        assertEquals(host.getString(R.string.bind_phone_phone_hint), Answer.latestTip());

        bind.phoneChangedCommand.execute(phone);
        bind.sendCodeCommand.execute();
        Answer.await(() -> host.getString(R.string.bind_phone_code_send_success).equals(Answer.latestTip()));
        String right = sentCode(phone);
        // Picks whichever of the two fixed codes differs from the real one, so the bind is sure to
        // fail.
        bind.verifyCodeChangedCommand.execute(right.equals("000000") ? "111111" : "000000");
        bind.bindCommand.execute();
        Answer.await(() -> host.getString(R.string.bind_phone_code_error).equals(Answer.latestTip()));

        // Another account now holds this phone, so even the right code is refused, and the host
        // stays open.
        backend.store.newAccount("other").addProperty("telephone", phone);
        bind.verifyCodeChangedCommand.execute(right);
        bind.bindCommand.execute();
        Answer.await(() -> host.getString(R.string.bind_phone_phone_has_been_bind).equals(Answer.latestTip()));
        assertFalse(account.has("telephone"));
        assertFalse(host.isFinishing());
    }

    @Test
    public void anEmailIsBoundWithItsCodeAndUnbound() {
        String email = "hero" + System.nanoTime() + "@mail.example";
        BindEmailViewModel bind = new BindEmailViewModel(host);
        bind.emailCommand.execute("not an address");
        bind.sendCodeCommand.execute();
        // The address pattern is checked before any request, so the tip is already there.
        assertEquals(host.getString(R.string.bind_email_pattern_error), Answer.latestTip());

        bind.emailCommand.execute(email);
        bind.sendCodeCommand.execute();
        bind.verifyCodeCommand.execute(sentCode(email));
        // Waits for the code button to turn disabled before binding.
        Answer.await(() -> !bind.isCodeButtonEnabled.get());
        bind.bindCommand.execute();
        Answer.await(host::isFinishing);
        assertEquals(email, account.get("email").getAsString());
        assertEquals(email, AccountCenter.newInstance().email.get());

        // A second activity, because host has already finished after the bind.
        BaseRxAppCompatActivity emailScreen = Robolectric.buildActivity(BaseRxAppCompatActivity.class).setup().get();
        new EmailViewModel(emailScreen).unbindCommand.execute();
        Answer.await(emailScreen::isFinishing);
        assertFalse(account.has("email"));
        // The unbind also clears the email that AccountCenter holds, to "".
        assertEquals("", AccountCenter.newInstance().email.get());
    }

    @Test
    public void aPhonePasswordResetWithoutCodeOrPasswordShowsItsTip() {
        ForgetPasswordViewModel reset = new ForgetPasswordViewModel(host);
        reset.phoneCommand.execute(phone());
        reset.submitCommand.execute();
        // Tips come in the order of the checks: an empty code is refused first, then, once a code
        // is set, the missing password gives the "less than 6" tip.
        assertEquals(host.getString(R.string.bind_phone_code_is_empty), Answer.latestTip());
        reset.verifyCodeCommand.execute("123456");
        reset.submitCommand.execute();
        assertEquals(host.getString(R.string.account_password_less_6), Answer.latestTip());
    }

    @Test
    public void aPasswordResetToAnEmailNoAccountHasIsRefused() {
        ForgetPasswordByEmailViewModel reset = new ForgetPasswordByEmailViewModel(host);
        reset.emailCommand.execute("nobody" + System.nanoTime() + "@mail.example");
        reset.sendCommand.execute();
        // The send button turns disabled at once and is enabled again only when the answer
        // arrives. The tip is checked after that.
        assertFalse(reset.isEnabled.get());
        Answer.await(() -> reset.isEnabled.get());

        assertEquals(host.getString(R.string.change_password_email_not_bind), Answer.latestTip());
    }
}
