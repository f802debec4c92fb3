/*
 * Shows the game tab page, a two-button radio row that switches between a recommend and a category
 * child fragment. The fragment builds a GameViewModel, which owns the child fragments and the tab
 * switching, and hands it to the data binding. checkTab lets other code pick a tab from outside.
 * The fragment also reports resume and pause to Umeng analytics and uses its own tab animation
 * after the first one.
 */
package com.lanlalin.blockymods.view.fragment.game;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.MainTabAnimation;
import com.lanlalin.blockymods.databinding.GameFragmentBinding;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class GameFragment extends BaseFragment {

    private GameViewModel gameViewModel;
    private GameFragmentBinding binding;
    private boolean firstAnimation = true;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        initBinding((GameFragmentBinding) binding, (GameViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    protected GameViewModel createViewModel() {
        // Kept in a field so checkTab can reach it; the view model is given this fragment so it
        // can use its child fragment manager.
        gameViewModel = new GameViewModel(context, this);
        return gameViewModel;
    }

    protected void initBinding(GameFragmentBinding binding, GameViewModel viewModel) {
        this.binding = binding;
        this.binding.setViewModel(viewModel);
    }

    /**
     * A checkID of 2 picks the category tab and any other value picks recommend. Both radio
     * buttons are set explicitly before the view model switches the shown child fragment. Nothing
     * happens until createViewModel has run.
     */
    public void checkTab(int checkID){
        if (gameViewModel != null){
            if (2 == checkID) {
                binding.rbCategory.setChecked(true);
                binding.rbRecommend.setChecked(false);
                gameViewModel.onTabSelected(R.id.rbCategory);
            } else {
                binding.rbCategory.setChecked(false);
                binding.rbRecommend.setChecked(true);
                gameViewModel.onTabSelected(R.id.rbRecommend);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // Only the very first animation request falls back to the default; every later one,
        // entering or leaving, uses MainTabAnimation.
        if (firstAnimation){
            firstAnimation = false;
            animation =  super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            animation = new MainTabAnimation(enter, 0);
        }
        return animation;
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
