/*
 * Hosts the rank tabs for one game. The template base asks for a layout, a view model and a
 * binding step. This class supplies the rank layout and a RankTabViewModel built from the
 * "mini.game.id" argument, then sets that model on the generated binding. It also reports resume
 * and pause to the Umeng analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentGameDetailRankBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class GameDetailRankFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindRankViewModel((FragmentGameDetailRankBinding) binding, (RankTabViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail_rank;
    }

    protected RankTabViewModel createViewModel(){
        // With no arguments the id stays empty; with arguments but no such key, Bundle.getString
        // returns null.
        String gameId = "";
        if(getArguments() != null){
            gameId = getArguments().getString("mini.game.id");
        }
        return new RankTabViewModel(context, gameId);
    }

    protected void bindRankViewModel(FragmentGameDetailRankBinding binding, RankTabViewModel viewModel){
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
