/*
 * Casts each received value to Boolean and passes it to onJoinResult: true refreshes the clan id
 * and turns tribe mode on, while false clears the session and shows a tip.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action1;

final class JoinResultAction implements Action1 {
    private final MakeFriendViewModel target;

    private JoinResultAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action1 create(MakeFriendViewModel target) {
        return new JoinResultAction(target);
    }

    @Override
    public void call(Object object) {
        target.onJoinResult((Boolean) object);
    }
}
