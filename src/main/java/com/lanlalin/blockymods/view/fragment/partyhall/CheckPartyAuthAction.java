/*
 * Rx Action0 that runs the auth check for joining the party shown by one hall item each time it is
 * invoked; it backs that item's join command.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

final class CheckPartyAuthAction implements rx.functions.Action0 {

    private final PartyHallItemViewModel viewModel;

    private CheckPartyAuthAction(PartyHallItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action0 create(PartyHallItemViewModel viewModel) {
        return new CheckPartyAuthAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.checkPartyAuth();
    }
}
