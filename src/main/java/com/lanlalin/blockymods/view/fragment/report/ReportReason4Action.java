/*
 * Wraps the fourth report-reason click handler as an RxJava Action0, so that its ReplyCommand can
 * run it from the layout.
 */
package com.lanlalin.blockymods.view.fragment.report;

import rx.functions.Action0;

final class ReportReason4Action implements Action0 {
    private final ReportViewModel viewModel;

    private ReportReason4Action(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ReportViewModel viewModel) {
        return new ReportReason4Action(viewModel);
    }

    @Override
    public void call() {
        viewModel.onReportReason4Click();
    }
}
