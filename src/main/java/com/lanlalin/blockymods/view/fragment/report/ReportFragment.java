/*
 * Shows the report-reason screen. It builds a ReportViewModel for the user id passed in the
 * fragment arguments and binds it to the fragment_report layout through the shared template
 * fragment.
 */
package com.lanlalin.blockymods.view.fragment.report;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentReportBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class ReportFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindReportModel((FragmentReportBinding) binding, (ReportViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    protected ReportViewModel createViewModel() {
        // The id is 0 when there are no arguments. Bundle.getLong also returns 0 for a missing
        // key, so both cases give the model 0L.
        long userId = 0L;

        Bundle bundle = getArguments();
        if(bundle != null) {
            userId = bundle.getLong("report.user.id");
        }

        return new ReportViewModel(context, userId);
    }

    protected void bindReportModel(FragmentReportBinding binding, ReportViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

}
