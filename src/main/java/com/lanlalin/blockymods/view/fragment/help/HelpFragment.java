/*
 * Shows the help menu screen: TemplateFragment asks for a layout and a view model, and this class
 * supplies fragment_help and a new HelpViewModel, then sets that view model on the generated
 * binding.
 */
package com.lanlalin.blockymods.view.fragment.help;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentHelpBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class HelpFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        bindHelpViewModel((FragmentHelpBinding) viewDataBinding, (HelpViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    /**
     * Builds a fresh view model on each getViewModel call; bindViewModel casts to HelpViewModel,
     * so an override must keep returning that type.
     */
    protected HelpViewModel createViewModel() {
        return new HelpViewModel(context);
    }

    protected void bindHelpViewModel(FragmentHelpBinding helpBinding, HelpViewModel helpViewModel) {
        helpBinding.setViewModel(helpViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the resume to MobclickAgent with the fragment's context only after the
        // superclass callback has run; onPause mirrors this.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(context);
    }

}
