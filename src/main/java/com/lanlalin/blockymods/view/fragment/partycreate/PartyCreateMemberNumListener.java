/*
 * Bridges the member-count dialog's data callback to the party creation view model. The
 * constructor is private, so the dialog and view model are captured once through the static
 * factory.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.blockymods.view.dialog.choosemembernum.ChooseMemberNumDialog;
import com.lanlalin.common.interfaces.OnDataListener;

final class PartyCreateMemberNumListener implements OnDataListener {

    private final PartyCreateViewModel viewModel;
    private final ChooseMemberNumDialog dialog;

    private PartyCreateMemberNumListener(PartyCreateViewModel viewModel, ChooseMemberNumDialog dialog) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    public static OnDataListener create(PartyCreateViewModel viewModel, ChooseMemberNumDialog dialog) {
        return new PartyCreateMemberNumListener(viewModel, dialog);
    }

    @Override
    public void onSuccess(Object o) {
        // The payload must be a PartyCreateMemberNum or the cast throws.
        viewModel.onMemberNumSelected(dialog, (PartyCreateMemberNum) o);
    }
}
