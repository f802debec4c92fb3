/*
 * Wraps the detail view model's text handler as an RxJava Action1. It casts each emitted value to
 * String, so that the counter and the stored report text update.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import rx.functions.Action1;

final class TextChangedAction implements Action1 {
    private final ReportDetailViewModel viewModel;

    private TextChangedAction(ReportDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ReportDetailViewModel viewModel) {
        return new TextChangedAction(viewModel);
    }

    @Override
    public void call(Object text) {
        viewModel.onTextChanged((String) text);
    }
}
