/*
 * Fetches author and update-note data through GameWebApi and writes the results into holders that
 * the caller owns. loadAuthors appends a team's authors to a list passed in, optionally behind a
 * loading dialog. loadUpdateContent compares the server's update count with a count stored per
 * game and per user in shared preferences, and uses that to decide whether the notes appear
 * through two observable fields.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.Html;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GameUpdateContentInfo;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

public class GameDetailUpdateLoader {

    /**
     * Results are appended to the caller's authors list, which is never cleared here, so repeated
     * successful calls add the same authors again.
     */
    public void loadAuthors(Context context, long teamId, List<AuthorInfo> authors, boolean showLoading, boolean isAddFriend) {
        if (showLoading)
            DialogUtils.newsInstant().showLoadingDialog(context);
        GameWebApi.getAuthors(context, teamId, new OnResponseListener<List<AuthorInfo>>() {
            @Override
            public void onSuccess(List<AuthorInfo> result) {
                addAuthors(result);
            }

            public void addAuthors(List<AuthorInfo> result) {
                authors.addAll(result);
                dismissLoading(showLoading);
            }

            // Each failure path shows a toast and still dismisses the dialog, so a dialog shown
            // above is closed on success and on both error paths.
            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, R.string.connect_server_failure_error);
                dismissLoading(showLoading);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                dismissLoading(showLoading);
            }
        });
    }

    /**
     * Hides the dialog only when this call showed it.
     */
    private void dismissLoading(boolean showLoading) {
        if (showLoading) {
            DialogUtils.newsInstant().hideLoadingDialog();
        }
    }

    /**
     * A null game returns before any request is made.
     */
    public void loadUpdateContent(Context context, Game game, ObservableField<String> gameUpdateContent, ObservableField<Boolean> gameUpdateContentVisible) {
        if (game == null) return;
        String gameId = game.getGameId();
        GameWebApi.getGameUpdateContent(context, game, new OnResponseListener<GameUpdateContentInfo>() {
            @Override
            public void onSuccess(GameUpdateContentInfo result) {
                handleUpdateInfo(result);
            }

            public void handleUpdateInfo(GameUpdateContentInfo result) {
                if (result != null) {
                    long count = result.getCount();
                    // The key suffix is the game id followed by the current user id, so each game
                    // and user has its own count; an absent key reads as 0.
                    long lastCount = SharedUtils.getLong(context, "game.update.sp.name", "game.update.content.count" + gameId + String.valueOf(AccountCenter.newInstance().userId.get()), 0L);
                    // A count higher than the stored one is saved and sets the open flag. For
                    // example, stored 3 and server 5 stores 5 and sets the flag to true.
                    if (count > lastCount) {
                        SharedUtils.putLong(context, "game.update.sp.name", "game.update.content.count" + gameId + String.valueOf(AccountCenter.newInstance().userId.get()), count);
                        SharedUtils.putBoolean(context, "game.update.sp.name", "game.update.content.open" + gameId + String.valueOf(AccountCenter.newInstance().userId.get()), true);
                    }
                    // The notes show only when the count did not drop and the open flag is set.
                    // Stored 5 and server 5 shows only if the flag was set earlier; stored 6 and
                    // server 5 never shows.
                    if (count >= lastCount && SharedUtils.getBoolean(context, "game.update.sp.name", "game.update.content.open" + gameId + String.valueOf(AccountCenter.newInstance().userId.get()), false)) {
                        String html = CommonUtils.htmlParagraphsToBr(result.getContent());
                        // Html.fromHtml(...).toString() removes the markup, so the field holds
                        // plain text.
                        gameUpdateContent.set(Html.fromHtml(html).toString());
                        gameUpdateContentVisible.set(true);
                    }
                }
            }

            // Connection errors do nothing here, which leaves the notes hidden, while server
            // errors below show a toast.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
