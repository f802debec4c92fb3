package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

/**
 * The Messenger callback for "token.tribe.has". It re-runs loadTribeDetail on the captured model,
 * which stays referenced until it is unregistered.
 */
final /* synthetic */ class TribeDetailAction implements Action0 {
    private final TribeInfoModel arg$1;

    private TribeDetailAction(TribeInfoModel tribeInfoModel) {
        this.arg$1 = tribeInfoModel;
    }

    public static Action0 lambdaFactory$(TribeInfoModel tribeInfoModel) {
        return new TribeDetailAction(tribeInfoModel);
    }

    @Override
    public void call() {
        this.arg$1.loadTribeDetail();
    }
}
