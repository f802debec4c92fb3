/*
 * Wraps TribeHasViewModel.openNotice as an RxJava Action0 for noticeCommand; the view model
 * decides, by role, between editor and read-only dialog.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class NoticeAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private NoticeAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new NoticeAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openNotice();
    }
}
