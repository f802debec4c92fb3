package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.BottomDialog;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.feedback.FeedbackManager;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.imchat.web.PartyApi;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class FriendItemViewModel extends ListItemViewModel<Friend> {


    /**
     * Bound from the row layout. Each lambda calls a method below, so it reads the row's item at
     * click time.
     */
    public ReplyCommand profileCommand = new ReplyCommand(() -> openProfile());

    public ReplyCommand moreCommand = new ReplyCommand(() -> onMoreClick());

    public ReplyCommand partyCommand = new ReplyCommand(() -> joinParty());

    /**
     * getItem forwards to getFriend, which reads the Friend stored by the base class.
     */
    @Override
    public Friend getItem() {
        return getFriend();
    }

    public Friend getFriend() {
        return super.getItem();
    }

    public FriendItemViewModel(Context context, Friend friend) {
        super(context, friend);
        // Persists each friend as its row is built, but only when external storage write
        // permission is granted. Without it the row still shows and nothing is stored.
        if (CommonHelper.hasWriteExternalStorage(context)) {
            FriendDbManager.getInstance().insert(friend);
        }
    }

    final void openProfile() {
        // user 32 is the feedback account
        if (item.getUserId() == 32L) {
            FeedbackManager.getInstance().openFeedback();
        } else {
            FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(item.getUserId(), 2));
        }
    }

    /**
     * The user-32 account gets no options menu, so it can be neither given an alias nor deleted
     * from here.
     */
    final void onMoreClick() {
        if(item.getUserId() != 32L) {
            showOptionsDialog();
        }
    }

    /**
     * Each menu handler receives the BottomDialog and dismisses it itself. The cancel entry only
     * dismisses.
     */
    private void showOptionsDialog() {
        new BottomDialog(context)
                .addMenuItem(context.getString(R.string.add_friend_alias), this::onEditAliasClick)
                .addMenuItem(context.getString(R.string.delete_friend), this::showDeleteConfirm)
                .addMenuItem(context.getString(R.string.cancel), dialog -> dialog.cancel())
                .show();
    }

    /**
     * Opens the alias editor before cancelling the menu, so the editor is already showing when the
     * sheet closes.
     */
    final void onEditAliasClick(BottomDialog dialog) {
        showAliasDialog();
        dialog.cancel();
    }

    /**
     * Deletion waits for the confirm button of a second dialog. Closing the menu alone leaves the
     * friend untouched.
     */
    private void showDeleteConfirm(BottomDialog dialog) {
        new TwoButtonDialog(context)
                .setDetails(R.string.friend_delete_detail)
                .setConfirmListener(this::deleteFriend)
                .show();

        dialog.cancel();
    }

    private void showAliasDialog() {
        EditTextDialog dialog = new EditTextDialog(context).setTitle(context.getString(R.string.add_friend_alias));
        // An existing alias is prefilled for editing. With none, only a hint shows, so confirming
        // untouched input sends an empty string.
        if (TextUtils.isEmpty(item.getAlias())) {
            dialog.setHint(context.getString(R.string.input_friend_alias));
        } else {
            dialog.setText(item.getAlias());
        }
        dialog.setListener(new EditTextDialog.OnInputDialogListener() {
            @Override
            public void onConfirm(String inputString) {
                // Empty input goes to the separate remove-alias call rather than saving an empty
                // remark.
                if (TextUtils.isEmpty(inputString)) {
                    clearAlias();
                } else {
                    updateAlias(inputString);
                }
            }

            @Override
            public void onCancel(EditText input) {

            }
        })
            .show();
    }

    /**
     * Reached only with non-empty input, so the extras inside onSuccess are always added and the
     * broadcast carries type 1. This row's item is left unchanged here; only the receiver writes
     * the alias to the stored friend.
     */
    private void updateAlias(final String alias) {
        FriendWebApi.updateFriendRemark(context, item.getUserId(), alias, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                TipToastUtils.showPositiveLongTip(context, R.string.friend_add_note_success);

                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.list");
                if (!TextUtils.isEmpty(alias))
                {
                    intent.putExtra("friend.alias", alias);
                    intent.putExtra("friend.id", item.getUserId());
                    intent.putExtra("friend.type", 1);
                }
                context.sendBroadcast(intent);

                TCAgent.onEvent(context, "chat_remark");
            }

            @Override
            public void onError(int code, String message) {
                switch (code) {
                    // Code 3003 gets the specific no-friend tip as a short toast. Every other code
                    // shows the generic failure as a long toast.
                    case 3003:
                        TipToastUtils.showNegativeTip(context, R.string.no_friend);
                        break;
                    default:
                        TipToastUtils.showNegativeLongTip(context, R.string.friend_add_note_failed);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeLongTip(context, R.string.friend_add_note_failed);
            }
        });
    }

    private void clearAlias() {
        FriendWebApi.removeFriendAlias(context, item.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                TipToastUtils.showPositiveLongTip(context, R.string.friend_add_note_success);

                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.list");
                // Clears the alias on this row's item too. An empty string is sent rather than no
                // extra because the receiver ignores broadcasts whose alias is null.
                item.setAlias("");
                intent.putExtra("friend.alias", "");
                intent.putExtra("friend.id", item.getUserId());
                intent.putExtra("friend.type", 2);
                context.sendBroadcast(intent);

                TCAgent.onEvent(context, "chat_remark");
            }

            @Override
            public void onError(int code, String message) {
                switch (code) {
                    case 3003:
                        TipToastUtils.showNegativeTip(context, R.string.no_friend);
                        break;
                    default:
                        TipToastUtils.showNegativeLongTip(context, R.string.friend_add_note_failed);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                // Unlike updateAlias, a server error here shows the HTTP error text mapped from
                // the code.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Called only from the delete confirmation. On success the type 3 broadcast leads the receiver
     * to delete the stored friend and the private conversation. Errors and server errors show the
     * same toast.
     */
    final void deleteFriend() {
        FriendWebApi.removeFriend(context, item.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.list");
                intent.putExtra("friend.type", 3);
                intent.putExtra("friend.alias", item.getAlias());
                intent.putExtra("friend.id", item.getUserId());
                context.sendBroadcast(intent);

                TCAgent.onEvent(context, "chat_delete_friend");
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeLongTip(context, R.string.delete_friend_failed);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeLongTip(context, R.string.delete_friend_failed);
            }
        });
    }

    final void joinParty() {
        // Rows without party status do nothing. The friend's engine version must equal either the
        // V1 or the V2 version that EngineEnv reports. Otherwise a tip explains the mismatch and
        // no request is made.
        if(item.getFriendPartyStatus() == null) return;
        if(item.getFriendPartyStatus().getEngineVersion() != EngineEnv.getInstance().getV1EngineVersion()
                && item.getFriendPartyStatus().getEngineVersion() != EngineEnv.getInstance().getV2EngineVersion()) {
            TipToastUtils.showNegativeTip(context, R.string.party_version_different);
            return;
        }
        // The loading dialog stays up across both network calls. The first call's success does not
        // hide it; it is hidden on every error path and once isPartyExist succeeds.
        DialogUtils.newsInstant().showLoadingDialog(context);
        // The boolean argument is true only when the friend's engine version equals 1.
        ChatGameApi.getPartyAuth(context,
                AccountCenter.newInstance().userId.get(),
                item.getFriendPartyStatus().getPsid(),
                item.getFriendPartyStatus().getEngineVersion() == 1,
                new OnResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        onAuthSuccess((PartyAuthInfo) result);
                    }

                    @Override
                    public void onError(int code, String message) {
                        DialogUtils.newsInstant().hideLoadingDialog();
                        PartyOnError.showErrorTip(context, code);
                    }

                    @Override
                    public void onServerError(int code) {
                        DialogUtils.newsInstant().hideLoadingDialog();
                        PartyOnError.showServerError(context, code);
                    }

                    public void onAuthSuccess(final PartyAuthInfo partyAuthInfo) {
                        // Passes the querier service from the auth result, with the current user's
                        // id and token, to check the friend's team id.
                        PartyApi.isPartyExist(context,
                                partyAuthInfo.getPartyQuerierService(),
                                AccountCenter.newInstance().userId.get(),
                                AccountCenter.newInstance().token.get(),
                                item.getFriendPartyStatus().getTeamId(), new OnResponseListener() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        onPartyExist((String) result);
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        DialogUtils.newsInstant().hideLoadingDialog();
                                        PartyOnError.showErrorTip(context, code);
                                    }

                                    @Override
                                    public void onServerError(int code) {
                                        DialogUtils.newsInstant().hideLoadingDialog();
                                        PartyOnError.showServerError(context, code);
                                    }

                                    public void onPartyExist(String response) {
                                        DialogUtils.newsInstant().hideLoadingDialog();
                                        // Even after the party check succeeds, opening the chat
                                        // needs a non-empty chat group id and an initialized
                                        // RongContext. Each missing piece gets its own tip.
                                        if(!TextUtils.isEmpty(item.getFriendPartyStatus().getChatGroupId())) {
                                            if (RongContext.getInstance() == null) {
                                                TipToastUtils.showNegativeTip(context, context.getString(R.string.party_chat_room_init_fail));
                                            } else {
                                                openPartyChat(partyAuthInfo);
                                            }
                                        } else {
                                            TipToastUtils.showNegativeTip(context, context.getString(R.string.party_chat_room_id_null));
                                        }
                                    }
                                });
                    }
        });
    }

    private void openPartyChat(PartyAuthInfo partyAuthInfo) {
        String targetId = item.getFriendPartyStatus().getChatGroupId();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                .appendQueryParameter("isTeam", String.valueOf(true))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", item.getFriendPartyStatus().getTitle())
                .appendQueryParameter("gameMessage", TeamMessageUtils.createFriendInviteJson(item, partyAuthInfo.getDispUrl(), partyAuthInfo.getRegion()))
                .build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.putExtra("createIfNotExist", false);
        context.startActivity(intent);
    }

}
