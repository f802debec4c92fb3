/*
 * Hosts the tribe detail screen: it inflates the detail layout, builds a TribeDetailViewModel from
 * the fragment arguments and binds it to the layout, and reports resume and pause to the Umeng
 * analytics agent. Building the view model also shows a loading dialog and logs a Firebase entry
 * event. The dialog is not kept here; the view model's load callbacks send a broadcast whose
 * action names closing that dialog.
 */
package com.lanlalin.blockymods.view.fragment.tribedetail;

import android.databinding.ViewDataBinding;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentTribeDetailBinding;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.common.base.app.TemplateFragment;
import com.umeng.analytics.MobclickAgent;

public class TribeDetailFragment extends TemplateFragment<FragmentTribeDetailBinding, TribeDetailViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_detail;
    }

    @Override
    protected TribeDetailViewModel getViewModel() {
        return createTribeDetailViewModel();
    }

    protected TribeDetailViewModel createTribeDetailViewModel() {
        new LoadingDialog(context).show();
        String enterType = "other";
        // The enter type falls back to "other" when the arguments lack "tribe.detail.enter.type".
        // getArguments must be non-null here, since the clan id is read from it as well.
        if (getArguments().getString("tribe.detail.enter.type") != null) {
            enterType = getArguments().getString("tribe.detail.enter.type");
        }
        FireBaseUtil.logEvent(context,"enter_clan_specific");
        return new TribeDetailViewModel(getActivity(),
                                        getArguments().getLong("tribe.clan.id"),
                                        enterType);
    }

    @Override
    protected void bindViewModel(FragmentTribeDetailBinding binding, TribeDetailViewModel viewModel) {
        bindDetailBinding(binding, viewModel);
    }

    protected void bindDetailBinding(FragmentTribeDetailBinding binding, TribeDetailViewModel viewModel) {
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
