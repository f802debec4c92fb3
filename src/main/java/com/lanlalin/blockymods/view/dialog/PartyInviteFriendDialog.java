package com.lanlalin.blockymods.view.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.PartyInviteFriendDialogBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.imchat.web.PartyApi;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.lanlalin.recharge.dialog.RechargeTipDialog;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;

public class PartyInviteFriendDialog extends BaseRxAppCompatActivity {

    /**
     * Must carry an InviteTeamMessage as its content; its uid later goes into the invite JSON.
     */
    private Message chatMessage;

    /**
     * Started in initData; fetchPartyAuth and onDestroy cancel it, so it cannot close the activity
     * during the requests or tick after destruction.
     */
    private CountDownTimer countDownTimer;

    public InviteTeamMessage inviteMessage;

    /**
     * Public so the bound layout can invoke them; accept runs acceptInvite and cancel runs
     * closeSafely.
     */
    public ReplyCommand acceptCommand = new ReplyCommand<>(this::acceptInvite);

    public ReplyCommand cancelCommand = new ReplyCommand<>(this::closeSafely);

    public ObservableField<String> introduceText = new ObservableField<>("");
    public ObservableField<String> countdownText = new ObservableField<>("");
    /**
     * Cleared when the exit-game prompt appears, so the countdown's onFinish leaves the activity
     * open while that prompt waits for an answer.
     */
    public ObservableField<Boolean> autoFinish = new ObservableField<>(true);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

