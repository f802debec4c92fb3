/*
 * Rx Action0 holding a hall item view model and the PartyAuthInfo from one join attempt. It is
 * registered for the download-success token, and each call records the game resources as current
 * and opens the party chat room.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import com.lanlalin.imchat.entity.PartyAuthInfo;

final class PrepareGameAction implements rx.functions.Action0 {
    private final PartyHallItemViewModel viewModel;
    private final PartyAuthInfo partyAuthInfo;

    private PrepareGameAction(PartyHallItemViewModel viewModel, PartyAuthInfo partyAuthInfo) {
        this.viewModel = viewModel;
        this.partyAuthInfo = partyAuthInfo;
    }

    public static rx.functions.Action0 create(PartyHallItemViewModel viewModel, PartyAuthInfo partyAuthInfo) {
        return new PrepareGameAction(viewModel, partyAuthInfo);
    }

    @Override
    public void call() {
        viewModel.prepareGameResource(partyAuthInfo);
    }
}
