package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

/**
 * Forwards a bottom-dialog menu tap to onEditDataClick on the captured view model, which stays
 * referenced while the listener is held.
 */
final /* synthetic */ class TribeHasViewModel$$Lambda$17 implements BottomDialog.OnClickListener {
    private final TribeHasViewModel arg$1;

    private TribeHasViewModel$$Lambda$17(TribeHasViewModel tribeHasViewModel) {
        this.arg$1 = tribeHasViewModel;
    }

    public static BottomDialog.OnClickListener lambdaFactory$(TribeHasViewModel tribeHasViewModel) {
        return new TribeHasViewModel$$Lambda$17(tribeHasViewModel);
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        this.arg$1.onEditDataClick(bottomDialog);
    }
}
