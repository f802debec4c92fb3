/*
 * Handles the reply to EnterGameViewModel.requestDispatch. On success it launches the game through
 * the view model, saves the ping region and broadcasts a message so team chat is left. On failure
 * the reaction depends on the error code. The generic-error and server-error dialogs finish the
 * activity when tapped.
 */
package com.lanlalin.blockymods.view.activity.join;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Dispatch;

class DispatchListener extends OnResponseListener<Dispatch> {

    final EnterGameViewModel viewModel;

    DispatchListener(EnterGameViewModel enterGameViewModel) {
        this.viewModel = enterGameViewModel;
    }

    @Override
    public void onSuccess(Dispatch dispatch) {
        handleDispatch(dispatch);
    }

    public void handleDispatch(Dispatch dispatch) {

        viewModel.startGame2(dispatch);
        String region;
        // Null and empty regions both fall back to "1001". For example, "" becomes "1001", while
        // "2003" is kept.
        if (!"".equals(dispatch.region) && dispatch.region != null) {
            region = dispatch.region;
        } else {
            region = "1001";
        }
        SharedUtils.putString(viewModel.activity, "game.ping.region", region);

        Messenger.getDefault().sendNoMsg("token.team.start.game.exit.chat");
    }

    @Override
    public void onError(int code, String message) {
        // Code 2 only updates the on-screen message and leaves failed false. Code 7 asks for
        // login, code 2009 offers an app update, and any other code shows the mapped HTTP error
        // and marks the load failed.
        if (code == 2) {
            viewModel.message.set(viewModel.activity.getString(R.string.create_game));
        } else if (code == 7) {
            ActivityNavigator.startLoginDialog(viewModel.activity, viewModel.activity.getString(R.string.play_game_after_login));
        } else if (code == 2009) {
            new TwoButtonDialog(viewModel.activity)
                    .setSureText(R.string.dialog_button_update)
                    .setConfirmListener(this::openStoreLink)
                    .setDetails(R.string.play_game_after_update)
                    .show();
        } else {
            new GameFailedDialog(viewModel.activity)
                    .setText(HttpUtils.getHttpErrorMsg(viewModel.activity, code))
                    .setOnClickListener(this::cancelOnClick)
                    .show();
            viewModel.failed.set(true);
        }
    }


    final void openStoreLink() {
        // Uses an implicit VIEW intent, so whichever installed app claims the URL opens the
        // listing.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE"));
        viewModel.activity.startActivity(intent);
    }

    final void cancelOnClick(View view) {
        viewModel.activity.finish();
    }

    @Override
    public void onServerError(int code) {
        new GameFailedDialog(viewModel.activity)
                .setText(R.string.connect_server_failure_error)
                .setOnClickListener(this::closeOnClick)
                .show();
        viewModel.failed.set(true);
    }

    private void closeOnClick(View view) {
        viewModel.activity.finish();
    }
}
