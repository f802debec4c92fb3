/*
 * Shows the tribal task description screen. TemplateFragment inflates
 * fragment_tribal_mission_statement, gets a fresh TribalTaskStatementViewModel from getViewModel,
 * and passes both to bindViewModel, which casts them and sets the view model on the binding.
 * Analytics page timing starts in onResume and stops in onPause, each after the superclass call.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentTribalMissionStatementBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class TribalTaskStatementFragment extends TemplateFragment{

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindStatement((FragmentTribalMissionStatementBinding) binding, (TribalTaskStatementViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribal_mission_statement;
    }

    /**
     * Builds a new view model on each call; a subclass can override it, but it must return this
     * type for the cast in bindViewModel to hold.
     */
    protected TribalTaskStatementViewModel createViewModel() {
        return new TribalTaskStatementViewModel();
    }

    protected void bindStatement(FragmentTribalMissionStatementBinding binding, TribalTaskStatementViewModel viewModel) {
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
