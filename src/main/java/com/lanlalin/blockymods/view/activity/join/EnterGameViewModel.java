/*
 * Drives entering a game. The constructor asks the server about map resources, and ResInfoListener
 * accepts the local copy or downloads a new one. requestDispatch then asks for a game slot, and
 * DispatchListener's success calls startGame2 to launch. The progress, message, failed and loading
 * fields are shared by the listeners and the bound layout. ResInfoListener must store resInfo
 * before startGame2 can run.
 */
package com.lanlalin.blockymods.view.activity.join;

import android.databinding.ObservableField;
import android.os.Handler;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockmango.GameResManager;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.StartMc;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GameResInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.GameLogicUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.trello.rxlifecycle.ActivityEvent;

public class EnterGameViewModel extends ViewModel {

    Game game;
    GameResManager resManager;
    GameResInfo resInfo;
    EnterGameActivity activity;
    private long inviterId = 0;
    private EnterRealmsResult realmsResult = null;

    public ObservableField<Integer> progress = new ObservableField<>(0);
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<Boolean> failed = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(true);

    public EnterGameViewModel(EnterGameActivity activity, Game game) {
        this.activity = activity;
        this.game = game;
        // A null game or id shows a toast and finishes the activity; resManager stays null and no
        // check starts.
        if (game == null || game.getGameId() == null) {
            TipToastUtils.showNegativeLongTip(activity, R.string.create_game_failed);
            activity.finish();
        } else {
            EngineEnv.getInstance().useEngineType(2);
            resManager = new GameResManager(this.activity, game.getGameId());
            checkGameRes();

        }
    }


    public void checkGameRes() {
        // The engine version is truncated to int for the request. The local version is captured
        // now and passed to ResInfoListener for comparison.
        final int engineVersion = (int) EngineEnv.getInstance().getEngineVersion();
        final int currentResVersion = resManager.getResVersion(game.getGameId());
        message.set(activity.getString(R.string.checking_map_res));
        GameWebApi.getGameResources(activity, game.getGameId(), engineVersion, currentResVersion, new ResInfoListener(this, currentResVersion));

    }

    final void requestDispatch() {
        // Sends RESUME into the activity's lifecycle stream before the request is made.
        if (activity instanceof BaseRxAppCompatActivity) {
            activity.sendLifecycleEvent(ActivityEvent.RESUME);
        }
        int currentResVersion = 0;
        // Only new-engine games report their local resource version; all others send 0.
        if (game.getIsNewEngine() != 0) {
            currentResVersion = resManager.getResVersion(game.getGameId());
        }
        GameWebApi.getDispatch(activity, game.getGameId(), currentResVersion, new DispatchListener(this));
    }




    final void startGame2(Dispatch dispatch) {
        EnterRealmsResult result = new EnterRealmsResult();
        // Address, chat room and map name prefer realmsResult when it is set, and otherwise come
        // from the dispatch reply.
        result.setGameAddr(realmsResult == null ? dispatch.gAddr : realmsResult.getGameAddr());
        result.setUserName(AccountCenter.newInstance().nickName.get());
        result.setUserId(AccountCenter.newInstance().userId.get());
        result.setUserToken(dispatch.signature);
        result.setGame(game);
        result.setTimestamp(dispatch.timestamp);
        result.setGameMode(game.getGameMode());
        result.setChatRoomId(realmsResult == null ? dispatch.chatRoomId : realmsResult.getChatRoomId());
        result.setMapName(realmsResult == null ? dispatch.mapName : realmsResult.getMapName());
        // Map URL and version come from resInfo, which ResInfoListener stores before any dispatch
        // is requested.
        result.setMapUrl(resInfo.getDurl());
        result.setResVersion(resInfo.getResVersion());
        // The map id is realmsResult's id if present, otherwise dispatch.mapId, with a null
        // dispatch id turned into "".
        result.setMapId(realmsResult == null ? dispatch.mapId == null ? "" : dispatch.mapId : realmsResult.getMapId());
        if (inviterId != 0) {
            result.setInviter(inviterId);
        }
        StartMc.newInstance().startGame(activity, result, "china", "http://mods.example");
        Messenger.getDefault().send(0x1, "token.refresh.lately.type");
        GameLogicUtils.recordGame(activity,game.getGameId());

        // The loading indicator stays up for 2000 ms after the launch call, then hideLoading
        // clears it.
        new Handler().postDelayed(() -> hideLoading(), 2000);

    }

    final void hideLoading() {
        loading.set(false);
    }


}
