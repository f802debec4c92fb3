/*
 * Checks the report flow: choosing a reason on ReportViewModel starts the template activity with
 * ReportDetailFragment and the reported user's id, then finishes the reason screen. A
 * ReportDetailViewModel submitted with no screenshot must answer with the upload-needed tip.
 */
package com.lanlalin.blockymods.view.fragment.report;

import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.reportdetail.ReportDetailFragment;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report a user: a reason opens the report detail for that user in place of the reason screen;
 * a report without a screenshot is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void aReasonOpensTheDetailForTheUserAndNoScreenshotIsRefused() {
        BaseRxAppCompatActivity reasons = Players.host();
        // Reason 2 is chosen for user 10042, the id the started intent must carry.
        new ReportViewModel(reasons, 10042L).reportReason2Command.execute();

        Intent detail = shadowOf(reasons).getNextStartedActivity();
        assertEquals(ReportDetailFragment.class.getName(), detail.getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        assertEquals(10042L, detail.getBundleExtra(TemplateActivity.EXTRA_ARGUMENTS).getLong("report.user.id"));
        assertTrue(reasons.isFinishing());

        // Earlier toasts are cleared so that only this submit's tip can match.
        ShadowToast.reset();
        // A fresh fragment has no screenshot attached, which is the case being refused.
        new com.lanlalin.blockymods.view.fragment.reportdetail.ReportDetailViewModel(reasons, new ReportDetailFragment()).submitCommand.execute();
        assertEquals(reasons.getString(R.string.report_image_need_upload), Answer.latestTip());
    }
}
