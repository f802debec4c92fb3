/*
 * Tests HelpDetailViewModel directly with two question and answer pairs, with no screen built
 * around it. The list model loads the pairs into an Answer, and each row's item view model flips
 * two observable flags in opposite directions on every toggle. The contact dialog from
 * dialogCommand is then used twice. Its mail command starts a chooser that wraps a mailto intent.
 * No browser is registered here, so its Discord command only gives the no-browser tip.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.blockymods.view.dialog.HelpContactDialog;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help detail: the answers expand and fold on a tap of their question; the contact dialog mails
 * support (a chooser of mail apps) and, with no browser, tells so instead of opening Discord.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDetailTest {

    @Test
    public void answersExpandAndFoldAndContactMailsSupport() {
        BaseRxAppCompatActivity host = Players.host();
        // Two entries are used so the check on index 1 shows the whole list was loaded in order.
        List<HelpDetailInfo> infos = Arrays.asList(new HelpDetailInfo("Q1", "A1"), new HelpDetailInfo("Q2", "A2"));
        HelpDetailViewModel viewModel = new HelpDetailViewModel(host, infos);
        Answer<List<HelpDetailInfo>> loaded = new Answer<>();
        // onLoad delivers the loaded list into the Answer; await blocks until it is answered and
        // returns the result whose data holds the list.
        viewModel.listModel.onLoad(loaded);
        assertEquals("A2", loaded.await().data.get(1).getDes());

        // The item view model is looked up by the HelpDetailInfo object it was built from.
        HelpDetailItemViewModel item = (HelpDetailItemViewModel) viewModel.listModel.getItemViewModel(infos.get(0));
        // Each toggle flips isExpanded and isAnswerShown in opposite directions. After one toggle
        // the answer is shown, and a second toggle returns both flags to their starting values.
        item.toggleCommand.execute();
        assertFalse(item.isExpanded.get());
        assertTrue(item.isAnswerShown.get());
        item.toggleCommand.execute();
        assertTrue(item.isExpanded.get());
        assertFalse(item.isAnswerShown.get());

        // dialogCommand shows a HelpContactDialog, which is then reached through ShadowDialog.
        viewModel.dialogCommand.execute();
        HelpContactDialog dialog = (HelpContactDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.showDiscord);
        dialog.emailCommand.execute();
        // The mail command starts a chooser, not the mail intent itself. The mail intent travels
        // inside the chooser's EXTRA_INTENT extra, with the support address as its data and the
        // subject string in EXTRA_SUBJECT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@help.example", mail.getDataString());
        assertEquals(host.getString(R.string.help_mail_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No activity handles web intents in this test, so the Discord command gives the
        // no_browser tip.
        dialog.discordCommand.execute();
        // The tip arrives after the command returns, so the test polls until some tip exists
        // before comparing it.
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(host.getString(R.string.no_browser), Answer.latestTip());
    }
}
