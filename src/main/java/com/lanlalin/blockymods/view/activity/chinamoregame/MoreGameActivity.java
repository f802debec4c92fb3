/*
 * Hosts the more-game screen. BaseActivity takes the layout from getLayoutId and a new
 * MoreGameViewModel from getViewModel, then calls bindViewModel, which casts both arguments and
 * sets the view model on the generated binding.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityMoreGameBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class MoreGameActivity extends BaseActivity {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindModel((ActivityMoreGameBinding) binding, (MoreGameViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_game;
    }

    /**
     * Passing the activity itself as the context lets the view model finish it when back is
     * pressed.
     */
    protected MoreGameViewModel createViewModel() {
        return new MoreGameViewModel(MoreGameActivity.this);
    }

    protected void bindModel(ActivityMoreGameBinding binding, MoreGameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
