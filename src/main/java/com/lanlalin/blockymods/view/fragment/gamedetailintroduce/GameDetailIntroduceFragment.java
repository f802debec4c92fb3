/*
 * Hosts the game introduction screen on top of TemplateFragment. The template asks for a layout id
 * and a view model, then calls bindViewModel with the inflated binding, which is cast to the
 * introduction binding type. The view model is built from the Game passed in the fragment
 * arguments, and the analytics agent is told when the page resumes and pauses.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.GameDetailIntroduceFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.greendao.entity.Game;
import com.umeng.analytics.MobclickAgent;

public class GameDetailIntroduceFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        setViewModel((GameDetailIntroduceFragmentBinding) binding, (GameDetailIntroduceViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail_introduce;
    }

    /**
     * Reads the Game stored under the key game.detail.introduction. When there are no arguments or
     * no entry under that key, the view model receives null as its game.
     */
    protected GameDetailIntroduceViewModel createViewModel() {
        Bundle bundle = getArguments();
        Game gameFromInternet = null;
        if (bundle != null) {
            gameFromInternet = (Game) bundle.getSerializable("game.detail.introduction");
        }
        Context context = GameDetailIntroduceFragment.this.context;
        return new GameDetailIntroduceViewModel(context, gameFromInternet);
    }

    protected void setViewModel(GameDetailIntroduceFragmentBinding binding, GameDetailIntroduceViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the analytics agent after the superclass has run; onPause below
        // reports the matching pause.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
