/*
 * Starts the account safety fragment the way the settings screen does, through
 * TemplateUtils.startTemplate, and each time builds the TemplateActivity that was started from the
 * intent Robolectric recorded. The test finds views by the text or hint of a string resource and
 * clicks the bind phone row. On the bind phone screen it types a phone, asks for a code, reads
 * that code back from the backend's sentCodes area, types it and binds. It passes once the screen
 * finishes and both the account record and AccountCenter hold the phone.
 */
package com.lanlalin.blockymods.view.fragment.accountsafe;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account safety screen as the settings screen opens it (TemplateUtils.startTemplate): its
 * bind phone row opens the bind phone screen, where a code is asked for and the phone bound.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeScreenTest {

    /**
     * Matching the hint as well as the text is what lets the empty EditTexts be found by their
     * hint strings. Returns the first match, depth-first, or null.
     */
    private static TextView find(View root, int string) {
        String text = root.getContext().getString(string);
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || ((TextView) root).getHint() != null && text.contentEquals(((TextView) root).getHint()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), string);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call uses up one recorded start, so it has to follow each startTemplate or click that
     * opens a screen, in the same order.
     */
    private static TemplateActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
    }

    @Test
    public void aPhoneIsBoundFromTheAccountSafetyScreen() throws Exception {
        Backend backend = Backend.start();
        JsonObject account = Players.signIn(backend);
        // Clears the phone that AccountCenter holds, so the final check shows that the bind stored
        // it.
        AccountCenter.newInstance().telephone.set("");
        Application app = RuntimeEnvironment.getApplication();
        TemplateUtils.startTemplate(app, AccountSafeFragment.class, app.getString(R.string.item_view_account_safe));
        TemplateActivity safety = open();

        View row = find(safety.getWindow().getDecorView(), R.string.item_view_bind_phone);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        TemplateActivity bindPhone = open();
        View root = bindPhone.getWindow().getDecorView();

        // "1" followed by the low digits of nanoTime, e.g. 123456789012345 % 10000000000 =
        // 6789012345 → "16789012345". The value changes between runs.
        String phone = "1" + (System.nanoTime() % 10000000000L);
        ((EditText) find(root, R.string.bind_phone_phone_hint)).setText(phone);
        find(root, R.string.account_get_code).performClick();
        // The backend records each sent code under the phone it went to. The await waits for this
        // phone's code to appear.
        Map<String, String> codes = backend.store.area("sentCodes", HashMap::new);
        Answer.await(() -> codes.containsKey(phone));
        ((EditText) find(root, R.string.account_hint_code)).setText(codes.get(phone));
        find(root, R.string.account_bind).performClick();
        // Finishing is the bind screen's sign that the bind succeeded.
        Answer.await(bindPhone::isFinishing);

        assertEquals(phone, account.get("telephone").getAsString());
        assertEquals(phone, AccountCenter.newInstance().telephone.get());
    }
}
