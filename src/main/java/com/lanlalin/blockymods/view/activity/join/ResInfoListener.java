/*
 * Receives the server's resource info for the game and decides whether the local map resources can
 * be used or must be downloaded. Either way, success leads to requestDispatch, going through
 * ResUpdateListener when a download is needed. Failures show a dialog that finishes the activity
 * and mark the view model failed.
 */
package com.lanlalin.blockymods.view.activity.join;

import android.view.View;

import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.blockmango.GameResUpdater;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GameResInfo;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;

class ResInfoListener extends OnResponseListener<GameResInfo> {

    final EnterGameViewModel viewModel;
    final int currentResVersion;

    ResInfoListener(EnterGameViewModel model, int currentResVersion) {
        this.viewModel = model;
        this.currentResVersion = currentResVersion;
    }

    @Override
    public void onSuccess(GameResInfo info) {
        handleResInfo(info);
    }


    public void handleResInfo(GameResInfo info) {
        // Stored first, so startGame2 can read the map URL and version later.
        viewModel.resInfo = info;
        if (info.getResVersion() != currentResVersion) {
            // When the server version is older than the local copy, the local files are deleted.
            // For example, local 5 and server 3 means a delete.
            if (info.getResVersion() < currentResVersion) {
                viewModel.resManager.deleteLocalRes(viewModel.game.getGameId());
            }
            final String downloadUrl = info.getDurl();
            final int downloadVersion = info.getResVersion();
            String gname = viewModel.game.getGameId();


            // The version is read again instead of reusing currentResVersion. Resources that match
            // the server version and pass prepareAndCheckGameRes skip the download. For example,
            // local 3 and server 5 gives 3 ≠ 5, so version 5 is downloaded from durl.
            if (viewModel.resManager.getResVersion(gname) == downloadVersion && viewModel.resManager.prepareAndCheckGameRes(gname)) {
                viewModel.requestDispatch();//加载数据
                viewModel.progress.set(100);
                viewModel.message.set(viewModel.activity.getString(R.string.download_map_successfull));
            } else {

                final GameResUpdater resUpdater = new GameResUpdater(viewModel.activity, new ResUpdateListener(this), gname, downloadVersion, downloadUrl);
                resUpdater.execute();
            }
        } else {
            // Equal versions dispatch at once, without calling prepareAndCheckGameRes.
            viewModel.requestDispatch();//加载数据
            viewModel.progress.set(100);
            viewModel.message.set(viewModel.activity.getString(R.string.download_map_successfull));
        }
    }

    @Override
    public void onError(int code, String message) {
        new GameFailedDialog(viewModel.activity)
                .setText(HttpUtils.getHttpErrorMsg(viewModel.activity, code))
                .setOnClickListener(this::cancelOnClick)
                .show();
        viewModel.failed.set(true);
    }

    final void cancelOnClick(View view) {
        viewModel.activity.finish();
    }

    @Override
    public void onServerError(int code) {
        new GameFailedDialog(viewModel.activity)
                .setText(R.string.checking_map_res_failed)
                .setOnClickListener(this::closeOnClick)
                .show();
        viewModel.failed.set(true);
    }

    private void closeOnClick(View view) {
        viewModel.activity.finish();
    }
}
