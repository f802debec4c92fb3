/*
 * Sends ReportDetailSubmitter requests to a Backend started once for the class and reads the
 * resulting tip. The success test creates an account through AccountApi, puts its id and token
 * into AccountCenter, and checks that the store's reports area grew by one. The refusal test sets
 * userId to 0 and expects the sign-in-first tip. submit() clears toasts and waits for any tip,
 * then returns it.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ReportRequest;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailSubmitterTest {
    private static Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Test
    public void aReportReachesTheServer() {
        Answer<AuthTokenResponse> account = new Answer<>();
        AccountApi.createAccount(context, account);
        // await blocks until the account exists; its id and access token then authenticate the
        // report.
        AccountCenter.newInstance().userId.set(account.await().data.getUserId());
        AccountCenter.newInstance().token.set(account.data.getAccessToken());
        List<Object> reports = backend.store.area("reports", ArrayList::new);
        // The count is taken before submitting, so the check below is for exactly one new report.
        int before = reports.size();

        assertEquals(context.getString(R.string.report_success), submit("cheats"));
        assertEquals(before + 1, reports.size());
    }

    @Test
    public void aRefusalReachesWebErrorHandlerWithTheTipOfItsCode() {
        // A userId of 0 makes the report come from no account.
        AccountCenter.newInstance().userId.set(0L);

        // the server refuses a report from no account with code 7: log in first
        assertEquals(context.getString(R.string.sign_in_after_login), submit("cheats"));
    }

    private String submit(String reason) {
        // Reports user 10001 with only a reason; the other two fields are left null.
        ReportRequest request = new ReportRequest(10001L, null, reason, null);
        ShadowToast.reset();
        new ReportDetailSubmitter().submitReport(context, request);
        // Waits for any tip, since either success or refusal ends with one, and returns whichever
        // came.
        Answer.await(() -> Answer.latestTip() != null);
        return Answer.latestTip();
    }
}
