/*
 * Gathers the game detail screen's server calls and view updates around one Context. Each request
 * goes through GameWebApi or ShopRepository with a listener, and the callbacks update observable
 * fields, show tips or dialogs, or change views found by id in the hosting activity. Launching a
 * party room chains two requests, chat room then mini game token, before the chat room opens, and
 * every exit from that chain broadcasts the close-loading intent. It also starts the editor app
 * and opens the detail screen, reading a cached game from the local database when storage
 * permission allows.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.entity.ChatRoomResponse;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.blockymods.web.error.GameErrorHandler;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateEmptyUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.tendcloud.tenddata.TCAgent;

public class GameDetailModel implements IModel {

    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it null, so
     * instance methods that use it need the other constructor.
     */
    private Context context;

    public GameDetailModel(Context context) {
        this.context = context;
    }

    public GameDetailModel() {

    }

    public void loadGame(String gameId, OnResponseListener<Game> listener) {
        GameWebApi.getGameByCode(context, gameId, listener);
    }

    /**
     * Static twin of loadGame for callers without a model instance.
     */
    public static void loadGame(Context context, String gameId, OnResponseListener<Game> listener) {
        GameWebApi.getGameByCode(context, gameId, listener);
    }

    public void loadAppEngineUpgrade(String gameId, long productId, OnResponseListener<AppEngineUpgradeResponse> listener) {
        GameWebApi.getEngineUpgrade(context, gameId, productId, listener);
    }

    /**
     * On success the game is marked appreciated and its praise count goes up by one, as on the
     * server (40 becomes 41), with no reload; the field is told, since the screen observes it and
     * not the game. gameField must hold a game.
     */
    void appreciateGame(String gameId, ObservableField<Game> gameField) {
        GameWebApi.getGameState(context, gameId, new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                gameField.get().setAppreciate(true);
                gameField.get().setPraiseNumber(gameField.get().getPraiseNumber() + 1);
                gameField.notifyChange();
                TCAgent.onEvent(context, "click_good");
            }

            @Override
            public void onError(int code, String message) {
                // Codes 7, 2002, 2005 and 2008 each map to their own tip, and any other code
                // appears as a number in the connection error text. On any error the game is left
                // unchanged.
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
                }
            }

            @Override
            public void onServerError(int responseCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, responseCode));
            }
        });

    }

    /**
     * First step of the launch chain: the room id from this reply goes to loadMiniGameToken along
     * with the game, the code and the id. Failure closes the loading dialog, shows the create-room
     * failure tip and ends the chain.
     */
    public void createChatRoom(final String gameId, Game game, final String gameCode) {
        GameWebApi.getChatRoom(context, gameId, new OnResponseListener<ChatRoomResponse>() {
            @Override
            public void onSuccess(ChatRoomResponse response) {
                loadMiniGameToken(response.getRoomId(), game, gameCode, gameId);
            }

            @Override
            public void onError(int code, String message) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onServerError(int responseCode) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);

            }
        });
    }

    /**
     * Last step: builds the game message from the token's region and dispatch url plus the room
     * and game data, then opens the chat room with that message.
     */
    private void showGameLaunch(int region, String dispUrl, String roomId, Game game, String gameCode, String gameId) {
        String gameMsg = TeamMessageUtils.createGameJson(region, dispUrl, roomId, game, gameCode, gameId);
        RongChatUtils.openChatRoom(context, roomId, gameId, true, gameMsg);
        // Closes the loading dialog after the room is opened; the failure paths close it too.
        context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
    }

    /**
     * Second step: the token is requested by gameCode, not gameId, and both ids are carried on so
     * the message can include them.
     */
    private void loadMiniGameToken(final String roomId, final Game game, final String gameCode, final String gameId) {
        GameWebApi.getMiniGameToken(context, gameCode, new OnResponseListener<MiniGameToken>() {
            @Override
            public void onSuccess(MiniGameToken token) {
                showGameLaunch(token.getRegion(), token.getDispUrl(), roomId, game, gameCode, gameId);
            }

            @Override
            public void onError(int code, String message) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }

            @Override
            public void onServerError(int responseCode) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, R.string.party_create_chat_room_failed);
            }
        });
    }

    public void launchEditor() {
        // The launch intent is fetched only when the package is installed; otherwise a negative
        // tip is shown instead.
        if (CommonHelper.isAppInstalled(context, "com.lanlalin.blockyeditor")) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.lanlalin.blockyeditor");
            context.startActivity(intent);
        } else {
            TipToastUtils.showNegativeTip(context, context.getString(R.string.block_edit_no));
        }
    }

    /**
     * Uses the passed context, not the field, for the request and the callback. The same
     * observable fields go to BuyGameCallback, which updates them through updatePayInfo on
     * success.
     */
    public void buyGame(Context context, String gameId, ObservableField<Boolean> isShopMoney, final ObservableField<Drawable> payIcon, final ObservableField<Boolean> isPay, final ObservableField<String> payText, final Game game) {
        ShopRepository.buyGame(context, gameId, new BuyGameCallback(this, game, payIcon, payText, isPay, context, isShopMoney));
    }

    void updatePayInfo(final ObservableField<Drawable> payIcon, final ObservableField<String> payText, final ObservableField<Boolean> isPay, final Game game) {
        // isPay is true only when the pay flag is 1. The text is the quick-enter label for flag 0
        // and otherwise the pay info quantity, so any other flag needs pay info. For example, flag
        // 1 with quantity 50 shows "50".
        isPay.set(game.getIsPay() == 1);
        payIcon.set(DisplayResourceUtils.getPayInfoIcon(game.getGamePayInfo()));
        payText.set(game.getIsPay() == 0 ? context.getString(R.string.game_detail_quick_enter) : String.valueOf(game.getGamePayInfo().getQty()));
    }

    /**
     * show turntable ads dialog.
     */
    public void showAdsTurntable(Context context, final String gameId) {
        // The entries arrive in AdsTurntableCallback, which shows the dialog and, after a reward,
        // refreshes the tip through this model.
        GameWebApi.getAdsTurntable(context, gameId, new AdsTurntableCallback(this, context, gameId));
    }

    /**
     * Shows the ads turntable entrance button when entranceType is 1.
     *
     * @param entranceType 1 to show the ads turntable entrance.
     * @param gameId       gameId
     */
    public void showEntranceButton(int entranceType, String gameId) {
        // Both the activity type and the layout's right button are required. Once shown, the
        // button is tracked, animated and followed by a reward tip request.
        if (context instanceof TemplateActivity && 1 == entranceType) {
            ImageButton iBtn = (ImageButton) ((Activity) context).findViewById(R.id.ibTemplateRight);
            if (iBtn != null) {
                iBtn.setVisibility(View.VISIBLE);
                iBtn.setImageResource(R.mipmap.ic_ads_game_detail_entrance);
                AdjustUtil.gameVisibleButtonTrackEvent(gameId);
                iBtn.startAnimation(AnimationUtils.loadAnimation(context, R.anim.first_top_up_icon_anim));
                showRewardTip(gameId);
            }
        }
    }

    /**
     * Fetches the tip text and, if the tip view exists, makes it visible with its bubble and icon.
     * An empty reply uses the default reward tip; otherwise the text is formatted into the reward
     * string. The context must be an Activity.
     */
    public void showRewardTip(final String gameId) {
        GameWebApi.getGameText(context, gameId, new OnResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                TextView tvTip = (TextView) ((Activity) context).findViewById(R.id.tvTip);
                if (tvTip != null) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setBackground(context.getResources().getDrawable(R.drawable.ic_friend_add_guide_chat));
                    tvTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_friend_add_guide_smile, 0, 0, 0);
                    if (TextUtils.isEmpty(s)) {
                        tvTip.setText(context.getString(R.string.ads_reward_tip));
                    } else {
                        tvTip.setText(context.getString(R.string.ads_get_reward, s));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                GameErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int responseCode) {
                GameErrorHandler.handleServerError(context, responseCode);
            }
        });
    }

    /**
     * Casts the context to Activity, so the model must be built with one; a missing tip view is
     * ignored.
     */
    public void setTipVisibility(int visibility) {
        TextView tvTip = (TextView) ((Activity) context).findViewById(R.id.tvTip);
        if (tvTip != null) {
            tvTip.setVisibility(visibility);
        }
    }

    /**
     * The cached game is read only with write-storage permission. Without permission, or when no
     * game is found, only the id is sent and the screen starts without a cached game. The
     * preference flag is set after the screen is started.
     */
    public void openGameDetail(String title, String gameId) {
        Game game = null;
        if (CommonHelper.hasWriteExternalStorage(context)) {
            game = GameDetailDbManager.getInstance().findById(gameId);
        }
        Bundle bundle = new Bundle();
        if (game != null) {
            bundle.putSerializable("mini.game.detail", game);
        }
        bundle.putString("mini.game.id", gameId);

        TemplateUtils.startTemplate(context, GameDetailFragment.class, title, bundle);
        SharedUtils.putBoolean(context, "is.show.game.detail.back.ads", true);
    }

    /**
     * Static variant that also passes the online count, which GameDetailFragment reads back, and
     * opens the screen through TemplateEmptyUtils instead of TemplateUtils.
     */
    public static void openGameDetail(Context context, String title, String gameId, int onlineCount) {
        Game game = null;
        if (CommonHelper.hasWriteExternalStorage(context)) {
            game = GameDetailDbManager.getInstance().findById(gameId);
        }
        Bundle bundle = new Bundle();
        if (game != null) {
            bundle.putSerializable("mini.game.detail", game);
        }
        bundle.putString("mini.game.id", gameId);
        bundle.putInt("mini.game.detail.online.number", onlineCount);
        TemplateEmptyUtils.startTemplate(context, GameDetailFragment.class, title, bundle);
        SharedUtils.putBoolean(context, "is.show.game.detail.back.ads", true);
    }

    /**
     * Returns the first real-play entry's id only when the game, the list, that entry and its id
     * are all present and the list is not empty. An empty list or any null step yields
     * defaultGameId.
     */
    public String getGameIdOrDefault(Game game, String defaultGameId) {
        return (game != null &&
                game.getRealPlayGameList() != null && game.getRealPlayGameList().size() != 0 &&
                game.getRealPlayGameList().get(0) != null &&
                game.getRealPlayGameList().get(0).getGameId() != null) ?
                game.getRealPlayGameList().get(0).getGameId() : defaultGameId;
    }
}
