/*
 * Hosts the category game screen by giving BaseFragment the fragment_category layout and a new
 * CategoryViewModel and linking them in bindViewModel. MobclickAgent session timing follows resume
 * and pause.
 */
package com.lanlalin.blockymods.view.fragment.category;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentCategoryBinding;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class CategoryFragment extends BaseFragment{


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindFragmentViewModel((FragmentCategoryBinding) binding, (CategoryViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    protected CategoryViewModel createViewModel() {
        return new CategoryViewModel(context);
    }

    protected void bindFragmentViewModel(FragmentCategoryBinding binding, CategoryViewModel viewModel) {
        // The view model uses clickLayout as the anchor for its sort popup; showPopup passes
        // whatever anchor is set when it runs.
        viewModel.setAnchorView(binding.clickLayout);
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
