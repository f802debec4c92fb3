/*
 * Hosts the party hall screen. The template base inflates the hall layout, asks for a view model
 * and hands both to bindViewModel, which sets the view model on the generated binding. It also
 * reports page resume and pause to analytics.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.PartyHallBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class PartyHallFragment  extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindPartyHall((PartyHallBinding)binding, (PartyHallViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_hall;
    }

    protected PartyHallViewModel createViewModel() {
        // Logs an analytics event on each view model creation, so each call to getViewModel counts
        // once.
        TCAgent.onEvent(context, "party_list_time");
        return new PartyHallViewModel(context);
    }

    protected void bindPartyHall(PartyHallBinding binding, PartyHallViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept paired with the MobclickAgent call in onPause below.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

}
