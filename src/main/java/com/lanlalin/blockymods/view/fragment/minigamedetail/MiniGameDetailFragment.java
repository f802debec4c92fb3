/*
 * Hosts GameDetailViewModel in a TemplateFragment. It reads the game id from the "mini.game.id"
 * argument, builds the view model and binds it to the layout. When request 10001 returns with
 * data, onActivityResult either reopens quick access or opens recharge. Otherwise it may show the
 * rating dialog and then either refreshes the balance for logged-in users or offers the login
 * reward.
 */
package com.lanlalin.blockymods.view.fragment.minigamedetail;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentMiniGameDetailBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.logic.RateLogic;
import com.lanlalin.blockymods.view.dialog.LoginRewardDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

@Deprecated
public class MiniGameDetailFragment extends TemplateFragment {

    /**
     * Stays null when no arguments are set. It is also sent as the label of the resume analytics
     * event.
     */
    private String miniGameId = null;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        setViewModel((FragmentMiniGameDetailBinding)binding,(GameDetailViewModel)viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        // Each call builds a new view model, because createViewModel constructs one every time.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mini_game_detail;
    }

    protected GameDetailViewModel createViewModel() {
        if (getArguments() != null) {
            miniGameId = getArguments().getString("mini.game.id");
        }

        return new GameDetailViewModel(getActivity(), miniGameId);
    }

    protected void setViewModel(FragmentMiniGameDetailBinding binding,GameDetailViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onEvent(context, "home_game", miniGameId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 10001 that carry data are handled, and only once a view model
        // exists.
        if(requestCode == 10001 && data != null && viewModel != null){
            // isNextGame is checked first, so it wins when both flags are set.
            if(data.getBooleanExtra("isNextGame",false)){
                ((GameDetailViewModel)viewModel).openQuickAccess();
            } else if(data.getBooleanExtra("isGoPrepaid", false)) {
                TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
            }else {
                // The rating dialog needs RateLogic's approval, a logged-in user, and the
                // "is.has.market.rate" flag not yet set.
                if (RateLogic.shouldShowRate(context)
                        && AccountCenter.newInstance().login.get()
                        && !SharedUtils.getBoolean(context,
                        "is.has.market.rate")) {
                    ActivityNavigator.startFiveStarsDialog(context);
                }

                // Logged-in users get a "token.refresh.money" message, and others get the login
                // reward dialog instead.
                if (AccountCenter.newInstance().login.get()) {
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                } else {
                    new LoginRewardDialog(context).show();
                }
            }
        }
    }

    @Override
    protected boolean isClearViewModel() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
