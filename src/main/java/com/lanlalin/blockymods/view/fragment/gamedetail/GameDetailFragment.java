/*
 * Hosts the game detail screen. It reads the game id, an optional cached game and an online count
 * from its arguments, builds the model and view model, and binds the view model to the layout.
 * Lifecycle callbacks report to analytics and the ad controller. The right title button opens the
 * ads turntable. A result for request 10001 leads to quick access, recharge, or a result dialog
 * followed by rating, login, reward tip and refresh steps.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.CampaignManager;
import com.lanlalin.blockymods.databinding.GameDetailFragmentBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.logic.RateLogic;
import com.lanlalin.blockymods.view.dialog.LoginRewardDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.Game;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class GameDetailFragment extends TemplateFragment {

    private GameDetailViewModel gameViewModel;
    private GameDetailModel gameModel;
    private String gameId = null;
    private boolean isRightButtonClicked;

    @Override
    protected boolean isClearViewModel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindGameDetail((GameDetailFragmentBinding) binding, (GameDetailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }


    /**
     * Reached through getViewModel, it also stores gameId and gameModel, which onRightButtonClick
     * and onActivityResult read later; gameModel stays null until this runs. Without arguments the
     * game is null and the online count is 0.
     */
    protected GameDetailViewModel createViewModel() {
        Game game = null;
        int onlineNumber = 0;
        if (getArguments() != null) {
            gameId = getArguments().getString("mini.game.id");
            game = (Game) getArguments().getSerializable("mini.game.detail");
            onlineNumber = getArguments().getInt("mini.game.detail.online.number");
        }

        gameModel = new GameDetailModel(context);
        gameViewModel = new GameDetailViewModel(context, (GameDetailFragmentBinding) binding, gameId, this, game, onlineNumber);
        return gameViewModel;
    }


    protected void bindGameDetail(GameDetailFragmentBinding binding, GameDetailViewModel gameDetailViewModel) {
        binding.setViewModel(gameDetailViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        AdsChannelController.newInstance().onResume(activity);
        TCAgent.onEvent(context, "home_game", gameId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unless the right button was clicked since the last pause, the view model is told to skip
        // its download check. The flag is then cleared, so each pause is judged only by clicks
        // made after the previous one.
        if (!isRightButtonClicked) {
            gameViewModel.setSkipDownloadCheck(true);
        }

        isRightButtonClicked = false;
        MobclickAgent.onPause(context);
        AdsChannelController.newInstance().onPause(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10001 with data and a view model is handled. The extras are checked in
        // order, so isNextGame wins over isGoPrepaid, and neither of them reaches the result
        // dialog.
        if (requestCode == 10001 && data != null && viewModel != null) {
            if (data.getBooleanExtra("isNextGame", false)) {
                ((GameDetailViewModel) viewModel).openQuickAccess();
            } else if (data.getBooleanExtra("isGoPrepaid", false)) {
                TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
            } else {
                CampaignManager.getInstance().showChristmasResult(context, data.getSerializableExtra("christmas.level.info"), new OnDataListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The rate dialog needs all three: the rate logic's approval, a logged-in
                        // account and no stored market-rate flag.
                        if (RateLogic.shouldShowRate(context) && AccountCenter.newInstance().login.get() && !SharedUtils.getBoolean(context, "is.has.market.rate")) {
                            ActivityNavigator.startFiveStarsDialog(context);
                        }

                        if (AccountCenter.newInstance().login.get()) {
                            Messenger.getDefault().sendNoMsg("token.refresh.money");
                        } else {
                            new LoginRewardDialog(context).show();
                        }

                        // The tip is reloaded only when the tip view exists and is already
                        // visible, so this step never makes a hidden tip appear.
                        if (((Activity) context).findViewById(R.id.tvTip) != null && ((Activity) context).findViewById(R.id.tvTip).getVisibility() == View.VISIBLE) {
                            gameModel.showRewardTip(gameId);
                        }

                        if (FlavorConfig.isChinaBuild) {
                            Messenger.getDefault().send(1, "token.refresh.lately.type");
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // Marks the click so that the next onPause leaves the view model's skip-download flag
        // alone.
        isRightButtonClicked = true;
        // A null or empty id skips both the tracking event and the turntable request.
        if (!TextUtils.isEmpty(gameId)) {
            AdjustUtil.gameEntranceTrackEvent(gameId);
            gameModel.showAdsTurntable(context, gameId);
        }
    }

    /**
     * Lets other code set the same flag that onPause reads and clears.
     */
    public void setRightButtonClicked(boolean rightButtonClicked) {
        isRightButtonClicked = rightButtonClicked;
    }
}
