/*
 * Wraps GameWebApi calls for a mini game's detail screen and turns their callbacks into tips,
 * broadcasts and a chat room. Party creation chains three steps: getChatRoom yields a room id,
 * getMiniGameToken then yields a region and display URL, and shareToParty opens the chat room with
 * a game message built from them. Every path through that chain, success or failure, sends the
 * close-loading-dialog broadcast, and the failures also show the same party tip. The only state is
 * the Context given at construction.
 */
package com.lanlalin.blockymods.view.fragment.minigamedetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ChatRoomResponse;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.tendcloud.tenddata.TCAgent;

@Deprecated
public class GameDetailModel implements IModel {

    /**
     * Used for every web call, tip, string lookup, broadcast and analytics event in this class.
     */
    private Context context;


    public GameDetailModel(Context context) {
        this.context = context;
    }


    /**
     * Passes the caller's listener straight through, so the caller handles the result and all
     * errors.
     */
    void loadGameDetail(String gameId, final OnResponseListener<Game> listener) {
        GameWebApi.getGame(context, gameId, listener);
    }

    /**
     * praiseCount must already hold a decimal string, which the view model sets from the game's
     * praise number. On success it is parsed and incremented, so "12" becomes "13", and
     * appreciated is set to true.
     */
    void praiseGame(final String gameId, final ObservableField<Boolean> appreciated, final ObservableField<String> praiseCount) {
        GameWebApi.getGameState(context, gameId, new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                appreciated.set(true);
                int count = Integer.valueOf(praiseCount.get()) + 1;
                praiseCount.set(String.valueOf(count));
                TCAgent.onEvent(context, "click_good");
            }

            @Override
            public void onError(int code, String message) {
                // Four server codes get their own tip. Any other code, for example 9, shows the
                // connect_error_code string with the number formatted into it.
                switch (code) {
                    case 7:
                        TipToastUtils.showNegativeTip(context, R.string.game_detail_appreciation_not_login);
                        break;
                    case 2002:
                        TipToastUtils.showNegativeTip(context, R.string.game_detail_appreciation_game_not_exist);
                        break;
                    case 2005:
                        TipToastUtils.showNegativeTip(context, R.string.game_detail_appreciation_game_has_appreciation);
                        break;
                    case 2008:
                        TipToastUtils.showNegativeTip(context, R.string.game_detail_appreciation_game_not_play);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                        break;
                }
            }

            @Override
            public void onServerError(int errorCode) {
                // Server errors are turned into text by HttpUtils, not by the code switch above.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
            }
        });

    }

    /**
     * First step of the party chain. roomName, game and gameId are carried through unchanged to
     * the final chat message.
     */
    void createChatRoom(final String roomName, final Game game, final String gameId) {
        GameWebApi.getChatRoom(context, roomName, new OnResponseListener<ChatRoomResponse>() {
            @Override
            public void onSuccess(ChatRoomResponse result) {
                // Only the room id comes from this response. The token request that follows is
                // made with gameId.
                fetchGameToken(result.getRoomId(), game, gameId, roomName);
            }

            @Override
            public void onError(int code, String message) {
                // The loading dialog is closed before the failure tip, so the tip is not left
                // behind an open dialog.
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onServerError(int errorCode) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }
        });
    }

    /**
     * Only logs the outcome. Nothing is shown to the user and the caller gets no callback.
     */
    public void deleteChatRoom(String gameId) {
        GameWebApi.getGameExtra(context, gameId, new OnResponseListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                Log.d("deleteChatRoom", "Success");
            }

            @Override
            public void onError(int code, String message) {
                Log.d("deleteChatRoom", "Failed");
            }

            @Override
            public void onServerError(int errorCode) {
                Log.d("deleteChatRoom", "Failed");
            }
        });
    }

    /**
     * The close-loading-dialog broadcast is sent here on the success path. The failure paths send
     * it and toast.
     */
    private void shareToParty(int region, String dispUrl, String roomId, Game game, String gameId, String roomName) {
        // The game JSON is built from the token's region and display URL plus the room and game
        // data, and is passed in when the room opens.
        RongChatUtils.openChatRoom(context, roomId, roomName, true,
                TeamMessageUtils.createGameJson(region,dispUrl, roomId, game, gameId, roomName));
        context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
        // The analytics event carries gameId as its label.
        TCAgent.onEvent(context, "click_party_", gameId);
    }

    /**
     * Second step of the party chain. It only runs after getChatRoom has succeeded and a room id
     * exists.
     */
    private void fetchGameToken(final String roomId, final Game game, final String gameId, final String roomName) {
        GameWebApi.getMiniGameToken(context, gameId, new OnResponseListener<MiniGameToken>() {
            @Override
            public void onSuccess(MiniGameToken result) {
                // Region and display URL come from the token, and the rest is passed along from
                // createChatRoom.
                shareToParty(result.getRegion(),result.getDispUrl(), roomId, game, gameId, roomName);
            }

            @Override
            public void onError(int code, String message) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onServerError(int errorCode) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }
        });
    }

}
