/*
 * Drives the preheat screen. The constructor creates the banner list and at once requests the
 * game's warm-up data. On success, that data is merged into the bound warmUpResponse and its
 * featured list is pushed to the banner list through Messenger. The two commands route clicks
 * through EnterGameAction and CampaignAction to enterGame and goToCampaign.
 */
package com.lanlalin.blockymods.view.fragment.preheat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.greendao.entity.GameWarmUpResponse;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.ReplaceMsg;

public class PreheatScreenViewModel extends ViewModel {

    /**
     * Kept as one instance for the view's lifetime; loaded data is merged into it with notifyData
     * rather than replacing the field.
     */
    public GameWarmUpResponse warmUpResponse = new GameWarmUpResponse();
    public PreheatBannerListModel bannerListModel;
    public RecommendGameListLayout recommendLayout = new RecommendGameListLayout();

    public ReplyCommand enterGameCommand = new ReplyCommand<>(EnterGameAction.of(this));
    public ReplyCommand campaignCommand = new ReplyCommand<>(CampaignAction.of(this));

    private Context context;
    private String gameId;

    public PreheatScreenViewModel(Context context, String gameId) {
        this.context = context;
        this.gameId = gameId;

        bannerListModel = new PreheatBannerListModel(
                context, R.string.preheat_no_introduction);

        loadWarmUp(gameId);
    }

    private void loadWarmUp(String gameId) {
        // Failures are only logged, so the screen keeps the default field values and the empty
        // banner list.
        GameWebApi.getGameWarmUp(context, gameId, new OnResponseListener<GameWarmUpResponse>() {
            @Override
            public void onSuccess(GameWarmUpResponse result) {
                onWarmUpLoaded(result);
            }

            public void onWarmUpLoaded(GameWarmUpResponse warmUpResponse) {
                PreheatScreenViewModel.this.warmUpResponse.notifyData(warmUpResponse);
                // This token must equal PreheatBannerListModel.getReplaceToken, since this message
                // is the only path by which banners reach the list.
                Messenger.getDefault().send(ReplaceMsg.create(warmUpResponse.getFeaturedPlay()), "token.replace.preheat.list");
            }

            @Override
            public void onError(int code, String message) {
                Log.e("gamePreheat", message);
            }

            @Override
            public void onServerError(int code) {
                Log.e("gamePreheat", String.valueOf(code));
            }
        });
    }

    final void enterGame() {
        // Opens the game detail under the main game title and then finishes the host, so context
        // must be an Activity or the cast that follows throws.
        new GameDetailModel(context).openGameDetail(context.getString(R.string.main_game), gameId);
        ((Activity) context).finish();
    }

    final void goToCampaign() {
        // Sends no payload; whatever is registered on this token performs the navigation.
        Messenger.getDefault().sendNoMsg("token.go.campaign");
    }
}
