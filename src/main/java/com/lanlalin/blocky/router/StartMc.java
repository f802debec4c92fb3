package com.lanlalin.blocky.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.config.GameConstant;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.utils.GameSharedUtils;

/**
 * Starts a game on the engine: keeps the enter result for the game screen (GameSharedUtils) and
 * opens EchoesActivity with the controller type, flavor and base URL it reads. An activity starts
 * it for its result (request 10001, which the main and game detail screens handle when the game
 * ends).
 */
public class StartMc {
    private static StartMc instance;

    public static StartMc newInstance() {
        if (instance == null) {
            instance = new StartMc();
        }
        return instance;
    }

    public void startGame(Context context, EnterRealmsResult result, String flavor, String baseUrl) {
        GameSharedUtils.newInstance().setStartGameInfo(new Gson().toJson(result));
        Intent intent = new Intent(context, EchoesActivity.class)
                .putExtra("controllerType", ControllerType.BLOCK_MAN)
                .putExtra("flavor", flavor)
                .putExtra("baseUrl", baseUrl);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, GameConstant.GAME_ACTIVITY_RESULT_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
