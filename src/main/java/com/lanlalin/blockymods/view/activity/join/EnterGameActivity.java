package com.lanlalin.blockymods.view.activity.join;

import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityEnterGameBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.greendao.entity.Game;

/**
 * Enters a new-engine game (ActivityNavigator.startEnterGame): the view model checks and updates
 * the game's map resources, asks the backend for a dispatch and starts the game; this screen shows
 * the progress and closes when the game returns.
 */
public class EnterGameActivity extends BaseActivity<ActivityEnterGameBinding, EnterGameViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_game;
    }

    @Override
    protected EnterGameViewModel getViewModel() {
        return new EnterGameViewModel(this, (Game) getIntent().getSerializableExtra("enter.game.info"));
    }

    @Override
    protected void bindViewModel(ActivityEnterGameBinding binding, EnterGameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
