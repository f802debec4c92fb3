/*
 * Hosts the tribe donation screen inside the template container. The base class obtains a
 * TribeContributionScreenViewModel, which starts loading donation info as soon as it is
 * constructed. The base class also inflates fragment_tribe_contribution and binds the two
 * together. Resume and pause are reported to Umeng, and each resume also logs a donation-entry
 * event to TalkingData. The template's right button opens the instructions page, titled with the
 * description string.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeContributionFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class TribeContributionFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The binding and view model types must match, TribeContributionFragmentBinding with
        // TribeContributionScreenViewModel, or these casts throw.
        bindContributionViewModel((TribeContributionFragmentBinding) binding, (TribeContributionScreenViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_contribution;
    }

    protected TribeContributionScreenViewModel createViewModel() {
        // The fragment context lets the view model show dialogs and send requests. Every
        // getViewModel call builds a new view model, which fires a fresh info request.
        return new TribeContributionScreenViewModel(context);
    }

    protected void bindContributionViewModel(TribeContributionFragmentBinding binding, TribeContributionScreenViewModel viewModel) {
        binding.setTribeContributionViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        TCAgent.onEvent(context, "clan_enter_donation");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void onRightButtonClick(View view) {
        TemplateUtils.startTemplate(context, TribalDonationInstructionsFragment.class, context.getString(R.string.description));
    }

}
