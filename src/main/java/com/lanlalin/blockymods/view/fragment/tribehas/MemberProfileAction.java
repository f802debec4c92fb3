/*
 * Binds one member row to an Action0, so a command can run it and call openProfile on that row.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class MemberProfileAction implements Action0 {
    private final TribeMemberItemViewModel item;

    private MemberProfileAction(TribeMemberItemViewModel item) {
        this.item = item;
    }

    public static Action0 create(TribeMemberItemViewModel item) {
        return new MemberProfileAction(item);
    }

    @Override
    public void call() {
        this.item.openProfile();
    }
}
