package com.lanlalin.common.base.app;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Base of the app's MVVM fragments: onCreateView inflates the layout of getLayoutId() through data
 * binding, then takes getViewModel() (binding is already set then) and hands both to
 * bindViewModel. context and activity are the host activity. The view model follows the
 * fragment's resume and pause; it is destroyed with the fragment's view, or with the fragment
 * itself when isClearViewModel() says no.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    protected Context context;
    protected Activity activity;
    protected B binding;
    protected VM viewModel;

    protected abstract void bindViewModel(B binding, VM viewModel);

    protected abstract VM getViewModel();

    protected abstract int getLayoutId();

    protected boolean isClearViewModel() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = getViewModel();
        bindViewModel(binding, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null && isClearViewModel()) {
            viewModel.onDestroy();
            viewModel = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel = null;
        }
    }
}
