/*
 * Opens main-screen destinations and dialogs: it launches activities through ActivityLauncher,
 * shows a SettingDialog, fetches the player level, and opens a game's entry dialog. openGameDetail
 * first checks both storage permissions, then prefers a Game already stored in GameDetailDbManager
 * and loads over the network only when none is found, saving the loaded game when write access is
 * held. Web errors from both requests go to GameErrorHandler rather than to the caller.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.entity.GameLevelInfo;
import com.lanlalin.blockymods.utils.ActivityLauncher;
import com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog;
import com.lanlalin.blockymods.view.dialog.setting.SettingDialog;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.blockymods.web.error.GameErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.Game;

public class MainDialogHelper {
    public void openHomePage(Context context) {
        ActivityLauncher.startMoreGameActivity(context);
    }

    /**
     * Builds and shows a new SettingDialog on every call; nothing here keeps or dismisses an
     * earlier one.
     */
    public void showLoadingDialog(Context context) {
        new SettingDialog(context).show();
    }

    /**
     * Loads the player level and hands it to listener only on success. Errors go to
     * GameErrorHandler and never reach listener.
     */
    public void loadGameLevelInfo(final Context context, final OnDataListener<GameLevelInfo> listener) {
        GameWebApi.getPlayerLevel(context, new OnResponseListener<GameLevelInfo>() {
            @Override
            public void onSuccess(GameLevelInfo info) {
                handleLevelInfo(info);
            }

            // An integral of 0 is raised to 1 before delivery, so a response with integral 0
            // reaches the listener as 1 while 5 passes unchanged; a null info or a null listener
            // drops the result silently.
            public void handleLevelInfo(GameLevelInfo info) {
                if (info != null && listener != null) {
                    if (info.getIntegral() == 0) {
                        info.setIntegral(1);
                    }
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                GameErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                GameErrorHandler.handleServerError(context, code);
            }
        });
    }

    public void openGameDetail(final Activity activity, final String gameId) {
        // When this check returns false the method does nothing more, so neither the cache nor the
        // network is consulted until a later call passes it.
        if (PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1001)) {
            Game game = GameDetailDbManager.getInstance().findById(gameId);
            // A stored Game skips the network entirely; the early return keeps the load below from
            // running.
            if (game != null) {
                showGameDialog(activity, gameId, game);
                return;
            }
            GameDetailModel.loadGame(activity, gameId, new OnResponseListener<Game>() {
                @Override
                public void onSuccess(Game game) {
                    handleGameLoaded(game);
                }

                public void handleGameLoaded(Game game) {
                    // The loaded game is saved locally only when write storage access is held, but
                    // the dialog is shown either way.
                    if (CommonHelper.hasWriteExternalStorage(activity)) {
                        GameDetailDbManager.getInstance().insert(game);
                    }
                    MainDialogHelper.this.showGameDialog(activity, gameId, game);
                }

                @Override
                public void onError(int code, String message) {
                    GameErrorHandler.handleError(activity, code);
                }

                @Override
                public void onServerError(int code) {
                    GameErrorHandler.handleServerError(activity, code);
                }
            });
        }
    }

    /**
     * show runs before enterGame, so the dialog is already visible when entering the game begins.
     */
    private void showGameDialog(Context context, String gameId, Game game) {
        EnterMiniGameDialog dialog = new EnterMiniGameDialog(context, gameId, game);
        dialog.show();
        dialog.enterGame();
    }

    public void openFeedback(Context context) {
        ActivityLauncher.startAccountModifyDialog(context);
    }
}
