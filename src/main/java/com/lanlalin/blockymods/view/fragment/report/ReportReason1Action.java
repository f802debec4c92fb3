/*
 * Wraps the first report-reason click handler as an RxJava Action0, so that its ReplyCommand can
 * run it from the layout.
 */
package com.lanlalin.blockymods.view.fragment.report;

import rx.functions.Action0;

final class ReportReason1Action implements Action0 {
    private final ReportViewModel viewModel;

    private ReportReason1Action(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ReportViewModel viewModel) {
        return new ReportReason1Action(viewModel);
    }

    @Override
    public void call() {
        viewModel.onReportReason1Click();
    }
}
