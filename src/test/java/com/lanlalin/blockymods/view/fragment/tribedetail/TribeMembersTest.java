/*
 * Runs life inside a tribe against a shared local Backend: joining through an agreed request or an
 * invitation, promotion, the detail page, the notice, leaving, free entry, and the refusals for
 * plain members. Each step signs in the player who acts, sets the TribeCenter fields that the view
 * models read locally, and blocks on an Answer or on a screen state before moving on. Because the
 * backend outlives each test, every test builds its own tribe and players. Results are checked
 * through server data, result codes and the last tip shown.
 */
package com.lanlalin.blockymods.view.fragment.tribedetail;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeClanMembersBean;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.entity.TribeNoticeGet;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeHasViewModel;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeMemberListModel;
import com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageItemViewModel;
import com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageListModel;
import com.lanlalin.blockymods.view.fragment.tribeno.Tribes;
import com.lanlalin.blockymods.view.fragment.tribenotice.TribeNoticeViewModel;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchItemViewModel;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteViewModel;
import com.lanlalin.blockymods.view.fragment.tribesetting.TribeSettingViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.entity.TribeMember;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * In a tribe: a join request agreed from the messages, the detail with labels, leaders and roles,
 * promoting, the notice, leaving; and the refusals for members who are not leaders.
 */
