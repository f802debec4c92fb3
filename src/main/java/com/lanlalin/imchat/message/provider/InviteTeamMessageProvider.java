package com.lanlalin.imchat.message.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.imchat.web.PartyApi;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.lanlalin.team.entity.GameMassage;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;

@ProviderTag(messageContent = InviteTeamMessage.class)
public class InviteTeamMessageProvider extends IContainerItemProvider.MessageProvider<InviteTeamMessage> {

    /**
     * lastClick and times debounce entry: enterGame runs only if at least times (1000 ms) have
     * passed since the previous entry. The check runs when the existence request succeeds, not at
     * tap time, so quick taps each still start requests. For example, after an entry at t=5000 ms,
     * a success at t=5600 is dropped and one at t=6000 enters.
     */
    private long lastClick = 0;
    private long times = 1000;
    private long userId;
    private String token;

    private String picUrl;
    private String nickName;

    /**
     * These identify the local user; they stay fixed for this provider's life and are reused for
     * every invite it handles.
     */
    public InviteTeamMessageProvider(long userId, String token, String picUrl, String nickName) {
        this.userId = userId;
        this.token = token;
        this.picUrl = picUrl;
        this.nickName = nickName;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_invite_team, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View v, int i, InviteTeamMessage inviteTeamMessage, UIMessage uiMessage) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();

        // Without a UIMessage or sender info the method returns before touching any view, so the
        // card keeps whatever it last showed.
        if (uiMessage == null || uiMessage.getUserInfo() == null) {
            return;
        }

        // The go arrow appears only on invites received from others, matching onItemClick, which
        // acts only on received ones.
        viewHolder.ivGoto.setVisibility(uiMessage.getMessageDirection() == Message.MessageDirection.SEND ?
                View.GONE : View.VISIBLE);

        viewHolder.tvCaptain.setText(v.getContext().getString(R.string.party_host_name,
                inviteTeamMessage.getCaptainName() == null ? "" : inviteTeamMessage.getCaptainName()));
        viewHolder.tvGame.setText(inviteTeamMessage.getGameName() == null ? "" : inviteTeamMessage.getGameName());
        Glide.with(v.getContext())
                .load(inviteTeamMessage.getPicUrl() == null ? "" : inviteTeamMessage.getPicUrl())
                .into(viewHolder.ivBgImg);

