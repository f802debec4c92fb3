/*
 * Hosts the propaganda screen. The template base class gets a PropagandaViewModel from
 * getViewModel, built from the context alone. bindViewModel then casts the binding and the model
 * and sets the model on the layout. Resume and pause are reported to MobclickAgent for session
 * timing.
 */
package com.lanlalin.blockymods.view.fragment.propaganda;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentPropagandaBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class PropagandaFragment extends TemplateFragment {


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindModel((FragmentPropagandaBinding) binding, (PropagandaViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_propaganda;
    }

    protected PropagandaViewModel createViewModel() {
        return new PropagandaViewModel(context);
    }

    protected void bindModel(FragmentPropagandaBinding binding, PropagandaViewModel model) {
        binding.setViewModel(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        // Logged on every resume, not only the first, so returning from another screen counts as a
        // new page entry.
        TCAgent.onEvent(context, "enter_sandbox_page");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
