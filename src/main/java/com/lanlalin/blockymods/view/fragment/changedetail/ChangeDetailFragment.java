/*
 * Screen for editing the user's details text. It supplies the fragment_change_detail layout and a
 * ChangeDetailViewModel, binds the two, and submits the entered details when the right title-bar
 * button is clicked. Resume and pause are reported to MobclickAgent.
 */
package com.lanlalin.blockymods.view.fragment.changedetail;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentChangeDetailBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ChangeDetailFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        // These casts hold only while the binding is inflated from fragment_change_detail and the
        // view model comes from createViewModel.
        bindBinding((FragmentChangeDetailBinding) viewDataBinding, (ChangeDetailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_detail;
    }

    /**
     * Protected, so a subclass can supply its own ChangeDetailViewModel; getViewModel returns
     * whatever this creates.
     */
    protected ChangeDetailViewModel createViewModel() {
        return new ChangeDetailViewModel(context);
    }

    protected void bindBinding(FragmentChangeDetailBinding binding, ChangeDetailViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        ((ChangeDetailViewModel) viewModel).submitDetails();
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
