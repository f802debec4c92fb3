package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

/**
 * Forwards a bottom-dialog menu tap to the view model's lambda$onSettingClick$302, passing the
 * dialog through unchanged.
 */
final /* synthetic */ class TribeHasViewModel$$Lambda$18 implements BottomDialog.OnClickListener {
    private final TribeHasViewModel arg$1;

    private TribeHasViewModel$$Lambda$18(TribeHasViewModel tribeHasViewModel) {
        this.arg$1 = tribeHasViewModel;
    }

    public static BottomDialog.OnClickListener lambdaFactory$(TribeHasViewModel tribeHasViewModel) {
        return new TribeHasViewModel$$Lambda$18(tribeHasViewModel);
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        this.arg$1.onMemberManageClick(bottomDialog);
    }
}
