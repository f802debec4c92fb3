/*
 * Shows a loading dialog while entering a mini-game. For old-engine games (isNewEngine 0),
 * enterGame asks the server for a dispatch and enterGameWithToken asks for a mini-game token;
 * either success ends in enterRealm, which builds an EnterRealmsResult and starts the game.
 * New-engine games skip the request, go straight to ActivityNavigator.startEnterGame and close. A
 * queue error starts a one-second timer whose count decides when to give up. The view model shares
 * game, realmsResult, inviterId and loadingAnimation with the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockmango.GameResManager;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.StartMc;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AppEnterGameBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.GameLogicUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Timer;
import java.util.TimerTask;

public class EnterMiniGameDialog extends FullScreenDialog {

    private Context context;

    /**
     * Sent as the game id in both requests and recorded on entry; "g1052" also picks a different
     * analytics event.
     */
    String gameIdentifier;
    private Game game;

    private GameResManager resManager;

    /**
     * Zero means no inviter; only a non-zero value is copied into the result.
     */
    private long inviterId;

    private EnterMiniGameViewModel viewModel;

    private AnimationDrawable loadingAnimation;

    /**
     * When set, its game address, chat room and map fields replace the dispatch values, and
     * entering the game also posts the team-chat exit message.
     */
    private EnterRealmsResult realmsResult;

    public EnterMiniGameDialog(@NonNull Context context, String gameIdentifier, Game game) {
        super(context);
        this.context = context;
        this.gameIdentifier = gameIdentifier;
        this.game = game;

        // engine type 1 for the old engine, 2 for the new one
        EngineEnv.getInstance().useEngineType(game.getIsNewEngine() == 0 ? 1 : 2);
        // Used only to read the resource version sent with dispatch requests for new-engine games.
        resManager = new GameResManager(context, game.getGameId());
    }

    /**
     * With this constructor, the engine type is chosen later by enterGame or enterGameWithToken.
     */
    public EnterMiniGameDialog(@NonNull Context context, String gameIdentifier, Game game, long inviterId) {
        super(context);
        this.context = context;
        this.gameIdentifier = gameIdentifier;

        this.game = game;
        this.inviterId = inviterId;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        AppEnterGameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_enter_game,null,false);
        setContentView(binding.getRoot());
        viewModel = new EnterMiniGameViewModel(context);
        binding.setViewModel(viewModel);

        // The cast requires loadingImage to have an AnimationDrawable background; startLoading and
        // stopLoading drive it.
        loadingAnimation = (AnimationDrawable) binding.loadingImage.getBackground();
    }

    /**
     * The new-engine branch makes no network request and closes the dialog at once.
     */
    public void enterGame() {
        if (game.getIsNewEngine() == 0) {
            EngineEnv.getInstance().useEngineType(1);
            loadGameInfo();
        } else {
            EngineEnv.getInstance().useEngineType(2);
            ActivityNavigator.startEnterGame(context, game);
            dismiss();
        }
    }

    public void loadGameInfo() {

        viewModel.startLoading();
    }

    public void setRealmsResult(EnterRealmsResult realmsResult) {
        this.realmsResult = realmsResult;
    }

    /**
     * Same engine split as enterGame, but the old-engine branch requests a token and does not
     * start the loading animation.
     */
    public void enterGameWithToken() {
        if (game.getIsNewEngine() == 0) {
            EngineEnv.getInstance().useEngineType(1);
            viewModel.requestToken();
        } else {
            EngineEnv.getInstance().useEngineType(2);
            ActivityNavigator.startEnterGame(context, game);
            dismiss();
        }
    }

    public class EnterMiniGameViewModel extends ViewModel {

        /**
         * Holds the queue time text, or a server error message set by onServerError.
         */
        public ObservableField<String> timerText = new ObservableField<>();

        public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);

        public ReplyCommand cancelCommand = new ReplyCommand(EnterMiniGameCloseCommand.create(this));

        /**
         * Incremented once per timer tick; cancelTimer does not reset it, so a restarted timer
         * continues from the previous count.
         */
        long elapsedSeconds = 0;
        /**
         * Null means no timer is running; startTimer is only called while it is null.
         */
        Timer countdownTimer;

        /** Its requests and texts use the dialog's context (init runs before the dialog's fields are set). */
        EnterMiniGameViewModel(Context context) {
            super(context);
        }

        /**
         * Sends a DESTROY lifecycle event to a BaseRxAppCompatActivity host, the counterpart of
         * the RESUME sent before each dispatch request.
         */
        final void close() {
            if (context instanceof BaseRxAppCompatActivity){
                ((BaseRxAppCompatActivity)context).sendLifecycleEvent(ActivityEvent.DESTROY);
            }
            dismiss();
        }

        private void startLoading() {
            requestDispatch(context);
            // The isRunning check stops repeated calls from restarting the animation.
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        }

        private void requestDispatch(Context context) {

            if (context instanceof BaseRxAppCompatActivity){
                ((BaseRxAppCompatActivity)context).sendLifecycleEvent(ActivityEvent.RESUME);
            }

            // Old-engine games send version 0; only new-engine games ask resManager for the stored
            // version.
            int resVersion = 0;
            if (game.getIsNewEngine() != 0) {
                resVersion = resManager.getResVersion(game.getGameId());
            }
            new EnterWebRequest().requestDispatch(context, gameIdentifier, resVersion, new OnResponseListener<Dispatch>() {
                @Override
                public void onSuccess(Dispatch dispatch) {
                    if ("g1052".equals(gameIdentifier)) {
                        TCAgent.onEvent(context, "castle_enter");
                    } else {
                        TCAgent.onEvent(context, "stargame_success");
                    }
                    // The dialog closes before enterRealm starts the game.
                    dismiss();
                    enterRealm(dispatch);
                    // A null or empty region is stored as "1001".
                    SharedUtils.putString(context, "game.ping.region", "".equals(dispatch.region) || dispatch.region == null ? "1001" : dispatch.region);
                }

                @Override
                public void onError(int code, String message) {
                    stopLoading();

                    // 2: still queued for a server, 7: not logged in, 2009: client update required
                    if (code == 2) {
                        // Code 2 means the player is still queued. Once elapsedSeconds reaches 300
                        // (five minutes at one tick per second), the dialog closes, the timer
                        // stops and a timeout dialog appears; before that, only the first code 2
                        // starts the timer.
                        if (elapsedSeconds >= 300){
                            dismiss();
                            cancelTimer();
                            new OneButtonDialog(context)
                                    .setDetailsText(R.string.enter_mini_game_line_up_time_out)
                                    .show();
                        } else {
                            if (countdownTimer == null){
                                startTimer();
                            }
                        }
                    } else if (code == 7){
                        // The cast requires the context to be an Activity.
                        ActivityNavigator.startLoginDialog((Activity) context,
                                context.getString(R.string.play_game_after_login));
                    } else if(code == 2009){
                        // Confirming opens the store page; the entry dialog closes either way.
                        new TwoButtonDialog(context)
                                .setSureText(R.string.dialog_button_update)
                                .setConfirmListener(() -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=APP_PACKAGE_NAME"))))
                                .setDetails(R.string.play_game_after_update)
                                .show();

                        dismiss();
                    } else {
                        // Any other code shows the mapped HTTP error message as a toast.
                        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                    }
                }

                @Override
                public void onServerError(final int code) {
                    stopLoading();
                    // Code 2 leaves timerText untouched so the queue time stays on screen.
                    if (code != 2){
                        timerText.set(HttpUtils.getHttpErrorMsg(context, code));
                    }
                }
            });
        }

        private void enterRealm(Dispatch dispatch) {

            //移动端转为cn的域名
            if (FlavorConfig.isChinaBuild && dispatch.mapUrl != null) {
                // Runs only on China builds, and only when mapUrl is non-null.
                dispatch.mapUrl = dispatch.mapUrl.replace("http://static.assets.example/res", "http://static.assets-cn.example/res-s3");
            }

            // Stops the queue timer so it cannot keep updating the text after the game starts.
            cancelTimer();

            EnterRealmsResult result = new EnterRealmsResult();
            // Each team field takes the realmsResult value if one was set, otherwise the dispatch
            // value.
            result.setGameAddr(realmsResult == null ? dispatch.gAddr : realmsResult.getGameAddr());
            result.setUserName(AccountCenter.newInstance().nickName.get());
            result.setUserId(AccountCenter.newInstance().userId.get());
            result.setUserToken(dispatch.signature);

            result.setGame(game);
            result.setTimestamp(dispatch.timestamp);
            result.setGameMode(game.getGameMode());
            result.setChatRoomId(realmsResult == null ? dispatch.chatRoomId : realmsResult.getChatRoomId());

            result.setMapName(realmsResult == null ? dispatch.mapName : realmsResult.getMapName());
            result.setMapUrl(realmsResult == null ? dispatch.mapUrl : realmsResult.getMapUrl());
            // Without realmsResult, a null mapId becomes "".
            result.setMapId(realmsResult == null ? (dispatch.mapId == null ? "" : dispatch.mapId) : realmsResult.getMapId());

            if (inviterId != 0){
                result.setInviter(inviterId);
            }

            StartMc.newInstance().startGame(context, result, "china", "http://portal.example");

            Messenger.getDefault().send(1, "token.refresh.lately.type");
            GameLogicUtils.recordGameEnter(context, gameIdentifier);

            notifyTeamChatExit();
        }

        /**
         * The Dispatch built here carries only the signature and timestamp. Without realmsResult,
         * enterRealm therefore gets a null address, chat room, map name and map url, and a mapId
         * of "".
         */
        private void requestToken() {
            new EnterWebRequest().requestMiniGameToken(context, gameIdentifier, new OnResponseListener<MiniGameToken>() {
                @Override
                public void onSuccess(MiniGameToken token) {
                    Dispatch dispatch = new Dispatch();
                    dispatch.signature = token.getSignature();
                    dispatch.timestamp = token.getTimestamp();
                    enterRealm(dispatch);
                }

                // Errors on the token request show the error message and close the dialog.
                @Override
                public void onError(int code, String message) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                    dismiss();
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                    dismiss();
                }
            });
        }

        private void notifyTeamChatExit() {
            if (realmsResult != null) {
                Messenger.getDefault().sendNoMsg("token.team.start.game.exit.chat");
            }
        }

        final void cancelTimer() {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }

        /**
         * The first tick runs at once (delay 0) and shows the value before incrementing, so the
         * text starts at 00:00 and advances every 1000 ms on the Timer's own thread.
         */
        final void startTimer() {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerText.set(context.getString(R.string.dialog_enter_game_timer, formatElapsedTime()));
                    elapsedSeconds++;
                }
            }, 0, 1000);
        }

        /**
         * Example: 125 seconds gives 2 minutes and 5 seconds, formatted as "02:05".
         */
        private String formatElapsedTime(){

            long minutes = elapsedSeconds / 60;
            long seconds = elapsedSeconds % 60;

            return String.format("%s:%s", padTwoDigits(minutes), padTwoDigits(seconds));
        }

        private String padTwoDigits(long number){
            // Pads single digits only; 7 becomes "07", while 12 and 123 are unchanged.
            return number < 10 ? "0" + String.valueOf(number) : String.valueOf(number);
        }

        final void stopLoading() {
            // On China builds the animation and the loading view are left as they are.
            if(!FlavorConfig.isChinaBuild){
                if (loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                loadingVisible.set(false);
            }
        }
    }

    /**
     * Thin wrapper that forwards both requests unchanged to GameWebApi.
     */
    private class EnterWebRequest {

        void requestDispatch(Context context, String gameId, int version, OnResponseListener<Dispatch> listener) {
            GameWebApi.getDispatch(context, gameId, version, listener);
        }

        void requestMiniGameToken(Context context, String gameId, OnResponseListener<MiniGameToken> listener) {
            GameWebApi.getMiniGameToken(context, gameId, listener);
        }
    }
}
