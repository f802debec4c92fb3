/*
 * Runs party room creation for a chosen game: it fetches the game's room config and turns it into
 * member-count options, then chains chat room creation, party auth, a local resource version
 * check, an optional resource download and finally opening the chat room. Each network step starts
 * the next one only from its onSuccess callback, so a failure ends the chain after a toast. The
 * chosen room settings are cached in shared preferences under a per-user key. During a download
 * the instance is registered with the default Messenger, and unregisterMessages must be called to
 * drop that registration.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ChatRoomResponse;
import com.lanlalin.blockymods.entity.PartyCreateGameConfig;
import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.blockymods.entity.PartyRoomCacheInfo;
import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.team.entity.GameMassage;

import java.util.ArrayList;
import java.util.List;

public class PartyCreateModel
{
    /**
     * 获取房间配置信息
     */
    public void loadGameConfig(Context context, String gameId,
                               OnDataListener<PartyCreateGameConfig> listener)
    {
        // The listener is called only from onSuccess; onError is silent and onServerError only
        // shows a toast, so on failure the caller keeps whatever config it already had.
        GameWebApi.getPartyCreateConfig(context, gameId, new OnResponseListener<PartyCreateGameConfig>()
        {
            @Override
            public void onError(int code, String message)
            {
                //do nothing when response error
            }

            @Override
            public void onServerError(int code)
            {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }

            @Override
            public void onSuccess(PartyCreateGameConfig partyCreateGameConfig)
            {
                handleGameConfig(partyCreateGameConfig);
            }

            public void handleGameConfig(PartyCreateGameConfig partyCreateGameConfig)
            {
                listener.onSuccess(partyCreateGameConfig);
            }
        });
    }

    /**
     * 组织游戏房间人数选项
     */
    public List<PartyCreateMemberNum> buildMemberNumList(PartyCreateGameConfig gameConfig)
    {
        List<PartyCreateMemberNum> memberNumList = new ArrayList<>();
        // Options run from 2 up to and including getVipMem(). Counts below getCommonMem() get the
        // flag false and the rest get true, and onMemberNumSelected reads that flag through
        // isVip(). Example: commonMem 5 and vipMem 8 give 2, 3 and 4 as false, then 5 through 8 as
        // true.
        for (int i = 2; i <= gameConfig.getVipMem(); i++)
        {
            if (i < gameConfig.getCommonMem())
            {
                memberNumList.add(new PartyCreateMemberNum(i, false));
            }
            else
            {
                memberNumList.add(new PartyCreateMemberNum(i, true));
            }
        }
        return memberNumList;
    }



    /**
     * 创建房间的所有流程，包括创建聊天室、登陆聊天室、检测是否有下载这个游戏资源、入队跳转到游戏场景
     */
    public void createChatRoom(Context context, String roomName, String gameId, String gameName, String memberNumString, int memberNum, int maxMember, int teamNum, String partyTypeString, int partyType, int isNewEngine)
    {
        //获取聊天室ID，成功后缓存当前房间数据
        GameWebApi.getChatRoom(context, roomName, new OnResponseListener<ChatRoomResponse>()
        {
            @Override
            public void onError(int code, String message)
            {
                // Both failure paths show the same toast and stop the flow before any auth request
                // is made.
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onServerError(int code)
            {
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onSuccess(ChatRoomResponse chatRoomResponse)
            {
                handleChatRoomResponse(chatRoomResponse);
            }

            public void handleChatRoomResponse(ChatRoomResponse chatRoomResponse)
            {
                //用对应id去获取授权并进入聊天室，检测本地游戏资源，如果本地没有则下载文件，否则跳转到游戏场景
                enterChatRoom(context, chatRoomResponse.getRoomId(), roomName, memberNum, maxMember, teamNum, partyType, isNewEngine, gameId, gameName);

                // The cache is written as soon as the auth request has been started, not after it
                // succeeds, so the form restores these values next time even if joining fails.
                PartyRoomCacheInfo roomCacheInfo = new PartyRoomCacheInfo(roomName, gameName, memberNumString, partyTypeString, gameId, memberNum, partyType, isNewEngine);
                saveRoomCache(context, roomCacheInfo);
            }
        });
    }

    /**
     * 聊天室逻辑
     */
    private void enterChatRoom(Context context, String chatRoomId, String roomName, int memberNum, int maxMember, int teamNum, int partyType, int isNewEngine, String gameId, String gameName)
    {
        //若申请失败，则做提示，成功后根据聊天室id生成组队消息并检查本地游戏版本
        ChatGameApi.getPartyAuth(context, AccountCenter.newInstance().userId.get(), null, 1 == isNewEngine, new OnResponseListener<PartyAuthInfo>()
        {
            @Override
            public void onError(int code, String message)
            {
                // Auth errors show the message text returned with the error.
                TipToastUtils.showNegativeTip(context, message);
            }

            @Override
            public void onServerError(int code)
            {
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onSuccess(PartyAuthInfo partyAuthInfo)
            {
                handlePartyAuth(partyAuthInfo);
            }

            public void handlePartyAuth(PartyAuthInfo partyAuthInfo)
            {
                // The GameMassage carries every room parameter; enterPartyRoom later serializes it
                // to JSON for the chat room.
                GameMassage gameMassage = TeamMessageUtils.createTeamMessage(partyAuthInfo, chatRoomId, roomName, memberNum, maxMember, teamNum, partyType, gameName, gameId, isNewEngine);
                checkLocalGameVersion(context, gameMassage);
            }
        });
    }

    /**
     * 检查本地游戏是否需要更新，若不需要则直接进入游戏，若需要则检查网络后下载
     */
    private void checkLocalGameVersion(Context context, GameMassage message)
    {
        // The local resource record is looked up by the message's game type, which is the game id
        // passed in.
        Game game = GameDetailDbManager.getInstance().findById(message.getGameType());
        if (game == null)
        {
            // With no local record, version 0 is sent to the upgrade check.
            checkWifiBeforeDownload(context, message, 0);
        }
        else
        {
            //检查本地资源版本是否与当前引擎版本一致
            if (game.getResVersion() == EngineEnv.getInstance().getV1EngineVersion())
            {
                // A matching version skips the network check entirely and enters the room at once;
                // the record is written back unchanged.
                game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                enterPartyRoom(context, message);
                GameDetailDbManager.getInstance().insert(game);
            }
            else
            {
                //检查是否wifi下下载
                checkWifiBeforeDownload(context, message, game.getResVersion());
            }
        }
    }

    private void checkWifiBeforeDownload(Context context, GameMassage message, long version)
    {
        // The no-wifi dialog appears only off wifi and only while the "is.show.no.wifi" preference
        // is false; otherwise the download check starts immediately.
        if (!NetworkUtil.isWifi(context) && !SharedUtils.getBoolean(context, "is.show.no.wifi"))
        {
            // Only the dialog's click listener continues the flow, through startGameDownload.
            new NotWifiDialog(context).setClickListener(() -> startGameDownload(context, message, version)).show();
        }
        else
        {
            downloadGameResource(context, message, version);
        }
    }

    void startGameDownload(Context context, GameMassage message, long version)
    {
        downloadGameResource(context, message, version);
    }

    private void downloadGameResource(Context context, GameMassage message, long version)
    {
        Messenger.getDefault().unregister(this);
        // The version sent is the locally recorded one, or 0 when there is none. If no upgrade is
        // needed, the listener enters the room without a download.
        GameWebApi.getEngineUpgradeSilently(context, message.getGameType(), version, new PartyCreateUpgradeListener(this, context, message));
        // Each call replaces the earlier registration on this instance. unregisterMessages drops
        // the registrations held by this instance.
        Messenger.getDefault().register(this, "token.download.success.enter.party", () -> updateLocalGameVersion(message, context));
    }

    /**
     * Runs when the download-success message arrives. It records the current engine version as the
     * resource version, so the next checkLocalGameVersion for this game takes the direct path.
     * insert is used both for a new record and for an existing one.
     */
    private void updateLocalGameVersion(GameMassage message, Context context)
    {
        Game game = GameDetailDbManager.getInstance().findById(message.getGameType());
        if (game == null)
        {
            Game newGame = new Game();
            newGame.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            newGame.setGameId(message.getGameType());
            GameDetailDbManager.getInstance().insert(newGame);
        }
        else
        {
            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            GameDetailDbManager.getInstance().insert(game);
        }
        enterPartyRoom(context, message);
    }

    void enterPartyRoom(Context context, GameMassage gameMassage)
    {
        // The serialized GameMassage is handed to the chat room so that room can show the team
        // message.
        RongChatUtils.openChatRoom(context, gameMassage.getChatRoomId(), gameMassage.getRoomName(), true, new Gson().toJson(gameMassage));
        // This broadcast asks the loading dialog to close now that the room is opening.
        context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));

        // The hosting activity is finished only if it is an Activity that is not already
        // finishing; other context types are left as they are.
        if (context instanceof Activity && !((Activity) context).isFinishing())
        {
            ((Activity) context).finish();
        }
    }

    public int calculateTeamNum(PartyCreateMemberNum partyCreateMemberNum, PartyCreateGameConfig tPartyGame)
    {
        int teamNum = 1;
        switch (tPartyGame.getGameCategory())
        {
            case "team":
                // For "team" games this is a ceiling division of members by team size. Example:
                // teamMem 4 with 8 members gives (7 / 4) + 1 = 2 teams, and with 9 members gives
                // (8 / 4) + 1 = 3. Every other category keeps 1.
                teamNum = (partyCreateMemberNum.getMemberNum() - 1) / tPartyGame.getTeamMem() + 1;
                break;
            case "social":
                break;
            case "default":
                break;
        }
        return teamNum;
    }

    public PartyRoomCacheInfo loadRoomCache(Context context)
    {
        // The key is prefixed with the user id, so each account has its own cache. An empty or
        // missing value returns null, which makes the view model fall back to defaults.
        String json = SharedUtils.getString(context, AccountCenter.newInstance().userId.get() + "party.room.cache");
        return !TextUtils.isEmpty(json) ? new Gson().fromJson(json, PartyRoomCacheInfo.class) : null;
    }

    public void saveRoomCache(Context context, PartyRoomCacheInfo partyRoomCacheInfo)
    {
        String json = new Gson().toJson(partyRoomCacheInfo);
        SharedUtils.putString(context, AccountCenter.newInstance().userId.get() + "party.room.cache", json);
    }

    public void unregisterMessages()
    {
        // The view model calls this from onDestroy so the download-success handler cannot fire
        // after the screen is gone.
        Messenger.getDefault().unregister(this);
    }
}
