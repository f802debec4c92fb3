/*
 * Timer callback that opens the friend info screen for a fixed context, intent info and Friend.
 * FriendOperations.openFriendInfo schedules it so the screen opens after a short delay on the main
 * thread.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;

import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.greendao.entity.Friend;

import rx.functions.Action1;

final class FriendInfoAction implements Action1 {

    private final Context context;
    private final FriendActivityIntentInfo info;
    private final Friend friend;

    private FriendInfoAction(Context context, FriendActivityIntentInfo info, Friend friend) {
        this.context = context;
        this.info = info;
        this.friend = friend;
    }

    public static Action1 create(Context context, FriendActivityIntentInfo info, Friend friend) {
        return new FriendInfoAction(context, info, friend);
    }

    @Override
    public void call(Object o) {
        // The emitted value is ignored; all three inputs were captured when the action was
        // created.
        ActivityNavigator.startFriendInfo(context, info, friend);
    }
}