        TCAgent.onEvent(this, "invite_win_time");
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        PartyInviteFriendDialogBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.dialog_party_invite_friend, null, false);

        binding.setViewModel(this);

        setContentView(binding.getRoot());
    }

    private void initData() {
        chatMessage = getIntent().getParcelableExtra("party.invite.friend.message");
        // The intent must hold this extra and its content must be an InviteTeamMessage; the cast
        // and the getContent call assume both.
        inviteMessage = (InviteTeamMessage) chatMessage.getContent();

        introduceText.set(getString(R.string.party_join_game_introduce, inviteMessage.getGameName()));

        // Five seconds with one-second ticks; onTick shows whole seconds left by integer division,
        // so 4980 ms remaining shows as 4s.
        countDownTimer = new CountDownTimer(5000
                , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.set(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Skips finishing if the activity is already closing or if acceptInvite turned
                // autoFinish off for the exit-game prompt.
                if (!isFinishing() && autoFinish.get()) {
                    finish();
                }
            }
        }.start();
    }

    final void acceptInvite() {
        // Ignores taps that arrive after the activity has begun finishing.
        if (isFinishing()) {
            return;
        }

        long gameVersion;
        // An isNewEngine of 0 compares against the V1 engine version; any other value uses V2.
        if (inviteMessage.getIsNewEngine() == 0) {
            gameVersion = EngineEnv.getInstance().getV1EngineVersion();
        } else {
            gameVersion = EngineEnv.getInstance().getV2EngineVersion();
        }

        // A mismatch only shows a tip: the activity stays open and the countdown keeps running.
        if (inviteMessage.getGameVersion() != gameVersion) {
            TipToastUtils.showNegativeTip(this, R.string.party_version_different);
        } else if (CommonUtils.isProcessRunning(this, "com.lanlalin.blockymods.BlockmanGo")) {
            autoFinish.set(false);
            RechargeTipDialog dialog = new RechargeTipDialog(this, getString(R.string.party_in_game_exit));
            dialog.setOnConfirmClickListener(this::onExitGameClick)
                    .setOnCancelClickListener(this::onCancelClick);
            dialog.show();
        } else {
            fetchPartyAuth();
        }

        // Logged on every branch, including a version mismatch.
        TCAgent.onEvent(this, "click_accept_time_", inviteMessage.getGameType());
    }

    final void onExitGameClick(View view) {
        // Asks the running game to exit by broadcast, then requests credentials at once without
        // waiting for it to stop.
        sendBroadcast(new Intent("com.lanlalin.game.party.exit.game"));
        fetchPartyAuth();
    }

    final void onCancelClick(View view) {
        closeSafely();
    }

    private void fetchPartyAuth() {
        // With the countdown stopped, any failure below leaves the activity open until the user
        // cancels.
        countDownTimer.cancel();
        Messenger.getDefault().sendNoMsg("token.party.room.close");
        DialogUtils.newsInstant().showLoadingDialog(this);
        // First request: party credentials for the current user and the invite's psid, flagged as
        // new engine when isNewEngine is 1; the result supplies the querier service, dispatch url
        // and region used later.
        ChatGameApi.getPartyAuth(this, AccountCenter.newInstance().userId.get(),
                inviteMessage.getPsid(), inviteMessage.getIsNewEngine() == 1,
                new OnResponseListener<PartyAuthInfo>() {

                    @Override
                    public void onSuccess(PartyAuthInfo result) {
                        onAuthReceived(result);
                    }

                    public void onAuthReceived(final PartyAuthInfo authInfo) {
                        // Second request: asks the querier service whether the invite's team
                        // exists, using the user's id and token; the loading dialog stays up until
                        // it answers.
                        PartyApi.isPartyExist(PartyInviteFriendDialog.this,
                                authInfo.getPartyQuerierService(),
                                AccountCenter.newInstance().userId.get(),
                                AccountCenter.newInstance().token.get(),
                                inviteMessage.getTeamId(),
                                new OnResponseListener<String>() {

                                    @Override
                                    public void onSuccess(String result) {
                                        onPartyQueried(result);
                                    }

                                    public void onPartyQueried(String result) {
                                        DialogUtils.newsInstant().hideLoadingDialog();
                                        // Success opens the chat room only when the invite has a
                                        // non-empty chat room id and the chat client context
                                        // exists; otherwise a tip is shown and the activity stays
                                        // open.
                                        if (!TextUtils.isEmpty(inviteMessage.getChatRoomId())) {
                                            if (RongContext.getInstance() == null) {
                                                TipToastUtils.showNegativeTip(PartyInviteFriendDialog.this,
                                                        getString(R.string.party_chat_room_init_fail));
                                            } else {
                                                openConversation(inviteMessage, chatMessage.getUId(), authInfo);
                                            }
                                        } else {
                                            TipToastUtils.showNegativeTip(PartyInviteFriendDialog.this,
                                                    getString(R.string.party_chat_room_id_null));
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        // Every error path hides the loading dialog first, then
                                        // shows a tip based on the error code or server status.
                                        DialogUtils.newsInstant().hideLoadingDialog();
                                        PartyOnError.showErrorTip(PartyInviteFriendDialog.this, code);
                                    }

                                    @Override
                                    public void onServerError(int status) {
                                        DialogUtils.newsInstant().hideLoadingDialog();
                                        PartyOnError.showServerError(PartyInviteFriendDialog.this, status);
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String message) {
                        DialogUtils.newsInstant().hideLoadingDialog();
                        PartyOnError.showErrorTip(PartyInviteFriendDialog.this, code);
                    }

                    @Override
                    public void onServerError(int status) {
                        DialogUtils.newsInstant().hideLoadingDialog();
                        PartyOnError.showServerError(PartyInviteFriendDialog.this, status);
                    }
                });
    }

    private void openConversation(InviteTeamMessage inviteMessage, String uid, PartyAuthInfo result) {
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                .appendQueryParameter("isTeam", String.valueOf(true))
                .appendQueryParameter("targetId", inviteMessage.getChatRoomId())
                .appendQueryParameter("title", inviteMessage.getRoomName())
                .appendQueryParameter("gameMessage", TeamMessageUtils.createInviteTeamJson(
                        inviteMessage, uid, result.getDispUrl(), result.getRegion())
                ).build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("createIfNotExist", false);
        startActivity(intent);

        // The invitation closes once the conversation screen has been launched.
        closeSafely();
    }

    final void closeSafely() {
        // The isFinishing check stops a second finish when the countdown, a button and a request
        // callback overlap.
        if (!isFinishing()) {
            finish();
        }
    }
}
