package com.lanlalin.blockymods.view.fragment.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ConversationClickStateHolder;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.fragment.friend.FriendFragment;
import com.lanlalin.blockymods.view.fragment.groupinfo.GroupInfoFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.imchat.ui.fragment.conversationlist.BMConversationListFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imlib.model.Conversation;

/**
 * 聊天入口
 */
public class ChatViewModel extends ViewModel {

    private Context context;

    private ChatFragment chatFragment;
    private BMConversationListFragment conversationListFragment;
    private FriendFragment friendFragment;
    private Fragment currentFragment;

    /**
     * Starts on the chat tab; the constructor also switches to it explicitly.
     */
    public ObservableField<Integer> selectedTabId = new ObservableField<>(R.id.rbChat);
    public ObservableField<Integer> unreadMessageCount = new ObservableField<>(0);
    public ObservableField<Integer> newFriendCount = new ObservableField<>(0);

    public ReplyCommand permissionCommand = new ReplyCommand<>(ChatPermissionAction.create(this));

    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> tabSelectedCommand = new ReplyCommand<>(RadioCheckedAction.create(this));

    public String unreadBadgeText = "999+";

    @SuppressLint("CheckResult")
    public ChatViewModel(Context context, ChatFragment chatFragment) {
        this.context = context;
        this.chatFragment = chatFragment;
        // Registered first so message handlers are in place before any loading starts.
        registerMessages();

        // Chat services start only when logged in. The fragments and the initial tab are set up
        // either way.
        if (AccountCenter.newInstance().login.get()) {
            new ChatDataLoader().loadChatSession(context);
            new ChatDataLoader().fetchFriends(context);
            RongChatUtils.setCurrentUser();
            new ChatDataLoader().fetchGroups(context);
            GroupManager.getInstance(context).setContext(context);
            RongChatUtils.initGroupInfoProvider(context);
            RongChatUtils.initGroupUserInfoProvider();
            ConversationClickStateHolder.getInstance().setState(1);
        }
        // Must run before switchTab, because showFragment needs the fragments created here.
        initFragments();
        switchTab(R.id.rbChat);
        // Chat listeners are installed only if storage permission is granted. Denial skips them.
        new RxPermissions(chatFragment)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(ContextBooleanAction.create(this, context));
    }

    /**
     * Opens the account screen. context must be an Activity.
     */
    final void requestStoragePermission() {
        ActivityNavigator.startAccountActivity(((Activity) context));
    }

    private void onTabChanged(RadioGroupBindingAdapters.CheckedDataWrapper data) {
        switchTab(data.getCheckedId());
    }

    private void initChatDataIfNeeded(Context context, Boolean granted) throws Exception {
        if (granted) {
            initChatData(context);
        }
    }

    private void initChatData(Context context) {
        RongChatUtils.initUserInfoProvider();
        RongChatUtils.initConversationClickListener();
        RongChatUtils.initSendMessageListener(context);
    }

    private void registerMessages() {
        Messenger.getDefault().register(this, "token.login.register.success", Integer.class, ChatIndexAction.create(this));
        Messenger.getDefault().register(this, "token.chat.unread.message.count", Integer.class, ChatCountAction.create(this));
        Messenger.getDefault().register(this, "token.chat.new.friend", Integer.class, ChatIntegerAction.create(this));
        Messenger.getDefault().register(this, "token.add.decoration", ChatRefreshAction.create(this));
        Messenger.getDefault().register(this, "token.start.group.info", String.class, ChatTextAction.create(this));
        Messenger.getDefault().register(this, "token.refresh.group.info", String.class, ChatStringAction.create(this));
        Messenger.getDefault().register(this, "token.refresh.conversation.state", ConversationStateAction.create());
    }

    final void onLoginStateChanged(Integer state) {
        // Only states 1 and 2 act; any other state is ignored. Logout runs before the session is
        // reloaded.
        if (state == 2 || state == 1) {
            switchTab(R.id.rbChat);
            RongChatUtils.clearPrefsAndLogout();
            new ChatDataLoader().loadChatSession(context);
            new ChatDataLoader().fetchFriends(context);
            if (conversationListFragment != null) {
                // Unlike the initial URI, this one sets the group type to "true".
                Uri builder = Uri.parse(new StringBuilder("rong://").append(context.getApplicationInfo().packageName).toString()).buildUpon()
                        .appendPath("conversationlist")
                        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                        .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                        .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false").build();
                conversationListFragment.setUri(builder);
                conversationListFragment.onRestoreUI();
            }
        }
    }