        // The pointer sits on the right for sent invites and on the left for received ones.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.ivLeftPoint.setVisibility(View.GONE);
            viewHolder.ivRightPoint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivLeftPoint.setVisibility(View.VISIBLE);
            viewHolder.ivRightPoint.setVisibility(View.GONE);
        }

        // Hidden first so each bind decides afresh; the four checks below can only show it, so the
        // mark is visible if any one of them holds.
        viewHolder.ivKickOut.setVisibility(View.GONE);

        // These flags live in shared preferences under keys ending in the message's UId, so each
        // invite is tracked on its own; this provider only reads them.
        if (SharedUtils.getBoolean(v.getContext(), "enter.game.chat.message.id." + uiMessage.getMessage().getUId())) {
            viewHolder.ivKickOut.setVisibility(View.VISIBLE);
        }

        if (SharedUtils.getBoolean(v.getContext(), "enter.game.chat.close." + uiMessage.getMessage().getUId())) {
            viewHolder.ivKickOut.setVisibility(View.VISIBLE);
        }

        if (SharedUtils.getBoolean(v.getContext(), "enter.game.start." + uiMessage.getMessage().getUId())) {
            viewHolder.ivKickOut.setVisibility(View.VISIBLE);
        }

        // Invitations older than one day are marked as expired
        if (SharedUtils.getLong(v.getContext(), "server.time") - uiMessage.getSentTime() > 86400000L) {
            // 86400000 ms is 24 hours. For example, a stored server.time of 200000000 and a sent
            // time of 113599999 differ by 86400001, so the mark shows, while a difference of
            // exactly 86400000 does not.
            viewHolder.ivKickOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(InviteTeamMessage inviteTeamMessage) {
        // The conversation list preview is a fixed string, whatever the invite holds.
        return new SpannableString(BaseApplication.getContext().getString(R.string.invite_join_team));
    }

    @Override
    public void onItemClick(final View view, final int i, final InviteTeamMessage inviteTeamMessage, final UIMessage uiMessage) {
        // Taps on invites the user sent do nothing.
        if (uiMessage.getMessageDirection() != Message.MessageDirection.SEND) {
            final Context context = view.getContext();

            if (context == null) {
                return;
            }

            // isNewEngine 0 compares against the V1 engine version and any other value against V2,
            // while getPartyAuth below gets true only when the flag is exactly 1. A mismatch shows
            // a toast and starts no request.
            long version = inviteTeamMessage.getIsNewEngine() == 0 ?
                    EngineEnv.getInstance().getV1EngineVersion() : EngineEnv.getInstance().getV2EngineVersion();
            if (inviteTeamMessage.getGameVersion() != version) {
                ToastUtils.showShortToast(context, R.string.party_version_different);
            } else {
                // The loading dialog is hidden on every way out of the chain: both error callbacks
                // of each request and the inner success. The outer success leaves it up because
                // the second request is still pending.
                DialogUtils.newsInstant().showLoadingDialog(context);
                ChatGameApi.getPartyAuth(context, userId, inviteTeamMessage.getPsid(), inviteTeamMessage.getIsNewEngine() == 1,
                        new OnResponseListener<PartyAuthInfo>() {
                            @Override
                            public void onSuccess(final PartyAuthInfo partyAuthInfo) {
                                // The second request goes to the querier service named in the auth
                                // result and checks the invite's teamId; its String result is not
                                // read, and only its success matters.
                                PartyApi.isPartyExist(context, partyAuthInfo.getPartyQuerierService(),
                                        userId, token,
                                        inviteTeamMessage.getTeamId(), new OnResponseListener<String>() {
                                            @Override
                                            public void onSuccess(String teamAuthInfo) {
                                                DialogUtils.newsInstant().hideLoadingDialog();
                                                // getChatRoomId returns an empty string for null, so
                                                // this also catches an invite with no chat room id,
                                                // which would leave enterGame no room to open.
                                                if (TextUtils.isEmpty(inviteTeamMessage.getChatRoomId())) {
                                                    ToastUtils.showShortToast(context, context.getString(R.string.inner_error));
                                                } else {
                                                    if (RongContext.getInstance() == null) {
                                                        ToastUtils.showShortToast(context, context.getString(R.string.inner_error));
                                                    } else if (System.currentTimeMillis() - lastClick >= times) {
                                                        enterGame(context, inviteTeamMessage, uiMessage, partyAuthInfo);
                                                        // lastClick is set only after an entry, so errors
                                                        // and refusals never start the one-second window.
                                                        lastClick = System.currentTimeMillis();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                                DialogUtils.newsInstant().hideLoadingDialog();
                                                PartyOnError.showErrorTip(context, code);
                                            }

                                            @Override
                                            public void onServerError(int errorCode) {
                                                DialogUtils.newsInstant().hideLoadingDialog();
                                                PartyOnError.showServerError(context, errorCode);
                                            }
                                        });
                            }

                            @Override
                            public void onError(int code, String message) {
                                DialogUtils.newsInstant().hideLoadingDialog();
                                PartyOnError.showErrorTip(context, code);
                            }

                            @Override
                            public void onServerError(int errorCode) {
                                DialogUtils.newsInstant().hideLoadingDialog();
                                PartyOnError.showServerError(context, errorCode);
                            }
                        });
            }
            // Sent on every tap of a received invite that has a context, whether or not the
            // versions match and before either request returns.
            Messenger.getDefault().send(inviteTeamMessage.getGameType(), "token.chat.click.to.enter.room");
        }
    }

    private void enterGame(Context context, InviteTeamMessage inviteTeamMessage,
                           UIMessage uiMessage, PartyAuthInfo partyAuthInfo) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                .appendQueryParameter("isTeam", String.valueOf(true))
                .appendQueryParameter("targetId", inviteTeamMessage.getChatRoomId())
                .appendQueryParameter("title", inviteTeamMessage.getRoomName())
                .appendQueryParameter("gameMessage", gameMessage(inviteTeamMessage,
                        uiMessage.getMessage().getUId(),
                        partyAuthInfo.getDispUrl(),
                        partyAuthInfo.getRegion()))
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("createIfNotExist", false);

        context.startActivity(intent);

        // A second event, distinct from the tap event, is sent once startActivity returns.
        Messenger.getDefault().send(inviteTeamMessage.getGameType(), "token.chat.click.to.enter.game");
    }

    /**
     * Views are looked up once in newView and kept in the view's tag, so bindView can reach them
     * without calling findViewById again.
     */
    private class ViewHolder {
        ImageView ivLeftPoint;
        ImageView ivRightPoint;
        ImageView ivBgImg;
        ImageView ivGoto;
        ImageView ivKickOut;
        TextView tvCaptain;
        TextView tvGame;

        public ViewHolder(View view) {
            ivLeftPoint = view.findViewById(R.id.ivLeftPoint);
            ivRightPoint = view.findViewById(R.id.ivRightPoint);
            ivBgImg = view.findViewById(R.id.ivBgImg);
            ivGoto = view.findViewById(R.id.ivGoto);
            ivKickOut = view.findViewById(R.id.ivKickOut);
            tvCaptain = view.findViewById(R.id.tvCaptain);
            tvGame = view.findViewById(R.id.tvGame);
        }
    }

    /**
     * Merges three sources into one GameMassage serialized with Gson: the local user from the
     * constructor, the invite's game, team and room fields, and the dispatch URL and region from
     * the party auth result. messageId is the invite's UId, the same id the bindView preference
     * keys end with, and create is set to false.
     */
    private String gameMessage(InviteTeamMessage inviteTeamMessage,
                               String messageId,
                               String dispUrl,
                               int region) {
        GameMassage gameMassage = new GameMassage();
        gameMassage.setUserId(userId);
        gameMassage.setToken(token);
        gameMassage.setPicUrl(picUrl);
        gameMassage.setNickName(nickName);
        gameMassage.setGameType(inviteTeamMessage.getGameType());
        gameMassage.setChatRoomId(inviteTeamMessage.getChatRoomId());
        gameMassage.setGameName(inviteTeamMessage.getGameName());
        gameMassage.setCaptainName(inviteTeamMessage.getCaptainName());
        gameMassage.setCaptainId(inviteTeamMessage.getCaptainId());
        gameMassage.setGamePic(inviteTeamMessage.getPicUrl());
        gameMassage.setTeamId(inviteTeamMessage.getTeamId());
        gameMassage.setMessageId(messageId);
        gameMassage.setDispUrl(dispUrl);
        gameMassage.setRegionId(region);
        gameMassage.setRoomName(inviteTeamMessage.getRoomName());
        gameMassage.setMaxMember(inviteTeamMessage.getMaxMember());
        gameMassage.setMemberCount(inviteTeamMessage.getMemberCount());
        gameMassage.setTeamCount(inviteTeamMessage.getTeamCount());
        gameMassage.setTeamType(inviteTeamMessage.getTeamType());
        gameMassage.setPsid(inviteTeamMessage.getPsid());
        gameMassage.setCreate(false);
        gameMassage.setIsNewEngine(inviteTeamMessage.getIsNewEngine());
        return new Gson().toJson(gameMassage);
    }
}
