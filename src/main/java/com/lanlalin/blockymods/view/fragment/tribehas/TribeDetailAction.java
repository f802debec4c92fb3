/*
 * Adapts a TribeInfoModel to Action0 so that running the action reloads the tribe detail;
 * TribeInfoModel registers one of these on its messenger token.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class TribeDetailAction implements Action0 {
    private final TribeInfoModel model;

    private TribeDetailAction(TribeInfoModel model) {
        this.model = model;
    }

    public static Action0 create(TribeInfoModel model) {
        return new TribeDetailAction(model);
    }

    @Override
    public void call() {
        this.model.loadTribeDetail();
    }
}
