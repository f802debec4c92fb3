/*
 * Adapts the chosen-game callback from a game picker dialog into a call on the party creation view
 * model, passing the dialog along so the view model can act on it.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.blockymods.view.dialog.choosegame.ChooseGameDialog;
import com.lanlalin.common.interfaces.OnDataListener;

final class AllGameIdInfoListener implements OnDataListener {

    private final PartyCreateViewModel viewModel;
    private final ChooseGameDialog dialog;

    private AllGameIdInfoListener(PartyCreateViewModel viewModel, ChooseGameDialog dialog) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    public static OnDataListener create(PartyCreateViewModel viewModel, ChooseGameDialog dialog) {
        return new AllGameIdInfoListener(viewModel, dialog);
    }

    @Override
    public void onSuccess(Object o) {
        // Casts the payload, so anything other than an AllGameIdInfo throws ClassCastException.
        viewModel.onGameSelected(dialog, (AllGameIdInfo) o);
    }
}
