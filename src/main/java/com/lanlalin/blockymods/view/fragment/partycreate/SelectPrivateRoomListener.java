/*
 * Defers a private-room choice until the dialog's button is clicked; the room type and option are
 * captured at creation and passed unchanged to selectPrivateRoom on the view model it holds.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

final class SelectPrivateRoomListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {

    private final PartyCreateViewModel viewModel;
    private final int roomType;
    private final int roomOption;

    private SelectPrivateRoomListener(PartyCreateViewModel viewModel, int roomType, int roomOption) {
        this.viewModel = viewModel;
        this.roomType = roomType;
        this.roomOption = roomOption;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(PartyCreateViewModel viewModel, int roomType, int roomOption) {
        return new SelectPrivateRoomListener(viewModel, roomType, roomOption);
    }

    @Override
    public void onClick() {
        // Every click repeats the same selection with the captured values.
        viewModel.selectPrivateRoom(roomType, roomOption);
    }
}
