package com.lanlalin.blockymods.utils.logic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.constant.ChatConstants;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.interfaces.ActionListener;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.TribeMemberUtils;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.TribeMember;
import com.lanlalin.imchat.message.entity.HelpMessage;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.imchat.module.MyExtensionModule;
import com.lanlalin.team.entity.GameMassage;
import com.tendcloud.tenddata.TCAgent;

import io.rong.common.RLog;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RongChatUtils {

    public static void init(Context context) {
        try {
            // Setup runs only when the current process name equals the package name or is
            // "io.rong.push"; any other process skips it. VerifyError is caught along with
            // exceptions, so a failing SDK load only prints a trace.
            if (App.getContext().getApplicationInfo().packageName.equals(App.getProcessName(App.getContext().getApplicationContext()))
                    || "io.rong.push".equals(App.getProcessName(App.getContext().getApplicationContext()))) {
                //China Distribution
                if ("china".equals("google")) {
                    setNaviServer("navna02.cn.ronghub.com", "up.qbox.me");
                }
                RongIM.init(context, "YOUR_RONG_APP_KEY");
                // Runs after init so that the SDK's default module is already in the list that
                // replaceExtensionModule searches.
                replaceExtensionModule();
                Log.d("RongIM_init", "--onSuccess");
            }
        } catch (VerifyError | Exception e) {
            e.printStackTrace();
        }
    }


    public static void connect(Context context, String rongToken) {
        // Initializes the SDK if it has no instance yet, then connects only from the main process;
        // in other processes the token is not used.
        if (RongIM.getInstance() == null) {
            RongIM.init(App.getApp());
        }
        if (context.getApplicationInfo().packageName.equals(App.getProcessName(context))) {
            RongIM.connect(rongToken, new RongConnectCallback(context));
        }
    }


    public static void initUserInfoProvider() {
        RongIM.setUserInfoProvider(UserInfoProvider.getInstance(), true);
    }


    public static void initGroupInfoProvider(final Context context) {
        // Answers SDK lookups by the join state GroupManager reports for the id. State 0 returns
        // the tribe clan's group from TribeCenter, whatever groupId was asked, and a null head
        // gives a null portrait. State 1 returns the cached name and picture, mapping an empty or
        // null picture to a null portrait. State 2 starts loadGroupInfo and returns a placeholder
        // with an empty name. Any other state returns null.
        RongIM.setGroupInfoProvider(groupId -> {
            Group groupReturn = null;
            switch (GroupManager.getInstance(context).getJoinState(groupId)) {
                case 0:
                    groupReturn = new Group(String.valueOf(TribeCenter.newInstance().tribeClanId.get()),
                            TribeCenter.newInstance().getTribeNameText(),
                            TribeCenter.newInstance().tribeHead.get() != null ? Uri.parse(TribeCenter.newInstance().tribeHead.get()) : null);
                    break;
                case 1:
                    // States 1 and 2 need a numeric groupId, or Long.valueOf throws inside the
                    // provider.
                    groupReturn = new Group(groupId, GroupManager.getInstance(context).getGroupName(Long.valueOf(groupId)),
                            GroupManager.getInstance(context).getGroupPic(Long.valueOf(groupId)) != null && !"".equals(GroupManager.getInstance(context).getGroupPic(Long.valueOf(groupId))) ?
                                    Uri.parse(GroupManager.getInstance(context).getGroupPic(Long.valueOf(groupId))) : null);
                    break;
                case 2:
                    GroupManager.getInstance(context).loadGroupInfo(Long.valueOf(groupId));
                    groupReturn = new Group(groupId, "", null);
                    break;
            }
            return groupReturn;
        }, false);
    }


    public static void refreshGroupInfo(long groupId, String groupName, String groupPortraitUrl) {
        // Pushes new group data into the SDK cache; groupPortraitUrl must not be null, because
        // Uri.parse rejects null.
        RongIM.getInstance().refreshGroupInfoCache(
                new Group(String.valueOf(groupId), groupName,
                        Uri.parse(groupPortraitUrl)));
    }


    public static void refreshGroupUserInfo(long groupId, long userId, String groupNickname) {
        // A null or empty nickname is stored as "", so the cache never receives null for it.
        if (TextUtils.isEmpty(groupNickname)) {
            RongIM.getInstance().refreshGroupUserInfoCache(
                    new GroupUserInfo(String.valueOf(groupId), String.valueOf(userId), ""));
        } else {
            RongIM.getInstance().refreshGroupUserInfoCache(
                    new GroupUserInfo(String.valueOf(groupId), String.valueOf(userId), groupNickname));
        }
    }


    public static void initGroupUserInfoProvider() {
        RongIM.setGroupUserInfoProvider((groupId, userId) -> {
            // For join state 0 the name comes from the tribe member record, or "" if there is
            // none. Otherwise it comes from GroupManager's user name, falling back to the raw
            // userId, so user "77" with no stored name shows as "77". In both branches a
            // non-numeric userId is looked up as 0.
            if (GroupManager.getInstance(null).getJoinState(groupId) == 0) {
                Long aLong = 0L;
                try {
                    aLong = Long.valueOf(userId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                TribeMember member = TribeMemberUtils.getInstance().getMember(aLong);
                return member != null ? new GroupUserInfo(groupId, userId, member.getNickName()) : new GroupUserInfo(groupId, userId, "");
            } else {
                Long aLong = 0L;
                try {
                    aLong = Long.valueOf(userId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String userName = GroupManager.getInstance(BaseApplication.getContext()).getUserName(aLong);
                return TextUtils.isEmpty(userName) ? new GroupUserInfo(groupId, userId, userId) : new GroupUserInfo(groupId, userId, userName);
            }
        }, true);
    }


    public static void initConversationClickListener() {
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, final UserInfo userInfo, String targetId) {
                // A user portrait tap opens a friend profile unless the user is id 32 or the
                // signed-in user. Private and non-group conversations pass 2, the tribe clan group
                // passes 3, and other groups pass 2 only after GroupManager confirms membership.
                // Exceptions thrown in this block, such as a non-numeric user id, are printed, and
                // the tap still returns true.
                try {
                    if (conversationType == Conversation.ConversationType.PRIVATE) {
                        if (!userInfo.getUserId().equals(String.valueOf(32L))) {
                            if (!userInfo.getUserId().equals(String.valueOf(AccountCenter.newInstance().userId.get()))) {
                                FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(Long.parseLong(userInfo.getUserId()), 2));
                            }
                        }
                    } else if (conversationType == Conversation.ConversationType.GROUP) {
                        if (targetId.equals(String.valueOf(TribeCenter.newInstance().tribeClanId.get()))) {//合族
                            if (!userInfo.getUserId().equals(String.valueOf(32L))) {
                                if (!userInfo.getUserId().equals(String.valueOf(AccountCenter.newInstance().userId.get()))) {
                                    FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(Long.parseLong(userInfo.getUserId()), 3));
                                }
                            }
                        } else {
                            GroupManager.getInstance(context).checkIsMember(Long.valueOf(targetId), new GroupManager.MemberCheckCallback() {

                                @Override
                                public void onResult(boolean reulst) {
                                    if (reulst) {
                                        if (!userInfo.getUserId().equals(String.valueOf(32L))) {
                                            if (!userInfo.getUserId().equals(String.valueOf(AccountCenter.newInstance().userId.get()))) {
                                                FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(Long.parseLong(userInfo.getUserId()), 2));
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        if (!userInfo.getUserId().equals(String.valueOf(32L))) {
                            if (!userInfo.getUserId().equals(String.valueOf(AccountCenter.newInstance().userId.get()))) {
                                FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(Long.parseLong(userInfo.getUserId()), 2));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // The remaining click callbacks return false so the SDK keeps its own handling.
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }


    public static void initConversationListBehavior() {
        RongIM.setConversationListBehaviorListener(new ConversationListListener());
    }

    static void sendUnreadCount(int count) {
        // Publishes the count on the app's Messenger bus under "token.chat.unread.message.count";
        // receivers must use exactly that token.
        Messenger.getDefault().send(count, "token.chat.unread.message.count");
    }


    static void registerUnreadMessageObserver() {
        // Only private conversations feed the observer, so group and chat room unread counts are
        // not counted. RongConnectCallback calls this after a successful connect.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(UnreadMessageObserver.getInstance(),
                Conversation.ConversationType.PRIVATE);
    }


    public static void clearUnreadStatus() {
        // Clears unread marks for the private conversation with id 32. On success only, it posts a
        // ConversationUnreadEvent on the SDK event bus so its listeners see the change. Errors are
        // ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, String.valueOf(32L), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                RongContext.getInstance().getEventBus().post(new Event.ConversationUnreadEvent(Conversation.ConversationType.PRIVATE, String.valueOf(32L)));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private static void replaceExtensionModule() {
        // Swaps the first DefaultExtensionModule found for MyExtensionModule, unregistering before
        // registering. If the list is null or holds no default module, nothing is added.
        List<IExtensionModule> list = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule iExtensionModuleDefault = null;
        if (list != null) {
            for (IExtensionModule iExtensionModule : list) {
                if (iExtensionModule instanceof DefaultExtensionModule) {
                    iExtensionModuleDefault = iExtensionModule;
                    break;
                }
            }
            if (iExtensionModuleDefault != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(iExtensionModuleDefault);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }

    }


    private static void setNaviServer(String naviServer, String fileServer) {
        // An empty or null navigation server is logged and rejected with IllegalArgumentException
        // before the SDK sees it; fileServer is passed on unchecked.
        if (TextUtils.isEmpty(naviServer)) {
            RLog.e("setServerInfo", "setServerInfo naviServer should not be null.");
            throw new IllegalArgumentException("naviServer should not be null.");
        }

        RongIMClient.setServerInfo(naviServer, fileServer);
    }


    public static void sendFriendAgreeMessage(Context context, long userId) {
        // The text comes from the application context's resources, not from the context argument.
        // It is sent as a private text message to userId with null push content and data, and
        // every send callback ignores its result.
        String agreeText = App.getContext().getString(R.string.friend_agree_friend_message);
        TextMessage textMessage = TextMessage.obtain(agreeText);
        Message message = Message.obtain(String.valueOf(userId), Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    public static void initSendMessageListener(final Context context) {
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(final Message message) {
                //首聊
                if (SharedUtils.getBoolean(context, "first.send.message", true)) {
                    TCAgent.onEvent(context, "chat_mess_first");
                    SharedUtils.putBoolean(context, "first.send.message", false);
                }
                //给misstodo发消息回复
                if (String.valueOf(32L).equals(message.getTargetId())) {
                    MessageContent content = message.getContent();
                    if (content instanceof TextMessage) {
                        TextMessage msg = (TextMessage) content;
                        if (!TextUtils.isEmpty(msg.getContent())) {
                            startDelayedTask(32L);
                        }
                    }
                }

                // Group sends are split into the tribe clan group and other groups; any type other
                // than these three logs nothing.
                switch (message.getConversationType()) {
                    case PRIVATE:
                        TCAgent.onEvent(context, "private_click_send");
                        break;
                    case GROUP:
                        if (message.getTargetId().equals(String.valueOf(TribeCenter.newInstance().tribeClanId.get()))) {//合族
                            TCAgent.onEvent(context, "clan_click_send");
                        } else {
                            TCAgent.onEvent(context, "group_click_send");
                        }
                        break;
                    case CHATROOM:
                        TCAgent.onEvent(context, "party_click_send");
                        break;
                }
                // The message is returned unchanged, so this listener only observes and never
                // alters what is sent.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
    }

    /**
     * 延迟任务
     **/
    public static void startDelayedTask(long userId) {
        // Emits once after one second and runs TimerSubscriber.create(userId) on the main thread.
        // Each call starts its own timer, so repeated calls each fire.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerSubscriber.create(userId));
    }

    static void sendHelpMessage(long userId, Long clanId) {
        // Sends a new HelpMessage as a private message to userId with push content "" and push
        // data "app:help"; failures are only logged.
        final HelpMessage helpMessage = new HelpMessage();
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, String.valueOf(userId), helpMessage, "", "app:help", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {

            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                Log.e("ChatSend", "sendInviteTeamMessage onError " + integer + " errorCode: " + errorCode);
            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("ChatSend", "sendInviteTeamMessage ErrorCode " + errorCode);

            }
        });
    }


    public static void clearSendMessageListener() {
        // Passing null removes the listener set by initSendMessageListener, which ends its
        // analytics and delayed-task handling.
        RongIM.getInstance().setSendMessageListener(null);
    }


    public static void clearPrefsAndLogout() {
        // The stored token and its expiry are always removed. The SDK logout runs only when
        // FlavorConfig.isChinaBuild is false.
        SharedUtils.remove(App.getContext(), ChatConstants.rongToken());
        SharedUtils.remove(App.getContext(), ChatConstants.rongTokenExpiry());
        if (!FlavorConfig.isChinaBuild) {
            RongIM.getInstance().logout();
        }
    }

    /**
     * A null picUrl gives a null portrait.
     */
    private static UserInfo buildCurrentUserInfo() {
        return new UserInfo(String.valueOf(AccountCenter.newInstance().userId.get()), AccountCenter.newInstance().nickName.get(),
                AccountCenter.newInstance().picUrl.get() != null ? Uri.parse(AccountCenter.newInstance().picUrl.get()) : null);
    }


    public static void setCurrentUser() {
        try {
            // NoClassDefFoundError is caught as well as Exception, so a missing SDK class only
            // prints a trace.
            RongIM.getInstance().setCurrentUserInfo(buildCurrentUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }
    }


    public static void removeGroupConversation(Long groupId) {
        // The result is ignored either way; a null groupId becomes the target "null" through
        // String.valueOf.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, String.valueOf(groupId), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    public static void startClanChat(Context context) {
        TCAgent.onEvent(context, "enter_clan_chat");
        // Both the group id and the title are read from TribeCenter at call time.
        RongIM.getInstance().startGroupChat(context, String.valueOf(TribeCenter.newInstance().tribeClanId.get()), TribeCenter.newInstance().getTribeNameText());

    }

    public static void openGroupChat(final Context context, final String groupId, final String title, final boolean bool, final int memberNum) {
        // A null context returns silently. An empty groupId, or an SDK with no RongContext, shows
        // the inner-error toast instead of opening anything.
        if (context == null || TextUtils.isEmpty(groupId)) {
            if (context != null) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.inner_error));
            }
        } else if (RongContext.getInstance() == null) {
            TipToastUtils.showNegativeTip(context, context.getString(R.string.inner_error));
        } else {
            GroupManager.getInstance(context).checkIsMember(Long.valueOf(groupId), new GroupManager.MemberCheckCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        // Loading starts only when GroupManager has no count yet; the intent still
                        // carries the memberNum passed in.
                        if (!GroupManager.getInstance(context).hasMemberCount(Long.valueOf(groupId))) {
                            GroupManager.getInstance(context).loadGroupInfo(Long.valueOf(groupId));
                        }

                        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                                .appendPath("conversation")
                                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                                .appendQueryParameter("targetId", groupId)
                                .appendQueryParameter("title", title)
                                .build();

                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.putExtra("isTribe", bool);
                        intent.putExtra("memberNum", memberNum);
                        context.startActivity(intent);
                        TCAgent.onEvent(context, "enter_group_chat");
                    } else {
                        //构建对话页面
                        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                                .appendPath("conversation")
                                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                                .appendQueryParameter("targetId", groupId)
                                .appendQueryParameter("title", title)
                                .build();

                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.putExtra("isTribe", true);
                        intent.putExtra("memberNum", memberNum);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }


    public static void deletePrivateConversation(final Context context, String targetId) {
        // Shows the delete-friend success or failure toast according to the removal result.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                TipToastUtils.showPositiveLongTip(context, R.string.delete_friend_success);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                TipToastUtils.showNegativeLongTip(context, R.string.delete_friend_failed);
            }
        });
    }


    public static void refreshUserInfoCache2(String userId, String name, Uri portraitUri) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, portraitUri));
    }


    public static void startPrivateChat2(Context context, String userId, String title) {
        TCAgent.onEvent(context, "enter_private_chat");
        RongIM.getInstance().startPrivateChat(context, userId, title);
    }


    public static void openChatRoom(final Context context, String targetId, String title, boolean isTeam, String gameMassageJson) {
        // Same guards as openGroupChat: a null context does nothing, and an empty targetId or
        // missing RongContext shows the inner-error toast.
        if (context == null || TextUtils.isEmpty(targetId)) {
            if (context != null) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.inner_error));
            }
        } else if (RongContext.getInstance() == null) {
            TipToastUtils.showNegativeTip(context, context.getString(R.string.inner_error));
        } else {
            // Puts isTeam, targetId, title and the game JSON into the chat room conversation URI
            // as query values, which Uri.Builder encodes.
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                    .appendQueryParameter("isTeam", String.valueOf(isTeam))
                    .appendQueryParameter("targetId", targetId)
                    .appendQueryParameter("title", title)
                    .appendQueryParameter("gameMessage", gameMassageJson)
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The createIfNotExist extra is set to true for the conversation screen.
            intent.putExtra("createIfNotExist", true);
            context.startActivity(intent);
        }
    }


    public static void sendInviteTeamMessage(final Context context, boolean isGroup, String targetId, GameMassage gameMassage) {
        // Does nothing when the SDK has no instance. The engine version is V1 when
        // getIsNewEngine() returns 0 and V2 for any other value. The push text is the current
        // nickname followed by the invite string, and the push data is "inviteTeamMsg".
        if (RongIM.getInstance() != null) {
            final InviteTeamMessage inviteTeamMessage = new InviteTeamMessage(
                    gameMassage.getGameName(),
                    gameMassage.getGameType(),
                    gameMassage.getGamePic(),
                    AccountCenter.newInstance().picUrl.get(),
                    gameMassage.getCaptainId(),
                    gameMassage.getCaptainName(),
                    gameMassage.getChatRoomId(),
                    gameMassage.getTeamId(),
                    gameMassage.getIsNewEngine() == 0 ? EngineEnv.getInstance().getV1EngineVersion() : EngineEnv.getInstance().getV2EngineVersion(),
                    gameMassage.getRoomName(),
                    gameMassage.getMaxMember(),
                    gameMassage.getMemberCount(),
                    gameMassage.getTeamCount(),
                    gameMassage.getTeamType(),
                    gameMassage.getPsid(),
                    gameMassage.getIsNewEngine());
            // Attaches the sender's id, nickname and picture from buildInviteUserInfo to the
            // message itself.
            inviteTeamMessage.setUserInfo(buildInviteUserInfo());
            RongIM.getInstance().sendMessage(
                    isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                    targetId, inviteTeamMessage, AccountCenter.newInstance().nickName.get() + context.getString(R.string.invite_join_team), "inviteTeamMsg", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {

                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.e("ChatSend", "sendInviteTeamMessage onError " + integer + " errorCode: " + errorCode);
                        }
                    }, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("ChatSend", "sendInviteTeamMessage ErrorCode " + errorCode);
                        }
                    });
        }
    }

    private static UserInfo buildInviteUserInfo() {
        // Unlike buildCurrentUserInfo, a null picture becomes Uri.parse("null") rather than a null
        // portrait, and a null id or nickname becomes the text "null" through string
        // concatenation.
        return new UserInfo("" + AccountCenter.newInstance().userId.get(), "" + AccountCenter.newInstance().nickName.get(), Uri.parse(AccountCenter.newInstance().picUrl.get() == null ? "null" : AccountCenter.newInstance().picUrl.get()));
    }


    public static void clearQuietHours(final ActionListener listener) {
        // The listener runs only on success and must be non-null then; errors are ignored, so the
        // caller gets no signal of failure.
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                listener.onTrigger();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    public static void setQuietHours(String startTime, int intervalHours, final ActionListener listener) {
        // startTime and intervalHours go to the SDK unchanged. The listener fires only on success,
        // and errors are ignored.
        RongIM.getInstance().setNotificationQuietHours(startTime, intervalHours, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                listener.onTrigger();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    public static void deleteMessage(int messageId) {
        // Deletes one message by its id with no callback, so the outcome is not reported.
        RongIM.getInstance().deleteMessages(new int[]{messageId}, null);
    }


    public static void setConversationMute(Conversation.ConversationType conversationType, final String targetId, boolean isMute) {
        // The shared preference keyed by targetId records true for muted or false for notify only
        // after the SDK confirms. The key is the id alone, so a private and a group conversation
        // with the same id share one flag. Failures are logged, a missing SDK instance does
        // nothing, and exceptions are printed.
        try {
            if (RongIM.getInstance() != null) {
                if (isMute) {
                    RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    SharedUtils.putBoolean(App.getContext(), targetId, true);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Log.e("TAG", "onError: " + errorCode);
                                }
                            });

                } else {
                    RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, Conversation.ConversationNotificationStatus.NOTIFY,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    SharedUtils.putBoolean(App.getContext(), targetId, false);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Log.e("TAG", "onError: " + errorCode);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
