/*
 * Hosts the shop screen for one game. The template base class calls getViewModel, which builds a
 * GroupChat-free shop view model from the game id in the fragment arguments, then calls
 * bindViewModel to attach that view model to the binding of getLayoutId's layout. Resume and pause
 * are also passed on to the Umeng analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailshop;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentGameDetailShopBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class GameDetailShopFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts rely on the base class pairing this layout's binding with the view model
        // that getViewModel returned.
        bindShop((FragmentGameDetailShopBinding) binding, (GameDetailShopViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail_shop;
    }

    protected GameDetailShopViewModel createViewModel() {
        // The id stays empty when there are no arguments. If arguments exist but lack the key,
        // getString returns null instead.
        String gameId = "";
        if (getArguments() != null) {
            gameId = getArguments().getString("mini.game.id");
        }
        return new GameDetailShopViewModel(context, gameId);
    }

    protected void bindShop(FragmentGameDetailShopBinding binding, GameDetailShopViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
