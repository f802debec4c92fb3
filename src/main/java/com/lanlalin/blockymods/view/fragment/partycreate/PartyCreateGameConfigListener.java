/*
 * Forwards a loaded party game configuration to the view model, together with a flag fixed at
 * creation that tells whether this load was a reload.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.entity.PartyCreateGameConfig;
import com.lanlalin.common.interfaces.OnDataListener;

final class PartyCreateGameConfigListener implements OnDataListener {

    private final PartyCreateViewModel viewModel;
    private final boolean isReload;

    private PartyCreateGameConfigListener(PartyCreateViewModel viewModel, boolean isReload) {
        this.viewModel = viewModel;
        this.isReload = isReload;
    }

    public static OnDataListener create(PartyCreateViewModel viewModel, boolean isReload) {
        return new PartyCreateGameConfigListener(viewModel, isReload);
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the payload is not a PartyCreateGameConfig.
        viewModel.onGameConfigLoaded(isReload, (PartyCreateGameConfig) o);
    }
}
