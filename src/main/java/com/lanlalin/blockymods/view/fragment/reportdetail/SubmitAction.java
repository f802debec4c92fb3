/*
 * Wraps the detail view model's submit method as an RxJava Action0, so that the layout's submit
 * ReplyCommand can start the upload.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import rx.functions.Action0;

final class SubmitAction implements Action0 {
    private final ReportDetailViewModel viewModel;

    private SubmitAction(ReportDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ReportDetailViewModel viewModel) {
        return new SubmitAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.submit();
    }
}
