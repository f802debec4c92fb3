/*
 * Renders team-invite chat messages and turns a tap on a received invite into joining the team's
 * chat room. bindView fills the row and hands invites more than a day older than the stored server
 * time to RongChatUtils.deleteMessage. A tap runs a chain of callbacks: party auth, party
 * existence check, storage permissions, a local resource version check, an optional non-Wi-Fi
 * prompt and engine upgrade, then openChatRoom. The user identity given to the constructor and the
 * one-second launch debounce are shared by every invite this instance handles.
 */
package com.lanlalin.blockymods.message.provider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.imchat.web.PartyApi;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.lanlalin.team.entity.GameMassage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

import rx.functions.Action0;

/**
 * The tag ties this provider to InviteTeamMessage content, which is what the unchecked casts in
 * bindView, getContentSummary and onItemClick rely on.
 */
@ProviderTag(
        messageContent = InviteTeamMessage.class
)
public class InviteTeamMessageProvider extends IContainerItemProvider.MessageProvider {


    /**
     * Current user's id and token; both go to the party auth and existence requests and are copied
     * into the JSON handed to the chat room.
     */
    long userId;
    String token;
    /**
     * Current user's avatar URL and nickname, used only when building the game message JSON.
     */
    private String picUrl;
    private String nickName;

    /**
     * Time of the last chat room launch; it starts at 0, so the first openChatRoom call always
     * passes the debounce.
     */
    private long lastClickTime = 0L;
    private long clickIntervalMillis = 1000;

    @Override
    public View newView(Context context, ViewGroup parent) {
        // The ViewHolder stored as the tag is what updateItemView reads back, so every view given
        // to bindView must come from here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_invite_team, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    /**
     * No method in this class reassigns these values after construction.
     */
    public InviteTeamMessageProvider(long userId, String token, String picUrl, String nickName) {
        this.userId = userId;
        this.token = token;
        this.picUrl = picUrl;
        this.nickName = nickName;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        // Content of any type other than InviteTeamMessage would throw ClassCastException here.
        updateItemView(v, position, (InviteTeamMessage) content, message);
    }

    public void updateItemView(View v,
                               int position,
                               InviteTeamMessage inviteTeamMessage,
                               UIMessage message) {

        // Without a message or sender info the row returns untouched and keeps whatever it showed
        // when last bound.
        ViewHolder viewHolder = (ViewHolder) v.getTag();

        if (message == null || message.getUserInfo() == null) {
            return;
        }
        // The enter arrow is shown only on invites received from others, matching joinParty, which
        // ignores taps on sent invites.
        viewHolder.gotoView.setVisibility(message.getMessageDirection() == Message.MessageDirection.SEND ? View.GONE : View.VISIBLE);
        // Null captain or game names become empty strings, so the text never reads "null".
        viewHolder.captainText.setText(v.getContext().getString(R.string.party_host_name, inviteTeamMessage.getCaptainName() == null ? "" : inviteTeamMessage.getCaptainName()));
        viewHolder.gameText.setText(inviteTeamMessage.getGameName() == null ? "" : inviteTeamMessage.getGameName());
        Glide.with(v.getContext()).load(inviteTeamMessage.getPicUrl() == null ? "" : inviteTeamMessage.getPicUrl()).into(viewHolder.bgImage);

        //加载锚点
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.leftPoint.setVisibility(View.GONE);
            viewHolder.rightPoint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.leftPoint.setVisibility(View.VISIBLE);
            viewHolder.rightPoint.setVisibility(View.GONE);
        }

        // Reset first because a reused view may still carry the icon from an earlier message; any
        // one of the three flags below, keyed by the message UId, turns it back on.
        viewHolder.kickOutView.setVisibility(View.GONE);
        if (SharedUtils.getBoolean(v.getContext(), "enter.game.chat.message.id."
                + message.getMessage().getUId())) {
            viewHolder.kickOutView.setVisibility(View.VISIBLE);
        }
        if (SharedUtils.getBoolean(v.getContext(), "enter.game.chat.close."
                + message.getMessage().getUId())) {
            viewHolder.kickOutView.setVisibility(View.VISIBLE);
        }
        if (SharedUtils.getBoolean(v.getContext(), "enter.game.start." + message.getMessage().getUId())) {
            viewHolder.kickOutView.setVisibility(View.VISIBLE);
        }
        // 超过一天的组队邀请消息删除
        if (SharedUtils.getLong(v.getContext(), "server.time") - message.getSentTime() > (1000 * 3600 * 24)) {
            RongChatUtils.deleteMessage(message.getMessageId());
        }
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((InviteTeamMessage) data);
    }

