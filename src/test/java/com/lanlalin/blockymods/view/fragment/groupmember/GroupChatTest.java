/*
 * Runs the whole life of a group in one test against a backend started once for the class. Alice
 * befriends Bob and Carol, their details are cached in the friend database and Alice connects to
 * chat; then a group is bought with diamonds, opened, renamed, listed, inspected, extended, shrunk
 * and finally quit. Each step runs in a fresh activity from Players.host() and waits for that
 * activity to finish. The signed-in account is switched with Friends.signIn so each member's view
 * of the groups can be checked, and groups() always lists for whoever is signed in at that moment.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendListViewModel;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.groupchat.GroupChatListModel;
import com.lanlalin.blockymods.view.fragment.groupedit.GroupEditViewModel;
import com.lanlalin.blockymods.view.fragment.groupinfo.GroupInfoViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Groups: create a group of friends for its price, open its chat, rename it, see its info, invite,
 * remove, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    /**
     * Lists the first page of up to 20 groups for the account signed in at the time of the call.
     */
    private static List<GroupInfo> groups(BaseRxAppCompatActivity host) {
        Answer<PageData<GroupInfo>> answer = new Answer<>();
        new GroupChatListModel(host, R.string.no_data, new ObservableField<>(false)).onLoad(0, 20, answer);
        return answer.await().data.getData();
    }

    /**
     * Saves a new name through the group edit view model in its own activity and returns that
     * activity, so callers can wait for it to finish on success.
     */
    private static BaseRxAppCompatActivity rename(long groupId, String name) {
        BaseRxAppCompatActivity editor = Players.host();
        GroupInfoParam param = new GroupInfoParam();
        param.setGroupId(groupId);
        GroupEditViewModel edit = new GroupEditViewModel(editor, param, 0, null);
        edit.nameChangeCommand.execute(name);
        edit.saveNameCommand.execute();
        return editor;
    }

    @Test
    public void aGroupOfFriendsIsBoughtOpenedRenamedAndQuit() throws Exception {
        // The friend database singleton is cleared first so the rows inserted below land in this
        // test's application.
        Friends.freshCache();
        BaseRxAppCompatActivity host = Players.host();
        JsonObject alice = Friends.account(backend, "Alice");
        JsonObject bob = Friends.account(backend, "Bob");
        JsonObject carol = Friends.account(backend, "Carol");
        Friends.befriend(host, alice, bob);
        Friends.befriend(host, alice, carol);
        for (JsonObject friend : new JsonObject[]{bob, carol}) {
            Answer<Friend> detail = new Answer<>();
            FriendWebApi.getFriendInfo(host, Friends.id(friend), detail);
            // Friend details are fetched from the backend and cached locally for Bob and Carol
            // before the member picker is opened.
            FriendDbManager.getInstance().insert(detail.await().data);
        }
        // Friends.connect connects Alice to chat, after which the group started below has a chat
        // to open.
        GroupManager.getInstance(host).setContext(host);
        Friends.connect(host, alice);

        BaseRxAppCompatActivity picker = Players.host();
        GroupMemberViewModel create = new GroupMemberViewModel(picker, 0, null, 0, null);
        // The creation price arrives asynchronously; it is 20, the same amount the successful
        // creation takes from 100 diamonds, leaving 80.
        Answer.await(() -> create.costType.get() == 20);
        Answer<List<GroupMember>> rows = new Answer<>();
        create.listModel.onLoad(rows);
        // Every listed row is selected except those whose userId is -1, which with Bob and Carol
        // cached turns showMultiSelect on.
        for (GroupMember row : rows.await().data) {
            if (row.getUserId() != -1) {
                ((GroupMemberItemViewModel) create.listModel.getItemViewModel(row)).selectCommand.execute(true);
            }
        }
        assertTrue(create.showMultiSelect.get());

        // no diamonds yet: the server refuses (5006) and recharge is offered
        create.startCommand.execute();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertFalse(picker.isFinishing());

        alice.addProperty("diamonds", 100L);
        create.startCommand.execute();
        Answer.await(picker::isFinishing);
        assertEquals(80L, alice.get("diamonds").getAsLong());
        GroupInfo group = groups(host).get(0);
        assertEquals(3, group.getGroupMembers().size());
        // After creation the picker starts the group's chat, whose data URI names the new group id
        // as targetId.
        Answer.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(String.valueOf(group.getGroupId()), chat.getData().getQueryParameter("targetId"));

        // The rename runs while Alice is signed in as owner, so the editor finishes once the name
        // is saved.
        Answer.await(rename(group.getGroupId(), "Builders")::isFinishing);
        // the group list as the friend page's group button opens it
        BaseRxAppCompatActivity friendPage = Players.host();
        // The friend page's group command starts the group list, which openStarted builds so the
        // test can look for the new name in its views.
        new FriendListViewModel(friendPage).groupChatCommand.execute();
        View list = Friends.openStarted(friendPage);
        Answer.await(() -> Friends.shows(list, "Builders"));

        BaseRxAppCompatActivity infoHost = Players.host();
        GroupInfoViewModel info = new GroupInfoViewModel(infoHost, group.getGroupId());
        Answer.await(() -> "Builders".equals(info.groupName.get()));
        // Alice made the group, so the info screen shows her as its owner.
        assertTrue(info.isOwner.get());

        // invite a friend, remove a member
        JsonObject dave = Friends.account(backend, "Dave");
        Friends.befriend(host, alice, dave);
        BaseRxAppCompatActivity inviter = Players.host();
        // Mode 1 with the current members, group id and name is the mode used with inviteCommand;
        // Dave is selected by his user id.
        GroupMemberViewModel invite = new GroupMemberViewModel(inviter, 1, group.getGroupMembers(), group.getGroupId(), "Builders");
        ((GroupMemberItemViewModel) invite.listModel.getItemViewModel(new GroupMember(Friends.id(dave)))).selectCommand.execute(true);
        invite.inviteCommand.execute();
        Answer.await(inviter::isFinishing);
        // With Dave added the group has 4 members: Alice, Bob, Carol and Dave.
        assertEquals(4, groups(host).get(0).getGroupMembers().size());
        BaseRxAppCompatActivity kicker = Players.host();
        // Mode 2 is the mode used with kickCommand; Bob is picked out the same way, by user id.
        GroupMemberViewModel kick = new GroupMemberViewModel(kicker, 2, group.getGroupMembers(), group.getGroupId(), "Builders");
        ((GroupMemberItemViewModel) kick.listModel.getItemViewModel(new GroupMember(Friends.id(bob)))).selectCommand.execute(true);
        kick.kickCommand.execute();
        Answer.await(kicker::isFinishing);
        Friends.signIn(bob);
        // Once kicked, Bob no longer sees any group in his list.
        assertTrue(groups(host).isEmpty());
        Friends.signIn(alice);

        // only the owner renames
        Friends.signIn(carol);
        // Toasts shown before this rename are dropped, so the tip checked next comes from Carol's
        // attempt.
        ShadowToast.reset();
        rename(group.getGroupId(), "Carol's");
        // Carol is a member but not the owner, and the refusal shows as the connect error tip with
        // code 8102.
        Answer.await(() -> host.getString(R.string.connect_error_code, 8102).equals(Answer.latestTip()));

        Friends.signIn(alice);
        info.quitCommand.execute();
        // Quitting asks for confirmation first, so the sure button of the dialog that opens is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        Answer.await(infoHost::isFinishing);
        assertTrue(groups(host).isEmpty());
        Friends.signIn(dave);
        // The group outlives its owner's quit: Dave, still a member, sees it under the name
        // Builders.
        assertEquals("Builders", groups(host).get(0).getGroupName());
        // Clears the chat preferences and logs out, closing the chat session opened for Alice
        // earlier.
        RongChatUtils.clearPrefsAndLogout();
    }
}