    private void onUnreadCountChanged(Integer count) {
        unreadMessageCount.set(count);
        if (count > 0) {
            // Fires at most once while the stored flag holds. It needs first.send.message already
            // false, and it then clears its own flag.
            if (SharedUtils.getBoolean(context, "first.send.message.and.receiver", true)
                    && !SharedUtils.getBoolean(context, "first.send.message", true)) {
                SharedUtils.putBoolean(context, "first.send.message.and.receiver", false);
                TCAgent.onEvent(context, "chat_mess_mutual");
            }
        }
    }

    private void setNewFriendCount(Integer count) {
        newFriendCount.set(count);
    }

    final void refreshChatData() {
        initChatData(context);
    }

    private void openGroupInfo(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("key.group.id", groupId);
        TemplateUtils.startTemplate(context, GroupInfoFragment.class, context.getString(R.string.group_info), bundle);
    }

    private void onTribeEvent(String tribeId) {
        // Join state 1 refreshes group info, and 0 asks for a member refresh; other states do
        // nothing. Long.valueOf throws on a non-numeric id.
        if (GroupManager.getInstance(context).getJoinState(tribeId) == 1) {
            GroupManager.getInstance(context).refreshGroupInfo(Long.valueOf(tribeId));
        } else if (GroupManager.getInstance(context).getJoinState(tribeId) == 0) {
            Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.member");
        }
    }

    static void resetConversationState() {
        ConversationClickStateHolder.getInstance().setState(1);
    }

    private void initFragments() {
        // Both tabs are child fragments of chatFragment, placed in flChat.
        FragmentManager fragmentManager = chatFragment.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        initConversationList(fragmentManager, transaction);
        if (friendFragment == null) {
            friendFragment = new FriendFragment();
            if (fragmentManager.findFragmentByTag("friendFragment") == null) {
                transaction.add(R.id.flChat, friendFragment, "friendFragment");
                // Added hidden so only the conversation list shows after switchTab.
                transaction.hide(friendFragment);
            }
        }
        // Does not throw if state is already saved, but the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void initConversationList(FragmentManager fragmentManager, FragmentTransaction transaction) {
        if (conversationListFragment == null) {
            conversationListFragment = new BMConversationListFragment();
            if (fragmentManager.findFragmentByTag("conversationListFragment") == null) {
                Uri uri = Uri.parse(new StringBuilder("rong://").append(context.getApplicationInfo().packageName).toString()).buildUpon()
                        .appendPath("conversationlist")
                        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                        .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                        .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false").build();
                conversationListFragment.setUri(uri);
                transaction.add(R.id.flChat, conversationListFragment, "conversationListFragment");
            }
            // Runs only when the list fragment is first created here.
            RongChatUtils.initConversationListBehavior();
        }
    }

    private void switchTab(int tabId) {
        selectedTabId.set(tabId);
        switch (tabId) {
            // Unknown ids only update selectedTabId and show nothing new.
            default:
                break;
            case R.id.rbFriend:
                showFragment(friendFragment);
                TCAgent.onEvent(context, "chat_friends_click");
                break;
            case R.id.rbChat:
                showFragment(conversationListFragment);
                TCAgent.onEvent(context, "chat_chat_click");
                break;
        }

    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = chatFragment.getChildFragmentManager().beginTransaction();
        // 0 means no transition animation between tabs.
        transaction.setTransition(0);

        // Only the fragment shown last is hidden; that is enough when every switch goes through
        // here.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every registration so Messenger no longer holds this view model after destroy.
        Messenger.getDefault().unregister(this);
        RongChatUtils.clearSendMessageListener();
    }

    /** 供Action类调用私有方法 **/
    static void callInitChatDataIfNeeded(ChatViewModel viewModel, Context context, Boolean granted) {
        try {
            viewModel.initChatDataIfNeeded(context, granted);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    static void callOnTabChanged(ChatViewModel viewModel, RadioGroupBindingAdapters.CheckedDataWrapper data) {
        viewModel.onTabChanged(data);
    }

    static void callOpenGroupInfo(ChatViewModel viewModel, String groupId) {
        viewModel.openGroupInfo(groupId);
    }

    static void callOnUnreadCountChanged(ChatViewModel viewModel, Integer count) {
        viewModel.onUnreadCountChanged(count);
    }

    static void callOnTribeEvent(ChatViewModel viewModel, String tribeId) {
        viewModel.onTribeEvent(tribeId);
    }

    static void callSetNewFriendCount(ChatViewModel viewModel, Integer count) {
        viewModel.setNewFriendCount(count);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
