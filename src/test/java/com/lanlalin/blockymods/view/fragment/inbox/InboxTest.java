/*
 * Exercises the inbox against a local Backend started once for the class, with a fresh signed-in
 * account for each test. mailWithGolds sends a mail through MailRoutes carrying one gold
 * attachment and maps the returned JSON to MailInfo, and loadList fetches the list through
 * InboxListModel. The view models under test are InboxListModel, InboxItemViewModel and
 * InboxDetailScreenViewModel, and the tests check their results on the backend's JSON objects, on
 * observable fields and on started intents. The new-mail flag is caught from the Messenger token
 * "token.is.has.new.email" into newMail, which setUp registers before each test.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupParam;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.web.GroupRequests;
import android.content.Intent;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.inboxdetail.InboxDetailScreenViewModel;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.MailRoutes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Inbox: the mail list with its new-mail flag, reading a mail and taking its attachments (into
 * the account's golds), and taking them a second time (refusal 10: already received); a mail
 * without attachments is read on opening and deleted by its button; a group mail joins its group; a game mail opens its game to play.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;
    /**
     * The tests read golds back from this object after a claim, so they rely on the backend
     * updating the signed-in account's JSON in place.
     */
    private JsonObject account;
    /**
     * A one-element array, so the Messenger lambda can store into it. It stays null until the list
     * load publishes a value.
     */
    private final Boolean[] newMail = new Boolean[1];

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        host = Players.host();
        // Clears the toasts recorded by earlier tests, so a leftover tip cannot satisfy a later
        // check.
        ShadowToast.reset();
        account = Players.signIn(backend);
        // Each message on the token overwrites newMail[0], so the array always holds the most
        // recent flag.
        Messenger.getDefault().register(this, "token.is.has.new.email", Boolean.class, b -> newMail[0] = b);
    }

    /**
     * Builds one attachment entry of type 1, with the gold count as qty, and sends it to the
     * signed-in account. For example, mailWithGolds(50) yields a mail whose claim raises golds
     * from 0 to 50.
     */
    private MailInfo mailWithGolds(int golds) {
        JsonArray attachment = new JsonArray();
        JsonObject gold = new JsonObject();
        gold.addProperty("type", 1);
        gold.addProperty("qty", golds);
        gold.addProperty("name", "golds");
        gold.addProperty("icon", "");
        attachment.add(gold);
        JsonObject mail = MailRoutes.send(backend, account.get("userId").getAsLong(), "Welcome", "A gift", attachment);
        // Gson maps the JSON returned by send onto MailInfo by field name, giving the same shape
        // the app receives.
        return new Gson().fromJson(mail, MailInfo.class);
    }

    private List<MailInfo> loadList() {
        Answer<List<MailInfo>> list = new Answer<>();
        new InboxListModel(host, R.string.no_data).onLoad(list);
        // await blocks until the list model answers and returns the loaded mails.
        return list.await().data;
    }

    @Test
    public void listThenClaimAttachmentAddsGoldsAndClearsNewMail() {
        // The mail is sent before the first list load, so that load sees an unclaimed mail and
        // publishes TRUE on the new-mail token.
        MailInfo mail = mailWithGolds(50);
        List<MailInfo> mails = loadList();
        assertEquals(1, mails.size());
        assertEquals("Welcome", mails.get(0).getTitle());
        assertEquals(Boolean.TRUE, newMail[0]);

        InboxDetailScreenViewModel detail = new InboxDetailScreenViewModel(host, mail);
        // The claim finishes after execute returns. Waiting for the button text to become delete
        // orders the gold check after the claim is done.
        detail.receiveCommand.execute();
        Answer.await(() -> host.getString(R.string.delete).equals(detail.buttonText.get()));
        assertEquals(50, account.get("golds").getAsLong());

        // Reloading the list shows the claimed mail with status 2, the same status that opening a
        // mail without attachments sets.
        assertEquals(2, loadList().get(0).getStatus());
        // The reload after the claim publishes FALSE on the new-mail token.
        assertEquals(Boolean.FALSE, newMail[0]);
    }

    @Test
    public void inboxScreenFromMoreShowsTheMails() {
        // One mail with an attachment and one without, so the screen has to list both kinds.
        mailWithGolds(10);
        MailRoutes.send(backend, account.get("userId").getAsLong(), "News", "No gift", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking rb_5 brings up the page that holds the inbox entry, which the next lines wait
        // for and climb to its clickable row.
        main.findViewById(R.id.rb_5).performClick();
        Answer.await(() -> Friends.shows(main.getWindow().getDecorView(), main.getString(R.string.me_inbox)));
        View inboxRow = textView(main.getWindow().getDecorView(), main.getString(R.string.me_inbox));
        while (!inboxRow.hasOnClickListeners()) inboxRow = (View) inboxRow.getParent();
        inboxRow.performClick();
        // openStarted builds the screen the inbox row started, and the test waits there for both
        // mail titles.
        View screen = Friends.openStarted(main);
        // one row under another, each at its own height
        Answer.await(() -> Friends.shows(screen, "Welcome") && Friends.shows(screen, "News"));
    }

    @Test
    public void aMailWithAttachmentsShowsItsClaimButtonAlone() {
        // Tapping the list row starts the detail screen for that mail, built next by openStarted.
        new InboxItemViewModel(host, mailWithGolds(10)).onItemClickCommand.execute();
        View detail = Friends.openStarted(host);
        // textView finds views whether or not they are shown, so this waits only for the layout to
        // exist before checking visibility.
        Answer.await(() -> textView(detail, host.getString(R.string.delete)) != null);
        // delete and play belong to a game mail: they stay hidden with the reward layout
        assertFalse(textView(detail, host.getString(R.string.delete)).isShown());
        assertFalse(textView(detail, host.getString(R.string.inbox_play)).isShown());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null. Unlike HelpTest's tap it stops at the first match and clicks nothing.
     */
    private static View textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        // The instanceof check sits in the loop condition, so a leaf view ends the loop before any
        // cast is made.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void claimingTwiceIsRefusedAsAlreadyReceived() {
        MailInfo mail = mailWithGolds(20);
        new InboxDetailScreenViewModel(host, mail).receiveCommand.execute();
        // The first claim credits 20 golds, and the test waits for the backend to record them
        // before claiming again.
        Answer.await(() -> account.get("golds").getAsLong() == 20);

        // A new view model for the same mail sends the claim to the backend a second time. The
        // backend refuses it, so golds stay at 20, the already-received tip shows, and the button
        // still turns to delete and stays enabled.
        InboxDetailScreenViewModel again = new InboxDetailScreenViewModel(host, mail);
        again.receiveCommand.execute();
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(host.getString(R.string.delete), again.buttonText.get());
        assertEquals(host.getString(R.string.email_attachment_has_received), Answer.latestTip());
        assertEquals(20, account.get("golds").getAsLong());
        assertTrue(again.buttonEnabled.get());
    }

    @Test
    public void aMailWithoutAttachmentsIsReadOnOpeningAndItsButtonDeletesIt() {
        // An empty attachment array makes a mail with nothing to claim.
        JsonObject sent = MailRoutes.send(backend, account.get("userId").getAsLong(), "News", "No gift", new JsonArray());
        InboxDetailScreenViewModel detail = new InboxDetailScreenViewModel(host, new Gson().fromJson(sent, MailInfo.class));
        // Without attachments the button reads delete as soon as the view model is built.
        assertEquals(host.getString(R.string.delete), detail.buttonText.get());
        // Building the view model alone marks the mail read. The test polls the backend's JSON
        // until its status becomes 2.
        Answer.await(() -> sent.get("status").getAsInt() == 2);

        // Here receiveCommand deletes the mail. The host finishing shows the screen closed, and
        // the reload shows the list is empty.
        detail.receiveCommand.execute();
        Answer.await(host::isFinishing);
        assertTrue(loadList().isEmpty());
    }

    @Test
    public void aGroupMailJoinsTheGroupAndOpensItsChat() {
        // A second account, given 100 diamonds and signed in, creates the group. This keeps the
        // joining account out of it at first.
        JsonObject owner = Friends.account(backend, "Owner");
        owner.addProperty("diamonds", 100L);
        Friends.signIn(owner);
        GroupParam param = new GroupParam();
        // An empty member list means the new group starts with its owner only, so the count of 2
        // later comes from the join.
        param.setMemberIds(new java.util.ArrayList<>());
        Answer<GroupInfo> created = new Answer<>();
        GroupRequests.submitGroup(host, param, created);
        long groupId = created.await().data.getGroupId();
        // Signing back in as the test's account makes the join come from the mail's recipient.
        Friends.signIn(account);
        // the main screen (its chat tab) is under the inbox, as in the app
        Robolectric.buildActivity(MainActivity.class).setup();

        // Setting type 3 and the group id as extra on the JSON before conversion makes the
        // MailInfo a group mail pointing at the new group.
        JsonObject sent = MailRoutes.send(backend, account.get("userId").getAsLong(), "Join us", "Our group", new JsonArray());
        sent.addProperty("type", 3);
        sent.addProperty("extra", String.valueOf(groupId));
        new InboxDetailScreenViewModel(host, new Gson().fromJson(sent, MailInfo.class)).joinGroupCommand.execute();
        Intent[] chat = new Intent[1];
        // Each poll takes one started intent from the host's shadow, so unrelated starts are
        // passed over until one carries a data URI whose targetId query parameter is the group id.
        Answer.await(() -> (chat[0] = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null
                && chat[0].getData() != null && String.valueOf(groupId).equals(chat[0].getData().getQueryParameter("targetId")));
        Answer<GroupInfo> group = new Answer<>();
        GroupRequests.loadGroupInfo(host, groupId, group);
        // Two members, the owner and the account that joined through the mail.
        assertEquals(2, group.await().data.getGroupMembers().size());
    }

    @Test
    public void aTappedMailOpensOnceItsIntentIsParcelledAsOnADevice() {
        JsonObject sent = MailRoutes.send(backend, account.get("userId").getAsLong(), "Join us", "Our group", new JsonArray());
        // A group mail whose extra is 42, paired in the loop with a gold mail, so both kinds of
        // row are opened.
        sent.addProperty("type", 3);
        sent.addProperty("extra", "42");
        for (MailInfo mail : new MailInfo[] {new Gson().fromJson(sent, MailInfo.class), mailWithGolds(10)}) {
            new InboxItemViewModel(host, mail).onItemClickCommand.execute();
            // The started intent is written to a Parcel and read back, so its extras have to
            // survive parcelling as they would on a device. setDataPosition(0) rewinds the parcel,
            // or createFromParcel would start reading at the end.
            android.os.Parcel parcel = android.os.Parcel.obtain();
            org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            View detail = Robolectric.buildActivity(com.lanlalin.common.base.app.TemplateActivity.class,
                    Intent.CREATOR.createFromParcel(parcel)).setup().get().findViewById(android.R.id.content);
            // The detail screen built from the parcelled intent has to show the mail's content.
            Answer.await(() -> Friends.shows(detail, mail.getContent()));
        }
    }

    @Test
    public void aGameMailOpensItsGameToPlay() {
        // Both storage permissions are granted on the application before the game mail is played.
        org.robolectric.Shadows.shadowOf(host.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        JsonObject sent = MailRoutes.send(backend, account.get("userId").getAsLong(), "Play with me", "Sky Islands", new JsonArray());
        JsonObject extra = new JsonObject();
        // Type 2 with a JSON object as extra, holding gameType and inviterId, makes the MailInfo a
        // game invitation.
        extra.addProperty("gameType", "g1001");
        extra.addProperty("inviterId", 5);
        sent.addProperty("type", 2);
        sent.add("extra", extra);
        InboxDetailScreenViewModel detail = new InboxDetailScreenViewModel(host, new Gson().fromJson(sent, MailInfo.class));
        // The play command runs again on every poll until the latest dialog is an
        // EnterMiniGameDialog, so an attempt made before the mail is ready does not fail the test.
        Answer.await(() -> {
            detail.playCommand.execute();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog;
        });
    }
}
