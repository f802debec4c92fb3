/*
 * Adapts RecommendViewModel.showAnnouncementDialog to an RxJava 1 Action0, so announcementCommand
 * opens the notice dialog when it is triggered.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action0;

final class AnnouncementDialogAction implements Action0 {
    private final RecommendViewModel viewModel;

    private AnnouncementDialogAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    /**
     * Each call builds a new action that keeps a reference to the given view model.
     */
    public static Action0 create(RecommendViewModel recommendViewModel) {
        return new AnnouncementDialogAction(recommendViewModel);
    }

    @Override
    public void call() {
        this.viewModel.showAnnouncementDialog();
    }
}
