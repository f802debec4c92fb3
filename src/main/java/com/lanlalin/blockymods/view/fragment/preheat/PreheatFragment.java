/*
 * Hosts the preheat screen. The template base class asks getViewModel for a PreheatScreenViewModel
 * built from the fragment's game id argument. It then passes the binding to bindViewModel, which
 * casts both objects to their concrete types and sets the model on the layout. Resume and pause
 * are forwarded to MobclickAgent for session timing.
 */
package com.lanlalin.blockymods.view.fragment.preheat;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentPreheatBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class PreheatFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindModel((FragmentPreheatBinding) binding, (PreheatScreenViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preheat;
    }

    protected PreheatScreenViewModel createViewModel() {
        // The arguments bundle must be set, because a missing bundle throws here. A missing key
        // passes a null game id on to the warm-up request.
        String id = getArguments().getString("preheat.game.id");
        return new PreheatScreenViewModel(context, id);
    }

    protected void bindModel(FragmentPreheatBinding binding, PreheatScreenViewModel model) {
        binding.setViewModel(model);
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
