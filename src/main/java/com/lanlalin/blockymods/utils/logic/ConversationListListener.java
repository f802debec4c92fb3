/*
 * Handles taps on the chat SDK's conversation list. A portrait tap opens a friend profile, the
 * clan detail screen or group info. A long press shows a bottom sheet to delete or mute/unmute a
 * conversation. A plain tap opens the feedback screen or a group chat, or leaves the opening to
 * the SDK. Group-icon and conversation taps each consume a one-shot flag in
 * ConversationClickStateHolder, so they only act while other code has set that flag to 1.
 * RongChatUtils installs the listener and supplies the mute, unread and group-chat helpers used
 * here.
 */
package com.lanlalin.blockymods.utils.logic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ConversationClickStateHolder;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.StringUtils;
import com.lanlalin.blockymods.view.dialog.BottomDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.view.fragment.groupinfo.GroupInfoFragment;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.feedback.FeedbackManager;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Package-private; RongChatUtils.initConversationListBehavior creates an instance and hands it to
 * the SDK as its conversation-list listener.
 */
final class ConversationListListener implements RongIM.ConversationListBehaviorListener {
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        // Only private and group conversations react to a portrait tap; other types fall through
        // to the shared return.
        switch (conversationType) {
            case PRIVATE:
                // A private chat with id 32 or with the signed-in user's own id opens nothing.
                if (!targetId.equals(String.valueOf(32L))) {
                    if (!targetId.equals(String.valueOf(AccountCenter.newInstance().userId.get()))) {
                        // If targetId is not numeric, the parse fails, the trace is printed and
                        // the profile is opened with id 0.
                        Long aLong = 0L;
                        try {
                            aLong = Long.parseLong(targetId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(aLong, 2));
                    }
                }
                break;
            case GROUP:
                // The group whose id equals the current tribe clan id opens the clan detail screen
                // with that id under "tribe.clan.id". For example, target "500" with tribeClanId
                // 500 goes here, and any other group goes to the else branch.
                if (targetId.equals(String.valueOf(TribeCenter.newInstance().tribeClanId.get()))) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("tribe.clan.id", Long.valueOf(targetId));
                    TemplateUtils.startTemplate(context, TribeDetailFragment.class, context.getString(R.string.tribe_detail), bundle);
                } else {
                    // The icon state is reset to 0 before the asynchronous membership check, so
                    // further taps do nothing until other code sets it back to 1. Group info opens
                    // only when the check reports membership, and a non-numeric targetId makes
                    // Long.valueOf throw.
                    if (ConversationClickStateHolder.getInstance().getGourpIconState() == 1) {
                        ConversationClickStateHolder.getInstance().setGourpIconState(0);
                        GroupManager.getInstance(context).checkIsMember(Long.valueOf(targetId), new GroupManager.MemberCheckCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key.group.id", targetId);
                                    TemplateUtils.startTemplate(context,GroupInfoFragment.class, App.getContext().getString(R.string.group_info),bundle);
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }

        // Returns true whatever branch ran, including types that did nothing.
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return true;
    }

    @Override
    public boolean onConversationLongClick(final Context context, View view, final UIConversation uiConversation) {
        // The sheet offers delete, mute toggle and cancel in that order, and each action closes
        // the sheet itself.
        new BottomDialog(context)
                .addMenuItem(context.getString(R.string.delete_chat), dialog -> removeConversationAndDismiss(uiConversation, context, dialog))
                .addMenuItem(context.getString(R.string.group_info_avoidance), dialog -> toggleConversationMute(uiConversation, dialog))
                .addMenuItem(context.getString(R.string.cancel), dialog -> dialog.cancel()).show();
        return true;
    }

    /**
     * Starts the asynchronous removal, then closes the sheet at once without waiting for it. The
     * analytics event is sent only on success, and failures are dropped.
     */
    final void removeConversationAndDismiss(UIConversation uiConversation, Context context, BottomDialog bottomDialog) {
        RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                TCAgent.onEvent(context, "chat_delete_chat");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        bottomDialog.cancel();
    }

    static void toggleConversationMute(UIConversation uiConversation, BottomDialog bottomDialog) {
        // Toggles from the status the list item currently holds: a DO_NOT_DISTURB conversation is
        // unmuted, and any other status is muted.
        if (uiConversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            RongChatUtils.setConversationMute(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), false);
        } else {
            RongChatUtils.setConversationMute(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), true);
        }
        bottomDialog.cancel();
    }


    @Override
    public boolean onConversationClick(Context context, View view, UIConversation conversation) {
        //给miss回复数据上报
        if (String.valueOf(32L).equals(conversation.getConversationTargetId())) {
            FeedbackManager.getInstance().openFeedback();
            RongChatUtils.clearUnreadStatus();
            TCAgent.onEvent(context, "chat_enter_chat_page");
            return true;
        } else {
            // The click state is consumed like the group icon state: a tap while it is not 1 does
            // nothing and still returns true.
            if (ConversationClickStateHolder.getInstance().getState() == 1) {
                ConversationClickStateHolder.getInstance().setState(0);
                if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                    // A group opens here with the title passed through truncateWithSuffix (limit
                    // 20, suffix "...") or the raw id when there is no title, plus GroupManager's
                    // member count. A non-numeric group id makes Long.valueOf throw.
                    if (!conversation.getConversationTargetId().equals(String.valueOf(GroupManager.getInstance(context).getCurrentUserId()))) {
                        String title = conversation.getUIConversationTitle() == null ? conversation.getConversationTargetId() : StringUtils.truncateWithSuffix(20, conversation.getUIConversationTitle(), "...");
                        RongChatUtils.openGroupChat(context, conversation.getConversationTargetId(), title, false, GroupManager.getInstance(context).getMemberCount(Long.valueOf(conversation.getConversationTargetId())));
                        TCAgent.onEvent(context, "chat_enter_chat_page");
                        return true;
                    }
                }
                // Other conversations log the event and return false, so the SDK's own click
                // handling is not suppressed.
                TCAgent.onEvent(context, "chat_enter_chat_page");
                return false;
            }
            return true;
        }
    }
}
