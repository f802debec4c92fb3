/*
 * View model for one card in the party hall, bound to a TeamMember whose tag serves as the chat
 * room id, whose title serves as the game id and whose avatar url serves as the conversation
 * title. Joining runs a chain of callbacks: a party auth request, a party existence check, a
 * storage permission request, then a local resource version check that either opens the chat room
 * conversation at once or asks the server whether an engine upgrade is needed. The loading dialog
 * shown at the start is hidden in each error callback and again when the conversation opens. When
 * an upgrade download starts, the item registers with Messenger and finishes the join through
 * PrepareGameAction once the download-success token arrives.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.imchat.web.PartyApi;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.lanlalin.team.teammgr.TeamMember;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 派对大厅 TeamMember
 */

public class PartyHallItemViewModel extends ListItemViewModel<TeamMember> {

    /**
     * Runs checkPartyAuth through CheckPartyAuthAction when the command fires.
     */
    public ReplyCommand joinCommand = new ReplyCommand<>(CheckPartyAuthAction.create(this));

    /**
     * Runs openHostProfile through OpenHostProfileAction when the command fires.
     */
    public ReplyCommand profileCommand = new ReplyCommand<>(OpenHostProfileAction.create(this));

    public PartyHallItemViewModel(Context context, TeamMember item) {
        super(context, item);
    }

    @Override
    public TeamMember getItem() {
        return super.getItem();
    }

