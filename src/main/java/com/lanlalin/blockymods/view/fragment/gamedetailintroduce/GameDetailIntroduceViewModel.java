/*
 * Builds the view state for a game's introduction screen: an update-notice title, two visibility
 * flags and the list model for the game. The constructor first starts loading update content into
 * the title and tip fields, but only when FlavorConfig.isChinaBuild is false. It then puts a
 * banner made from the game detail at the head of the featured-play list and builds the list model
 * from that same game. Closing the tip shows the update tip, hides the first tip after a short
 * delay and stores false in a preference tied to this game and user.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.greendao.entity.Game;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GameDetailIntroduceViewModel extends ViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<Boolean> tipVisible = new ObservableField<>(false);
    public ObservableField<Boolean> updateTipVisible = new ObservableField<>(false);
    public GameDetailListLayout content = new GameDetailListLayout();
    public GameDetailIntroduceListModel introView;
    /**
     * Fired from the bound view; the whole close behaviour lives in showUpdateTip.
     */
    public ReplyCommand closeCommand = new ReplyCommand(() -> showUpdateTip());

    private String gameId;

    public GameDetailIntroduceViewModel(Context context, Game game) {
        super();
        gameId = game.getGameId();
        if(!FlavorConfig.isChinaBuild){
            // In a China build this is skipped, so title stays empty and tipVisible stays false.
            new GameDetailUpdateLoader().loadUpdateContent(context, game, title, tipVisible);
        }
        // put the game detail banner in front of the featured play list unless it is already there
        if(game.getWarmUpResponse() != null && game.getWarmUpResponse().getFeaturedPlay() != null &&
                game.getWarmUpResponse().getFeaturedPlay().size() > 0 && !game.getWarmUpResponse().getFeaturedPlay().get(0).isFirst()){
            // The insert changes the list held by the Game passed in, so it is done before
            // GameDetailIntroduceListModel is built from that same game.
            game.getWarmUpResponse().getFeaturedPlay().add(0, new BannerPic(game.getWarmUpResponse().getGameDetail(), true));
        }
        introView = new GameDetailIntroduceListModel(context, R.string.no_data, game);
    }

    private void showUpdateTip(){
        updateTipVisible.set(true);
        // Observable.timer emits once after 500 ms and, with no scheduler given, runs the hide on
        // RxJava's computation scheduler.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(aLong -> tipVisible.set(false));
        // The key joins a fixed prefix, the game id and the current user id: game "g1" and user
        // "u7" give "game.update.content.openg1u7".
        SharedUtils.putBoolean(BaseApplication.getContext(), "game.update.sp.name",
                "game.update.content.open" + gameId + AccountCenter.newInstance().userId.get(), false);
    }
}
