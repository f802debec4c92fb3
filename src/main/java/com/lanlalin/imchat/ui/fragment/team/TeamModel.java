/*
 * Runs one team session over a gRPC team client. Construction first fetches party auth over HTTP,
 * which yields the service's host and port. It then gets a TeamClient, attaches the response
 * callback, and sends a create or join request. Messenger tokens from item view models and screens
 * become further requests: removing a member, changing positions and exiting. Server responses
 * come back through the callback, which replaces the shared member list, updates GameMassage,
 * saves unknown members locally, and broadcasts tokens for refreshing, entering a game or closing
 * the screen. onDestroy must be called to drop the Messenger registrations.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.database.PartyMemberDbManager;
import com.lanlalin.greendao.database.TribeMemberDbManager;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.PartyMemberInfo;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.center.PartyCenter;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.entity.PartyModifyPositionInfo;
import com.lanlalin.imchat.ui.dialog.CountDownDialog;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.team.client.TeamClient;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.listener.TeamCallback;
import com.lanlalin.team.teammgr.TeamDone;
import com.lanlalin.team.teammgr.TeamError;
import com.lanlalin.team.teammgr.TeamGoing;
import com.lanlalin.team.teammgr.TeamInfo;
import com.lanlalin.team.teammgr.TeamRequest;
import com.lanlalin.team.teammgr.TeamResponse;
import com.lanlalin.team.client.TeamRequestFactory;

import io.grpc.Status;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class TeamModel {
    private Context context;
    private GameMassage gameMassage;
    private List<TeamMember> teamMembers;
    private CountDownDialog dialog;
    /**
     * Stays null until party auth succeeds. Until then, every request routed through
     * createOrJoinTeam is silently skipped.
     */
    public TeamClient managerClient;
    private boolean isTeamDone = false;

    /**
     * Reusable buffer for position changes. It is cleared before each batch so earlier entries do
     * not carry over.
     */
    final List<TeamInfo> modifyPositionMemberList = new ArrayList<>();

    private TeamCallback iTeamManagerListener = new TeamCallback() {
        @Override
        public void onTeamNext(TeamResponse value) {
            // Every callback starts by broadcasting the close-loading intent, so a loading dialog
            // opened before a request is dismissed whatever the outcome.
            context.sendBroadcast(new Intent("com.lanlalin.game.close.top.loading.dialog"));
            // Without a member list there is nothing to update, so the response is ignored once
            // the dialog is closed.
            if (teamMembers == null) {
                return;
            }
            switch (value.getStateCase()) {
                case GOING:
                    TeamGoing going = value.getGoing();
                    if (going != null) {
                        if (going.getMembers() != null) {
                            final long captainId = going.getCaptainId();
                            final String teamId = going.getTeamId();
                            // The team id, captain id and psid from the server are written back
                            // into the shared GameMassage before it is republished, so subscribers
                            // see the current team.
                            gameMassage.setTeamId(teamId);
                            gameMassage.setCaptainId(captainId);
                            gameMassage.setPsid(going.getPsid());
                            PartyCenter.newInstance().teamId.set(teamId);
                            Messenger.getDefault().send(gameMassage, "token.update.game.massage");
                            teamMembers.clear();   //全体刷新
                            for (TeamInfo teamInfo : going.getMembers()) {
                                //遍历 【拼队对象】 转换成 【队员对象】
                                TeamMember teamMember = new TeamMember();
                                teamMember.setNickName(teamInfo.getNickName());
                                teamMember.setUserId(teamInfo.getUserId());
                                teamMember.setCaptainId(captainId);
                                teamMember.setPicUrl(teamInfo.getPicUrl());
                                teamMember.setTeamId(teamId);
                                teamMember.setPosition(teamInfo.getPosition());
                                teamMembers.add(teamMember);
                                // Only members not already stored locally are saved; see
                                // savePartyMemberInfo.
                                savePartyMemberInfo(teamMember);
                            }
                        }
                    }
                    // Sent even when the going state has no member list, so the UI refreshes on
                    // every GOING response.
                    Messenger.getDefault().sendNoMsg("token.team.refresh.member");
                    break;
                case DONE:
                    TeamDone done = value.getDone();
                    switch (done.getCode()) {
                        case 0:  //队长关闭队伍
                            ToastUtils.showShortToast(context, R.string.party_team_close);
                            break;
                        case 1:  //进入游戏
                            EnterRealmsResult enterRealmsResult = new EnterRealmsResult();
                            enterRealmsResult.setGameAddr(done.getGameAddr());
                            enterRealmsResult.setChatRoomId("miniGame" + done.getGameAddr().replace(":", "").replace(".", ""));
                            enterRealmsResult.setMapName(done.getMapName());
                            enterRealmsResult.setMapUrl(done.getMapUrl());
                            enterRealmsResult.setMapId(done.getMapId());
                            enterRealmsResult.setRegion(done.getRegion());
                            Game game = new Game();
                            game.setGameName(gameMassage.getGameName());
                            game.setGameId(gameMassage.getGameType());
                            // The boolean engine flag is stored as 1 or 0 on Game.
                            game.setIsNewEngine(done.isNewEngine() ? 1 : 0);
                            enterRealmsResult.setGame(game);
                            Messenger.getDefault().send(enterRealmsResult, "token.enter.game");
                            // Records under a key built from the message id that this message's
                            // game has started.
                            SharedUtils.putBoolean(context, "enter.game.start." + gameMassage.getMessageId(), true);
                            break;
                        case 2:  //被踢出队伍
                            // Records the kick under a key built from the message id before the
                            // screen is finished.
                            SharedUtils.putBoolean(context, "enter.game.chat.message.id." + gameMassage.getMessageId(), true);
                            ToastUtils.showShortToast(context, context.getString(R.string.party_be_kick_out));
                            onFinish();
                            break;
                    }
                    break;
                case ERR:
                    TeamError error = value.getErr();
                    // Codes 1 and 2 end the session by finishing the screen; 20 and 21 only show a
                    // toast. Any other code shows the server's message, and only when that message
                    // is non-empty.
                    switch (error.getCode()) {
                        case 1:
                            ToastUtils.showShortToast(context, R.string.team_num_is_full);
                            onFinish();
                            break;
                        case 2:
                            // Marks the message as closed under a key built from its id, since the
                            // team no longer exists.
                            SharedUtils.putBoolean(context, "enter.game.chat.close." + gameMassage.getMessageId(), true);
                            ToastUtils.showShortToast(context, R.string.team_not_exist);
                            onFinish();
                            break;
                        case 20: // 大于两支队伍才能开始游戏
                            ToastUtils.showShortToast(context, R.string.party_need_two_teams_lest);
                            break;
                        case 21: // 获取游戏地址失败
                            ToastUtils.showShortToast(context, R.string.party_get_address_fail);
                            break;
                        default:
                            if (!TextUtils.isEmpty(error.getMessage())) {
                                ToastUtils.showShortToast(context, error.getMessage());
                            }
                            break;
                    }
                    break;
            }
        }

        @Override
        public void onTeamError(Status status) {
            context.sendBroadcast(new Intent("com.lanlalin.game.close.top.loading.dialog"));
            // Maps gRPC status codes to toasts. FAILED_PRECONDITION is reported as a full team,
            // and codes not listed show nothing.
            switch (status.getCode()) {
                case UNAVAILABLE:
                    ToastUtils.showShortToast(context, R.string.team_disconnected_with_the_server);
                    break;
                case NOT_FOUND:
                    ToastUtils.showShortToast(context, R.string.team_not_exist);
                    break;
                case INVALID_ARGUMENT:
                    ToastUtils.showShortToast(context, R.string.team_invalid_argument);
                    break;
                case FAILED_PRECONDITION:
                    ToastUtils.showShortToast(context, R.string.team_num_is_full);
                    break;
                case PERMISSION_DENIED:
                    ToastUtils.showShortToast(context, R.string.team_permission_denied);
                    break;
                case INTERNAL:
                    ToastUtils.showShortToast(context, R.string.inner_error);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTeamCompleted() {
            context.sendBroadcast(new Intent("com.lanlalin.game.close.top.loading.dialog"));
        }
    };


    public TeamModel(Context context, GameMassage gameMassage, List<TeamMember> teamMembers) {
        this.context = context;
        this.gameMassage = gameMassage;
        this.teamMembers = teamMembers;
        // The client request is started before the Messenger handlers are registered, and both run
        // from the constructor.
        initManagerClient();
        initMessenger();
    }

    private void initMessenger() {
        Messenger.getDefault().register(this, "token.team.remove.member", Long.class,
                new Action1<Long>() {
                    @Override
                    public void call(Long userId) {
                        // The Long user id sent by TeamMemberItemViewModel after the delete
                        // confirmation becomes a removal request.
                        removeTeamMember(userId);
                    }
                });
        Messenger.getDefault().register(this, "token.team.start.game.exit.chat", new Action0() {
            @Override
            public void call() {
                onFinish();
            }
        });
        Messenger.getDefault().register(this, "token.team.modify.member.position", PartyModifyPositionInfo.class,
                new Action1<PartyModifyPositionInfo>() {
                    @Override
                    public void call(PartyModifyPositionInfo partyModifyPositionInfo) {
                        // Each TeamMember is copied into a TeamInfo keeping position, picture,
                        // user id and nickname, and the whole batch is sent in one members
                        // request.
                        modifyPositionMemberList.clear();
                        Observable.from(partyModifyPositionInfo.getModifyPositionMemberList()).subscribe(new Action1<TeamMember>() {
                            @Override
                            public void call(TeamMember teamMember) {
                                modifyPositionMemberList.add(
                                        TeamInfo.newBuilder()
                                                .setPosition(teamMember.getPosition())
                                                .setPicUrl(teamMember.getPicUrl())
                                                .setUserId(teamMember.getUserId())
                                                .setNickName(teamMember.getNickName())
                                                .build()
                                );
                            }
                        });
                        syncMembers(modifyPositionMemberList);
                    }
                });
    }


    /**
     * 初始化grpc客户端：先请求组队鉴权信息获得服务地址，再创建或加入队伍
     */
    private void initManagerClient() {
        ChatGameApi.getPartyAuth(context, gameMassage.getUserId(), gameMassage.getPsid(),
                gameMassage.getIsNewEngine() == 1, new OnResponseListener<PartyAuthInfo>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(context, message);
                        } else {
                            ToastUtils.showShortToast(context, context.getString(R.string.team_create_failure));
                        }
                    }

                    @Override
                    public void onServerError(int code) {
                        ToastUtils.showShortToast(context, HttpUtils.getHttpErrorMsg(context, code));
                    }

                    @Override
                    public void onSuccess(PartyAuthInfo partyAuthInfo) {
                        String[] ip = partyAuthInfo.getPartyService().split(":");
                        managerClient = TeamClient.getInstance(ip[0], Integer.valueOf(ip[1]), gameMassage.getUserId(), gameMassage.getToken());
                        // The callback is attached before the first request so that the create or
                        // join reply reaches the handler above.
                        managerClient.setTeamCallback(iTeamManagerListener);
                        try {
                            // A creating user sends a request built from the full message;
                            // otherwise a join request built from the message's team id is sent.
                            if (gameMassage.isCreate()) {
                                createOrJoinTeam(TeamRequestFactory.buildTeamRequest(gameMassage));
                            } else {
                                createOrJoinTeam(TeamRequestFactory.buildTeamIdRequest(gameMassage));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every outgoing request, whatever its kind, goes through here. It does nothing while the
     * client is null, and any exception from sending is shown as the create-failure toast.
     */
    private void createOrJoinTeam(TeamRequest teamRequest) {
        if (managerClient != null) {
            try {
                managerClient.requestTeam(teamRequest);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast(context, context.getString(R.string.team_create_failure));
            }
        }
    }

    private void removeTeamMember(long roleId) {
        createOrJoinTeam(TeamRequestFactory.buildRoomRequest(roleId));
    }

    private void syncMembers(List<TeamInfo> teamInfoList) {
        createOrJoinTeam(TeamRequestFactory.buildMembersRequest(teamInfoList));
    }

    //直接开始游戏
    public void myTeamStartGame() {
        // Shows loading after sending, only when the client exists. The dialog is closed by the
        // broadcast every callback sends.
        if (managerClient == null) {
            return;
        }
        // Start is sent as a string request with an empty payload.
        createOrJoinTeam(TeamRequestFactory.buildStringRequest(""));
        Messenger.getDefault().sendNoMsg("token.click.start.show.loading.dialog");
    }

    /**
     * Finishes only when the context is an Activity that is not already finishing. With any other
     * context, nothing happens.
     */
    private void onFinish() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * 保存 房间 成员信息到 本地数据库
     */
    private void savePartyMemberInfo(TeamMember partyMemberInfo) {
        try {
            // Skips null members and members already in the friend, tribe member or party member
            // tables, so each stranger is inserted at most once.
            if (partyMemberInfo == null ||
                    FriendDbManager.getInstance().findById(partyMemberInfo.getUserId()) != null ||
                    TribeMemberDbManager.getInstance().findById(partyMemberInfo.getUserId()) != null ||
                    PartyMemberDbManager.getInstance().findById(partyMemberInfo.getUserId()) != null) {
                return;
            }
            PartyMemberDbManager.getInstance().insert(
                    new PartyMemberInfo(
                            partyMemberInfo.getUserId(),
                            partyMemberInfo.getNickName(),
                            partyMemberInfo.getPicUrl()));
            //更新rong缓存信息
            RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(String.valueOf(partyMemberInfo.getUserId()),
                            partyMemberInfo.getNickName(),
                            Uri.parse(partyMemberInfo.getPicUrl())));
        } catch (Exception e) {
            // Database or IM cache failures are printed and swallowed, so one bad member does not
            // stop the member loop in onTeamNext.
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        // Removes every handler this object registered in initMessenger.
        Messenger.getDefault().unregister(this);
    }
}
