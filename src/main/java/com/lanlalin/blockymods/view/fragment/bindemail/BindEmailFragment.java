/*
 * Hosts the bind-email screen: it returns the fragment_bind_email layout and a new
 * BindEmailViewModel through the TemplateFragment hooks, sets the model on the binding so the
 * layout's inputs and buttons reach its commands, and reports page sessions to Umeng on resume and
 * pause.
 */
package com.lanlalin.blockymods.view.fragment.bindemail;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.BindEmailFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class BindEmailFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts rely on getLayoutId and createViewModel returning this screen's binding
        // layout and model type.
        bindModel((BindEmailFragmentBinding) binding, (BindEmailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    protected BindEmailViewModel createViewModel(){
        return new BindEmailViewModel(context);
    }

    protected void bindModel(BindEmailFragmentBinding binding, BindEmailViewModel viewModel){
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
