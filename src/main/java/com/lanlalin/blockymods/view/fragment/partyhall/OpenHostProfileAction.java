/*
 * Rx Action0 wrapping one hall item view model; each call opens the profile of that item's host,
 * and it backs the item's profile command.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

final class OpenHostProfileAction implements rx.functions.Action0 {

    private final PartyHallItemViewModel viewModel;

    private OpenHostProfileAction(PartyHallItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action0 create(PartyHallItemViewModel viewModel) {
        return new OpenHostProfileAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openHostProfile();
    }
}
