package com.lanlalin.common.base.app;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Base of the app's MVVM activities: onCreate sets the layout of getLayoutId() as content through
 * data binding, then takes getViewModel() (binding is already set then) and hands both to
 * bindViewModel. The view model follows the activity's resume, pause and destroy.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends BaseRxAppCompatActivity {
    protected B binding;
    protected VM viewModel;

    protected abstract void bindViewModel(B binding, VM viewModel);

    protected abstract VM getViewModel();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        bindViewModel(binding, viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