    final void openHostProfile() {
        // Does nothing when the member id matches the logged-in user's id, so tapping your own
        // card opens no profile.
        if (item.getMemberId() != AccountCenter.newInstance().userId.get()) {
            FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(item.getMemberId(), 2));
        }
    }

    @SuppressLint("CheckResult")
    final void checkPartyAuth() {
        // This check comes before the loading dialog is shown, so the early return leaves no
        // dialog to hide.
        if (RongContext.getInstance() == null) {
            TipToastUtils.showNegativeTip(context, context.getString(R.string.inner_error));
            return;
        }
        DialogUtils.newsInstant().showLoadingDialog(context);
        // Requests auth for this card with the current user id and the member's badge and ready
        // flag; the querier service in the result is used by the existence check below.
        ChatGameApi.getPartyAuth(context, AccountCenter.newInstance().userId.get(), item.getBadge(), item.isReady(), new OnResponseListener() {
            @Override
            public void onSuccess(Object info) {
                checkPartyExist((PartyAuthInfo)info);
            }

            public void checkPartyExist(PartyAuthInfo info) {
                // Asks that service whether the party still exists, sending the user's id and
                // token and the member's nickname; on success the returned string goes to
                // handleChatRoomId.
                PartyApi.isPartyExist(context, info.getPartyQuerierService(), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), item.getNickname(), new OnResponseListener() {
                    @Override
                    public void onSuccess(Object s) {
                        handleChatRoomId((String) s);
                    }

                    public void handleChatRoomId(String s) {
                        // Hidden before any branch, so the tips and the permission prompt below
                        // appear without the loading overlay.
                        DialogUtils.newsInstant().hideLoadingDialog();

                        // 聊天室 id 不能为空
                        if (!TextUtils.isEmpty(item.getTag())) {
                            // Checked again here because the chat room cannot open without it.
                            if (RongContext.getInstance() == null) {
                                TipToastUtils.showNegativeTip(context, context.getString(R.string.party_chat_room_init_fail));
                            } else {
                                // Requests both storage permissions together; the context must be
                                // a FragmentActivity or the cast throws. The emitted boolean is
                                // true only if every requested permission is granted.
                                new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context).request(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            onPermissionResult(info, granted);
                                        });
                            }
                        } else {
                            TipToastUtils.showNegativeTip(context, context.getString(R.string.party_chat_room_id_null));
                        }
                    }

                    public void onPermissionResult(PartyAuthInfo info, Boolean granted) throws Exception {
                        // A denial ends the flow without showing any message.
                        if (granted) {
                            enterGame(context, info);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        DialogUtils.newsInstant().hideLoadingDialog();
                        PartyOnError.showErrorTip(context, code);
                    }

                    @Override
                    public void onServerError(int code) {
                        DialogUtils.newsInstant().hideLoadingDialog();
                        PartyOnError.showServerError(context, code);
                    }
                });
            }
            @Override
            public void onError(int code, String error) {
                DialogUtils.newsInstant().hideLoadingDialog();
                PartyOnError.showErrorTip(context, code);
            }

            @Override
            public void onServerError(int code) {
                DialogUtils.newsInstant().hideLoadingDialog();
                PartyOnError.showServerError(context, code);
            }
        });
        // Logged as soon as the request is sent, before any response arrives.
        TCAgent.onEvent(context, "click_partycard_time");
    }

    /**
     * Chooses the resource version sent to the upgrade check: 0 when the game has no local record,
     * otherwise the stored version. For example, stored 5 with engine 5 opens the conversation at
     * once, while stored 4 with engine 5 goes through enterGameWithVersion with 4.
     */
    final void enterGame(Context context, PartyAuthInfo info) {
        Game game = GameDetailDbManager.getInstance().findById(item.getTitle());
        if (game == null) {
            enterGameWithVersion(context, info, 0L);
        } else {
            // 判断资源是否是有更新
            if (game.getResVersion() == EngineEnv.getInstance().getV1EngineVersion()) {
                game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                openConversation(info);
                // The record is saved again after the conversation is opened.
                GameDetailDbManager.getInstance().insert(game);
            } else {
                // 加载资源
                enterGameWithVersion(context, info, game.getResVersion());
            }
        }
    }

    private void enterGameWithVersion(Context context, PartyAuthInfo info, long resVersion) {
        // The mobile-data warning appears only when the device is off Wi-Fi and the saved flag
        // does not read true; confirming it leads to the same download path as the else branch.
        if (!NetworkUtil.isWifi(context) && !SharedUtils.getBoolean(context, "is.show.no.wifi")) {
            NotWifiDialog dialog = new NotWifiDialog(context);
            dialog.setClickListener(() -> confirmDownload(context, info, resVersion)).show();
        } else {
            downloadGame(context, info, resVersion);
        }
    }

    final void confirmDownload(Context context, PartyAuthInfo info, long resVersion) {
        downloadGame(context, info, resVersion);
    }

    /**
     * Registers for the download-success token only when the user confirms an engine upgrade,
     * replacing any earlier registration. The registration lasts until onDestroy.
     */
    private void downloadGame(Context context, PartyAuthInfo info, long resVersion) {
        // 判断引擎是否需要升级
        GameWebApi.getEngineUpgradeSilently(context, item.getTitle(), resVersion, new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                onUpgradeChecked((AppEngineUpgradeResponse)response);
            }

            public void onUpgradeChecked(AppEngineUpgradeResponse response) {
                // When no upgrade is needed the conversation opens directly, and that also hides
                // the loading dialog.
                if (response.isNeedUpgrade()) {
                    //升级前提示
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                    // The download starts only from the confirm listener.
                    twoButtonDialog.setDetails(R.string.res_no_load).setSureText(R.string.res_load)
                            .setConfirmListener(()-> downloadEngineUpgrade(context, response))
                            .show();
                    // Logged when the upgrade prompt is shown, not when the user accepts it.
                    TCAgent.onEvent(context, "accept_party_downwin");
                } else {
                    openConversation(info);
                }
            }

            void downloadEngineUpgrade(Context context, AppEngineUpgradeResponse response) {
                // 注册引擎下载完成之后进入游戏
                Messenger.getDefault().unregister(PartyHallItemViewModel.this);
                // The action captures this tap's PartyAuthInfo, so the conversation opened after
                // the download uses the auth data from this request.
                Messenger.getDefault().register(PartyHallItemViewModel.this, "token.download.success.enter.party", PrepareGameAction.create(PartyHallItemViewModel.this, info));
                // Passes the download URL and its hash to the download screen; entering the party
                // then waits for the success token registered above.
                ActivityNavigator.startUploadNewGameDialogWithSignature(context, response.getDownloadUrl(), response.getHash());
                TCAgent.onEvent(context, "acceptwin_click_load");
            }

            @Override
            public void onError(int code, String error) {
                // Same error handling as the earlier requests in the chain.
                DialogUtils.newsInstant().hideLoadingDialog();
                PartyOnError.showErrorTip(context, code);
            }

            @Override
            public void onServerError(int code) {
                DialogUtils.newsInstant().hideLoadingDialog();
                PartyOnError.showServerError(context, code);
            }
        });
    }

    final void prepareGameResource(PartyAuthInfo info) {
        // Called by PrepareGameAction after a download. It stores the current engine version as
        // the game's resource version, creating a record keyed by the game id if none exists, so
        // the next join finds equal versions and opens the conversation directly.
        Game game = GameDetailDbManager.getInstance().findById(item.getTitle());
        if (game == null) {
            game = new Game();
            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            game.setGameId(item.getTitle());
            GameDetailDbManager.getInstance().insert(game);
        } else {
            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            GameDetailDbManager.getInstance().insert(game);
        }
        openConversation(info);
    }

    final void openConversation(PartyAuthInfo info) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                .appendQueryParameter("isTeam", String.valueOf(true))
                .appendQueryParameter("targetId", String.valueOf(item.getTag()))
                .appendQueryParameter("title", item.getAvatarUrl())
                .appendQueryParameter("gameMessage", TeamMessageUtils.createTeamInviteJson(item, info.getDispUrl(), info.getRegion())).build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.putExtra("createIfNotExist", false);
        context.startActivity(intent);

        // Hidden last, after the activity is started; on the post-download path this is where the
        // flow ends.
        DialogUtils.newsInstant().hideLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any download-success registration made in downloadEngineUpgrade, so a destroyed
        // item no longer reacts to the token.
        Messenger.getDefault().unregister(this);
    }
}
