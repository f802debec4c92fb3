/*
 * Shows the tribal currency description screen. It inflates fragment_tribal_currency_description,
 * builds a new TribalCurrencyViewModel through createViewModel and sets it on the binding.
 * getViewModel and bindViewModel only delegate to these two protected hooks, so a subclass can
 * replace the view model or the binding step by overriding them.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentTribalCurrencyDescriptionBinding;
import com.lanlalin.common.base.app.TemplateFragment;

/**
 * 部落币描述
 */
public class TribalCurrencyDescriptionFragment extends TemplateFragment<FragmentTribalCurrencyDescriptionBinding, TribalCurrencyViewModel> {

    @Override
    protected void bindViewModel(FragmentTribalCurrencyDescriptionBinding binding, TribalCurrencyViewModel viewModel) {
        attachViewModel(binding, viewModel);
    }

    @Override
    protected TribalCurrencyViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribal_currency_description;
    }


    protected TribalCurrencyViewModel createViewModel() {
        return new TribalCurrencyViewModel();
    }

    protected void attachViewModel(FragmentTribalCurrencyDescriptionBinding binding, TribalCurrencyViewModel viewModel) {
        binding.setViewModel(viewModel);
    }


}
