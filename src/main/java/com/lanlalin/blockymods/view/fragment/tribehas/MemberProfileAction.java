package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

/**
 * Backs profileCommand by calling openProfile on the captured row, so the self-row check there
 * still applies.
 */
final /* synthetic */ class MemberProfileAction implements Action0 {
    private final TribeMemberItemViewModel arg$1;

    private MemberProfileAction(TribeMemberItemViewModel tribeMemberItemViewModel) {
        this.arg$1 = tribeMemberItemViewModel;
    }

    public static Action0 lambdaFactory$(TribeMemberItemViewModel tribeMemberItemViewModel) {
        return new MemberProfileAction(tribeMemberItemViewModel);
    }

    @Override
    public void call() {
        this.arg$1.openProfile();
    }
}
