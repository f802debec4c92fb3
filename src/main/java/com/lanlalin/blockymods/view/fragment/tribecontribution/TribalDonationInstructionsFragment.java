/*
 * Shows the tribal donation instructions page, which TribeContributionFragment opens from its
 * right button. The template base gets a new TribeContributionViewModel from getViewModel and
 * inflates fragment_tribal_donation_instructions. bindViewModel then casts both and sets the
 * binding's viewModel variable.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentTribalDonationInstructionsBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class TribalDonationInstructionsFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts succeed only while createViewModel and the layout's generated binding class
        // stay as shown; otherwise ClassCastException.
        bindInstructionsViewModel((FragmentTribalDonationInstructionsBinding) binding, (TribeContributionViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribal_donation_instructions;
    }

    protected TribeContributionViewModel createViewModel() {
        return new TribeContributionViewModel();
    }

    protected void bindInstructionsViewModel(FragmentTribalDonationInstructionsBinding binding, TribeContributionViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

}
