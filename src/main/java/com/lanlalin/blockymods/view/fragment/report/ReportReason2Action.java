/*
 * Wraps the second report-reason click handler as an RxJava Action0, so that its ReplyCommand can
 * run it from the layout.
 */
package com.lanlalin.blockymods.view.fragment.report;

import rx.functions.Action0;

final class ReportReason2Action implements Action0 {
    private final ReportViewModel viewModel;

    private ReportReason2Action(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ReportViewModel viewModel) {
        return new ReportReason2Action(viewModel);
    }

    @Override
    public void call() {
        viewModel.onReportReason2Click();
    }
}
