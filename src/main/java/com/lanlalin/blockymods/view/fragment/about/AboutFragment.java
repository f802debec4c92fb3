/*
 * Shows the about screen: it supplies the fragment_about layout and a new AboutViewModel through
 * the TemplateFragment hooks, sets that model on the generated binding, and reports page sessions
 * to Umeng analytics on resume and pause.
 */
package com.lanlalin.blockymods.view.fragment.about;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentAboutBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class AboutFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts hold because getLayoutId and getViewModel return this screen's own layout and
        // model type.
        bindModel((FragmentAboutBinding) binding, (AboutViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    protected AboutViewModel createViewModel(){
        return new AboutViewModel(context);
    }

    protected void bindModel(FragmentAboutBinding binding, AboutViewModel viewModel){
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so each visible period counts as one session.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
