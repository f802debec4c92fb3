/*
 * Hosts the account security screen: it returns the fragment_account_safe layout and a new
 * AccountSafeViewModel through the TemplateFragment hooks, sets the model on the binding so its
 * commands are reachable from the layout, and reports page sessions to Umeng on resume and pause.
 */
package com.lanlalin.blockymods.view.fragment.accountsafe;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AccountSafeFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class AccountSafeFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts rely on getLayoutId and createViewModel returning this screen's binding
        // layout and model type.
        bindModel((AccountSafeFragmentBinding) binding, (AccountSafeViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_safe;
    }

    protected AccountSafeViewModel createViewModel() {
        return new AccountSafeViewModel(context);
    }

    protected void bindModel(AccountSafeFragmentBinding binding, AccountSafeViewModel viewModel) {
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
