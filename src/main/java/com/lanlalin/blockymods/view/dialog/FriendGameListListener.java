/*
 * Raw OnDataListener that receives a FriendDialog's filtered game list, casts it to List and
 * forwards it to updateGameText; a null result passes through unchanged.
 */
package com.lanlalin.blockymods.view.dialog;

import com.lanlalin.common.interfaces.OnDataListener;

import java.util.List;

final class FriendGameListListener implements OnDataListener {
    private final FriendDialog target;

    private FriendGameListListener(FriendDialog target) {
        this.target = target;
    }

    public static OnDataListener of(FriendDialog friendDialog) {
        return new FriendGameListListener(friendDialog);
    }

    @Override
    public void onSuccess(Object games) {
        target.updateGameText((List) games);
    }
}