@RunWith(RobolectricTestRunner.class)
public class TribeMembersTest {
    /**
     * Started once for the class; tribes and players from earlier tests stay on it.
     */
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        host = Players.host();
        ShadowToast.reset();
    }

    /**
     * Loads the member list of the signed-in player's tribe and blocks on the answer; the chief
     * uses it to count members.
     */
    private List<TribeMember> members() {
        Answer<List<TribeMember>> answer = new Answer<>();
        new TribeMemberListModel(host, R.string.tribe_member_exist, true).onLoad(answer);
        return answer.await().data;
    }

    @Test
    public void anAgreedRequestMakesAMemberWhoIsPromotedReadsTheNoticeAndLeaves() {
        JsonObject chief = Tribes.player(backend, "Keeper");
        long clanId = Tribes.create(host, chief, "Lakeside");
        JsonObject newcomer = Tribes.player(backend, "Newcomer");
        Answer<Object> asked = new Answer<>();
        // The request is sent under the sign-in in effect at this point; the chief is signed in
        // below to answer it.
        TribeRequests.joinTribe(host, new RequestJoinTribe(clanId, "hello"), asked);
        asked.await();

        // the chief agrees from the message list
        Friends.signIn(chief);
        // The message list and its rows read clan and role from the local TribeCenter, so they are
        // set by hand to the chief's clan and role 20.
        TribeCenter.newInstance().tribeClanId.set(clanId);
        TribeCenter.newInstance().tribeRole.set(20);
        Answer<List<TribeMessage>> messages = new Answer<>();
        new TribeMessageListModel(host, R.string.tribe_not_message).onLoad(messages);
        TribeMessageItemViewModel row = new TribeMessageItemViewModel(host, messages.await().data.get(0));
        row.joinCommand.execute();
        // Agreeing is asynchronous, and `isDone` turns true once the request has been handled.
        Answer.await(row.isDone::get);
        assertEquals(host.getString(R.string.tribe_join_success), Answer.latestTip());
        // Two members: the chief and the newly accepted player.
        assertEquals(2, members().size());

        // promoted to elder: the detail lists the leaders with their roles, and the labels
        Answer<Object> promoted = new Answer<>();
        // Promotes the newcomer with argument 1; the detail below then expects role 10 for this
        // leader and 20 for the chief.
        TribeRequests.getTribePage(host, Friends.id(newcomer), 1, promoted);
        promoted.await();
        TribeDetailViewModel detail = new TribeDetailViewModel(host, clanId, "search");
        Answer.await(() -> detail.tribeDetail.get() != null);
        assertEquals(2, detail.labelsAdapter.getCount());
        // Seen by the chief, the button offers to dissolve the tribe rather than to join it.
        assertEquals(host.getString(R.string.tribe_dissolve), detail.joinButtonText.get());
        for (TribeClanMembersBean leader : detail.tribeDetail.get().getClanMembers()) {
            assertEquals(leader.getUserId() == Friends.id(chief) ? 20 : 10, leader.getRole());
        }

        // the notice the chief saves is what a member reads
        TribeNoticeViewModel notice = new TribeNoticeViewModel(host);
        // `saveCommand` only stores the text; `saveNotice` sends it, and the screen finishes once
        // the save succeeds.
        notice.saveCommand.execute("Meet at the lake at 8");
        notice.saveNotice();
        Answer.await(() -> host.isFinishing());
        Friends.signIn(newcomer);
        Answer<TribeNoticeGet> read = new Answer<>();
        TribeRequests.getTribeNotice(host, read);
        assertEquals("Meet at the lake at 8", read.await().data.getContent());

        // leaving from the detail page
        BaseRxAppCompatActivity page = Players.host();
        TribeCenter.newInstance().tribeClanId.set(clanId);
        // Local state for the newcomer as an elder in this clan, which the detail view model reads
        // before leaving.
        TribeCenter.newInstance().tribeRole.set(10);
        new TribeDetailViewModel(page, clanId, "other").confirmLeaveTribe();
        Answer.await(() -> page.isFinishing());
        assertEquals(host.getString(R.string.tribe_removed_myself_success), Answer.latestTip());
        Friends.signIn(chief);
        // Once the newcomer has left, the chief counts one member again.
        assertEquals(1, members().size());
    }

    @Test
    public void aPlainMemberMayNotPostTheNoticeRemoveOthersOrLeadAfterLeaving() {
        JsonObject chief = Tribes.player(backend, "Boss");
        long clanId = Tribes.create(host, chief, "Frostgate");
        JsonObject member = Tribes.player(backend, "Member");
        Tribes.join(host, chief, member, clanId);

        Friends.signIn(member);
        // the member's tribe page
        TribeHasViewModel page = new TribeHasViewModel(host);
        // The page loads asynchronously; waiting for the tribe name makes sure the count and
        // TribeCenter are filled.
        Answer.await(() -> "Frostgate".equals(page.tribeName.get()));
        // Shows 2 of 25: the chief plus the member.
        assertEquals(host.getString(R.string.tribe_member_list_count, 2, 25), page.tribeLanguage.get());
        assertEquals("Frostgate", TribeCenter.newInstance().tribeName.get());
        page.onDestroy();

        TribeNoticeViewModel notice = new TribeNoticeViewModel(host);
        notice.saveCommand.execute("I am the boss now");
        notice.saveNotice();
        // Saving as a plain member must fail with the not-elder tip; it is awaited because the
        // refusal comes from the server.
        Answer.await(() -> host.getString(R.string.tribe_not_elder).equals(Answer.latestTip()));

        Answer<Object> removed = new Answer<>();
        TribeRequests.getTribeSetting(host, Friends.id(chief), removed);
        // Removing the chief as a plain member must return 7004.
        assertEquals(7004, removed.await().code);

        Answer<Object> left = new Answer<>();
        // Leaves the tribe under the member's sign-in; the request right after it checks what
        // happens when the member joins again.
        TribeRequests.getTribeMemberDetail(host, clanId, left);
        left.await();
        // a second tribe the same day is refused
        Answer<Object> again = new Answer<>();
        TribeRequests.joinTribe(host, new RequestJoinTribe(clanId, "back"), again);
        // Asking to rejoin on the same day must return 7014.
        assertEquals(7014, again.await().code);
    }

    @Test
    public void aMessageOfBeingSetBackToMemberReadsSo() {
        // Role message code 6 with an empty name must map to the set-back-to-member text.
        assertEquals(host.getString(R.string.tribe_select_member), DisplayResourceUtils.getTribeRoleMessage(6, ""));
    }

    /**
     * Returns the signed-in player's clan id as a string; the join tests read "0" as no tribe.
     */
    private String clanIdOf() {
        Answer<String> answer = new Answer<>();
        TribeRequests.getTribeCode(host, answer);
        return answer.await().data;
    }

    @Test
    public void anInvitedFriendJoinsFromTheMessagesAndFreeEntryLetsAnyoneIn() {
        JsonObject chief = Tribes.player(backend, "Host");
        long clanId = Tribes.create(host, chief, "Opendoor");
        JsonObject guest = Tribes.player(backend, "Guest");

        Friends.signIn(chief);
        TribeInviteViewModel invite = new TribeInviteViewModel(host, false);
        // Selects the guest by id before inviting, so the invite goes to that player only.
        invite.selectedIds.add(String.valueOf(Friends.id(guest)));
        invite.inviteCommand.execute();
        // Fills the message dialog that the invite command opens; the guest later reads this text.
        Friends.confirmInput("come along");
        Answer.await(() -> host.getString(R.string.tribe_invite_success).equals(Answer.latestTip()));

        Friends.signIn(guest);
        // Role 0 in the local state marks the guest as not yet in a tribe when the invitation row
        // is handled.
        TribeCenter.newInstance().tribeRole.set(0);
        Answer<List<TribeMessage>> messages = new Answer<>();
        new TribeMessageListModel(host, R.string.tribe_not_message).onLoad(messages);
        TribeMessage invitation = messages.await().data.get(0);
        assertEquals("come along", invitation.getMsg());
        TribeMessageItemViewModel row = new TribeMessageItemViewModel(host, invitation);
        row.joinCommand.execute();
        Answer.await(row.isDone::get);
        // The guest's clan is now the chief's, so accepting the invitation joined without a
        // further request.
        assertEquals(String.valueOf(clanId), clanIdOf());

        // free entry: the settings switch lets the next one in without a request
        Friends.signIn(chief);
        TribeSettingViewModel settings = new TribeSettingViewModel(host);
        settings.toggleCommand.execute(true);
        // Turning the switch on is confirmed once the local `verification` field reads 1.
        Answer.await(() -> Integer.valueOf(1).equals(TribeCenter.newInstance().verification.get()));
        // A fresh player with no tribe; the join and the clan check that follow use the sign-in in
        // effect at this point.
        Tribes.player(backend, "Walker");
        TribeRecommendation opendoor = new TribeRecommendation();
        opendoor.setClanId(clanId);
        // Free verify 1 on the card makes the item take the free-entry path, so the join ends with
        // the joined tip and not a request.
        opendoor.setFreeVerify(1);
        new TribeSearchItemViewModel(host, opendoor).joinCommand.execute();
        Friends.confirmInput("");
        Answer.await(() -> host.getString(R.string.tribe_joined).equals(Answer.latestTip()));
        assertEquals(String.valueOf(clanId), clanIdOf());
    }
}
