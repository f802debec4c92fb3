/*
 * Template page for buying VIP: it creates a VipPayScreenViewModel, names fragment_vip_pay as its
 * layout, and hands the view model to that layout's binding. The TemplateFragment base calls these
 * three hooks.
 */
package com.lanlalin.blockymods.view.fragment.vippay;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentVipPayBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Buying or upgrading VIP: a level tab group over one product page per level.
 */
public class VipPayFragment extends TemplateFragment {

    @Override
    protected ViewModel getViewModel() {
        // Builds a new view model with the fragment's context each time it is called.
        return new VipPayScreenViewModel(context);
    }

    /**
     * Both casts rely on fragment_vip_pay generating FragmentVipPayBinding and on getViewModel
     * returning a VipPayScreenViewModel.
     */
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ((FragmentVipPayBinding) binding).setViewModel((VipPayScreenViewModel) viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_pay;
    }
}
