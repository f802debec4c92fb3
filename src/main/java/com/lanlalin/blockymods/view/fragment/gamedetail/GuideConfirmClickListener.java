/*
 * Adapts the view model to the generic view click callback. The constructor is private, so
 * instances come only from create, and a click does nothing but call the view model.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import com.lanlalin.blockymods.interfaces.OnViewClickListener;

/**
 * Forwards clicks to {@link GameDetailViewModel#onGuideConfirmed()}.
 */
final class GuideConfirmClickListener implements OnViewClickListener {

    private final GameDetailViewModel viewModel;

    private GuideConfirmClickListener(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnViewClickListener create(GameDetailViewModel viewModel) {
        return new GuideConfirmClickListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.onGuideConfirmed();
    }
}
