/*
 * Hosts the email screen. Its overrides give the base fragment the fragment_email layout, a new
 * EmailViewModel built from the fragment's context, and a bind step that sets that model on the
 * generated binding. Resume and pause are reported to Umeng analytics.
 */
package com.lanlalin.blockymods.view.fragment.email;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentEmailBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class EmailFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts assume the binding and model this fragment created, so any other type throws
        // ClassCastException.
        bindEmailModel((FragmentEmailBinding) binding, (EmailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_email;
    }

    protected EmailViewModel createViewModel() {
        return new EmailViewModel(context);
    }

    protected void bindEmailModel(FragmentEmailBinding binding, EmailViewModel viewModel) {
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
