package com.lanlalin.blockymods.utils.logic;

import rx.functions.Action1;

/**
 * The delayed task of RongChatUtils.startDelayedTask: when the timer fires, a help message goes
 * to the user the task was made for.
 */
final class TimerSubscriber implements Action1<Long> {
    private final long userId;

    private TimerSubscriber(long userId) {
        this.userId = userId;
    }

    static TimerSubscriber create(long userId) {
        return new TimerSubscriber(userId);
    }

    @Override
    public void call(Long tick) {
        RongChatUtils.sendHelpMessage(userId, tick);
    }
}
