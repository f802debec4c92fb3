/*
 * Hosts the tribe task screen. The template inflates fragment_tribe_task, and createViewModel
 * builds a TribeTaskViewModel with the fragment's context, which bindTribeTask sets on the
 * binding. Each resume logs the clan_enter_task analytics event. The right toolbar button opens
 * TribalTaskStatementFragment through TemplateUtils, passing the description string.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeTaskFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeTaskFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The cast to TribeTaskViewModel holds because getViewModel returns what createViewModel
        // builds, so an override of createViewModel must keep returning that type.
        bindTribeTask((TribeTaskFragmentBinding) binding, (TribeTaskViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_task;
    }

    protected TribeTaskViewModel createViewModel() {
        return new TribeTaskViewModel(context);
    }

    protected void bindTribeTask(TribeTaskFragmentBinding binding, TribeTaskViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onEvent(context, "clan_enter_task");
    }

    @Override
    public void onRightButtonClick(View view) {
        TemplateUtils.startTemplate(context, TribalTaskStatementFragment.class, context.getString(R.string.description));
    }
}