    /**
     * The summary ignores the message fields and always returns the same localized invite text.
     */
    public Spannable buildSummary(InviteTeamMessage inviteTeamMessage) {
        String content = BaseApplication.getContext().getString(R.string.invite_join_team);
        return new SpannableString(content);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onItemClick(View v, int position, MessageContent content, UIMessage message) {
        joinParty(v, position, (InviteTeamMessage) content, message);
    }

    @SuppressLint("CheckResult")
    public void joinParty(View v, int position, InviteTeamMessage inviteTeamMessage, UIMessage message) {
        // Taps on invites this user sent return here, so nothing below runs, including the
        // messenger event.
        if (message.getMessageDirection() == Message.MessageDirection.SEND){
           return;
        }

        final Context context = v.getContext();
        if (context == null) {
            return;
        }
        // The invite is joinable only when its game version equals the local engine version: V1
        // when isNewEngine is 0, V2 for any other value; with isNewEngine 1 and gameVersion 7 it
        // passes only if the V2 version is also 7, otherwise a toast is shown.
        if (inviteTeamMessage.getGameVersion() == (inviteTeamMessage.getIsNewEngine() == 0 ?
                EngineEnv.getInstance().getV1EngineVersion() : EngineEnv.getInstance().getV2EngineVersion())) {
            // The loading dialog stays up across both requests and is hidden when the existence
            // check answers or when either request fails.
            DialogUtils.newsInstant().showLoadingDialog(context);
            ChatGameApi.getPartyAuth(context, userId, inviteTeamMessage.getPsid(), inviteTeamMessage.getIsNewEngine() == 1, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    queryPartyExist((PartyAuthInfo) o);
                }

                public void queryPartyExist(PartyAuthInfo authInfo){
                    // The existence query goes to the querier service named in the auth response,
                    // for the invite's team id.
                    PartyApi.isPartyExist(context,authInfo.getPartyQuerierService() , userId, token, inviteTeamMessage.getTeamId(), new OnResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            onPartyChecked((String) o);
                        }

                        public void onPartyChecked(String partyId){
                            // The checks below run after the dialog is hidden, so an early return
                            // leaves only a toast on screen.
                            DialogUtils.newsInstant().hideLoadingDialog();
                            if (TextUtils.isEmpty(inviteTeamMessage.getChatRoomId())) {
                                ToastUtils.showShortToast(context, context.getString(R.string.inner_error));
                                return;
                            }

                            if (RongContext.getInstance() == null) {
                                ToastUtils.showShortToast(context, context.getString(R.string.inner_error));
                                return;
                            }

                            // The view's context must be a FragmentActivity for this cast;
                            // RxPermissions emits a single true only when both storage permissions
                            // are granted.
                            RxPermissions permissions = new RxPermissions((FragmentActivity) context);
                            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            onPermissionResult(context, inviteTeamMessage, authInfo, message, (Boolean) o);
                                        }
                                    });
                        }

                        public void onPermissionResult(Context context, InviteTeamMessage inviteTeamMessage, PartyAuthInfo authInfo, UIMessage message, Boolean aBoolean) throws Exception{
                            // A refusal ends the flow without any message, since the loading
                            // dialog is already gone.
                            if (aBoolean){
                                checkGameVersion(context, inviteTeamMessage, authInfo, message);
                            }
                        }

                        // Each error callback of both requests hides the dialog before showing a
                        // tip for the code, so a failure at either step does not leave it on
                        // screen.
                        @Override
                        public void onError(int code, String message) {
                            DialogUtils.newsInstant().hideLoadingDialog();
                            PartyOnError.showErrorTip(context,code);
                        }

                        @Override
                        public void onServerError(int code) {
                            DialogUtils.newsInstant().hideLoadingDialog();
                            PartyOnError.showServerError(context,code);
                        }
                    });
                }

                @Override
                public void onError(int code, String message) {
                    DialogUtils.newsInstant().hideLoadingDialog();
                    PartyOnError.showErrorTip(context,code);
                }

                @Override
                public void onServerError(int code) {
                    DialogUtils.newsInstant().hideLoadingDialog();
                    PartyOnError.showServerError(context,code);
                }
            });
        } else {
            ToastUtils.showShortToast(context, R.string.party_version_different);
        }
        // Sent on every tap of a received invite that has a context, right after the request
        // starts and whether or not the versions matched; it does not wait for the join.
        Messenger.getDefault().send(inviteTeamMessage.getGameType(), "token.chat.click.to.enter.room");


    }

    /**
     * Looks up the stored Game record for the invite's game type. With no record the upgrade check
     * is asked with version 0; a resVersion equal to the current V1 engine version opens the room
     * at once and saves the record; any other stored version, say 3 while V1 is 5, goes to the
     * upgrade check as is.
     */
    private void checkGameVersion(Context context, InviteTeamMessage inviteTeamMessage, PartyAuthInfo authInfo, UIMessage message){
        Game game = GameDetailDbManager.getInstance().findById(inviteTeamMessage.getGameType());
        if (game == null){
            checkWifiAndDownload(context, inviteTeamMessage, authInfo, message, 0);
        }else {
            if (game.getResVersion() == EngineEnv.getInstance().getV1EngineVersion()){
                game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                openChatRoom(context, inviteTeamMessage, message, authInfo);
                GameDetailDbManager.getInstance().insert(game);
            }else {
                checkWifiAndDownload(context, inviteTeamMessage, authInfo, message, game.getResVersion());
            }

        }
    }

    private void checkWifiAndDownload(Context context, InviteTeamMessage inviteTeamMessage, PartyAuthInfo authInfo, UIMessage message, long version){
        // The warning dialog appears only off Wi-Fi while the is.show.no.wifi flag is unset, and
        // only its confirm click continues to the download; otherwise the download check starts at
        // once.
        if (!NetworkUtil.isWifi(context) && !SharedUtils.getBoolean(context, "is.show.no.wifi")) {
            NotWifiDialog notWifiDialog = new NotWifiDialog(context);
            notWifiDialog.setClickListener(new NotWifiDialog.OnTwoButtonDialogClickListener() {
                @Override
                public void onClick() {
                    retryDownload(context, inviteTeamMessage, authInfo, message, version);
                }
            }).show();
        } else {
            downloadGameResources(context, inviteTeamMessage, authInfo,message, version);
        }
    }

    final void retryDownload(Context context, InviteTeamMessage inviteTeamMessage, PartyAuthInfo authInfo, UIMessage message, long currentVersion) {
        downloadGameResources(context, inviteTeamMessage, authInfo, message, currentVersion);
    }

    private void downloadGameResources(final Context context, final InviteTeamMessage inviteTeamMessage, final PartyAuthInfo authInfo, final UIMessage message, long currentVersion) {
        // Asks the server whether the game's resources at currentVersion need an upgrade; the
        // answer decides between prompting for a download and opening the room.
        GameWebApi.getEngineUpgradeSilently(context, inviteTeamMessage.getGameType(), currentVersion, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleUpgradeCheck((AppEngineUpgradeResponse) o);
            }

            public void handleUpgradeCheck(final AppEngineUpgradeResponse appEngineUpgradeResponse){
                // When an upgrade is needed the room opens only later, through the download
                // success message registered below; when none is needed that registration is
                // dropped and the room opens now.
                if (appEngineUpgradeResponse.isNeedUpgrade()) {
                    TwoButtonDialog dialog = new TwoButtonDialog(context);
                    dialog.setDetails(R.string.res_no_load)
                            .setSureText(R.string.res_load)
                            .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                                @Override
                                public void onClick() {
                                    downloadUpgrade(context, appEngineUpgradeResponse);
                                }
                            }).show();
                    TCAgent.onEvent(context, "accept_party_downwin");
                } else {
                    Messenger.getDefault().unregister(InviteTeamMessageProvider.this, "token.download.success.enter.party");
                    openChatRoom(context, inviteTeamMessage,message,authInfo);
                }
            }

            public void downloadUpgrade(final Context context, final AppEngineUpgradeResponse appEngineUpgradeResponse){
                ActivityNavigator.startUploadNewGameDialogWithSignature(context, appEngineUpgradeResponse.getDownloadUrl(), appEngineUpgradeResponse.getHash());
                TCAgent.onEvent(context, "acceptwin_click_load");
            }


            @Override
            public void onError(int code, String message) {
                com.lanlalin.blockymods.utils.DialogUtils.newsInstant().hideLoadingDialog();
                PartyOnError.showErrorTip(context,code);
            }

            @Override
            public void onServerError(int code) {
                com.lanlalin.blockymods.utils.DialogUtils.newsInstant().hideLoadingDialog();
                PartyOnError.showServerError(context,code);
            }
        });

        // This registration is keyed to this provider instance and replaces an earlier tap's. The
        // download success message, once, updates the record and then opens the room; it is
        // dropped above when no upgrade is needed.
        Messenger.getDefault().unregister(this, "token.download.success.enter.party");
        Messenger.getDefault().register(this, "token.download.success.enter.party", new Action0() {
            @Override
            public void call() {
                Messenger.getDefault().unregister(InviteTeamMessageProvider.this, "token.download.success.enter.party");
                updateGameRecord(inviteTeamMessage, context, message, authInfo);
            }
        });

    }

    /**
     * Creates or updates the record for the invite's game type with the current V1 engine version,
     * saving with insert in both cases, so the next checkGameVersion for this game enters directly
     * while that version holds.
     */
    private void updateGameRecord(InviteTeamMessage inviteTeamMessage, Context context, UIMessage message, PartyAuthInfo authInfo){
        Game game = GameDetailDbManager.getInstance().findById(inviteTeamMessage.getGameType());
        if (game == null){
            game = new Game();
            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            game.setGameId(inviteTeamMessage.getGameType());
            GameDetailDbManager.getInstance().insert(game);
        }else {
            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            GameDetailDbManager.getInstance().insert(game);
        }

        openChatRoom(context, inviteTeamMessage, message, authInfo);
    }

    private void openChatRoom(final Context context, final InviteTeamMessage inviteTeamMessage, final UIMessage message, PartyAuthInfo authInfo){
        // Launches within clickIntervalMillis of the last accepted one are dropped without moving
        // lastClickTime: after one at 5,000 ms, one at 5,600 is ignored (600 < 1000) and one at
        // 6,100 goes through (1,100 ≥ 1000).
        final long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime >= clickIntervalMillis) {
            lastClickTime = curTime;
            // The conversation type name is lowercased with Locale.US so the path does not depend
            // on the device locale, and appendQueryParameter encodes the JSON game message for the
            // URI.
            Uri chatRoomUri = Uri.parse("rong://" + context.getApplicationInfo().packageName)
                                    .buildUpon()
                                    .appendPath("conversation")
                                    .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                                    .appendQueryParameter("isTeam", String.valueOf(true))
                                    .appendQueryParameter("targetId", inviteTeamMessage.getChatRoomId())
                                    .appendQueryParameter("title", inviteTeamMessage.getRoomName())
                                    .appendQueryParameter("gameMessage", buildGameMessage(inviteTeamMessage, message.getMessage().getUId(), authInfo.getDispUrl(), authInfo.getRegion()))
                                    .build();
            // Any activity that handles this ACTION_VIEW URI receives it, with createIfNotExist
            // set to false, matching setCreate(false) in the game message.
            Intent intent = new Intent(Intent.ACTION_VIEW, chatRoomUri);
            intent.putExtra("createIfNotExist", false);
            context.startActivity(intent);

            Messenger.getDefault().send(inviteTeamMessage.getGameType(), "token.chat.click.to.enter.game");

        }
    }

    /**
     * Merges this instance's user fields, the invite's team and game fields, and the dispUrl and
     * region from the auth response into one GameMassage, serialized to JSON with Gson for the
     * chat room URI.
     */
    private String buildGameMessage(InviteTeamMessage teamMessage, String messageId, String dispUrl, int regionId) {

        GameMassage gameMassage = new GameMassage();
        gameMassage.setUserId(userId);
        gameMassage.setToken(token);
        gameMassage.setPicUrl(picUrl);
        gameMassage.setNickName(nickName);
        gameMassage.setGameType(teamMessage.getGameType());
        gameMassage.setChatRoomId(teamMessage.getChatRoomId());
        gameMassage.setGameName(teamMessage.getGameName());
        gameMassage.setCaptainName(teamMessage.getCaptainName());
        gameMassage.setCaptainId(teamMessage.getCaptainId());
        gameMassage.setGamePic(teamMessage.getPicUrl());
        gameMassage.setTeamId(teamMessage.getTeamId());
        gameMassage.setMessageId(messageId);
        gameMassage.setDispUrl(dispUrl);
        gameMassage.setRegionId(regionId);
        gameMassage.setRoomName(teamMessage.getRoomName());
        gameMassage.setMaxMember(teamMessage.getMaxMember());
        gameMassage.setMemberCount(teamMessage.getMemberCount());
        gameMassage.setTeamCount(teamMessage.getTeamCount());
        gameMassage.setTeamType(teamMessage.getTeamType());
        gameMassage.setPsid(teamMessage.getPsid());
        gameMassage.setCreate(false);
        gameMassage.setIsNewEngine(teamMessage.getIsNewEngine());
        return new Gson().toJson(gameMassage);
    }

    /**
     * Caches the row's child views so binding does not search the layout each time; one is built
     * per view in newView.
     */
    private class ViewHolder {
        ImageView leftPoint;
        ImageView rightPoint;
        ImageView bgImage;
        ImageView gotoView;
        ImageView kickOutView;
        TextView captainText;
        TextView gameText;

        public ViewHolder(View view) {
            leftPoint = view.findViewById(R.id.ivLeftPoint);
            rightPoint = view.findViewById(R.id.ivRightPoint);
            bgImage = view.findViewById(R.id.ivBgImg);
            gotoView = view.findViewById(R.id.ivGoto);
            kickOutView = view.findViewById(R.id.ivKickOut);
            captainText = view.findViewById(R.id.tvCaptain);
            gameText = view.findViewById(R.id.tvGame);
        }
    }
}
