/*
 * Deferred RxJava 1 action that captures an invite message, a context and auth info at creation.
 * When run, it passes all three with the MainModel to the static MainModel.access$7900.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;

import rx.functions.Action0;

final class InviteAction implements Action0 {

    /**
     * Captured once at creation. If the invite needs different data, build a new action.
     */
    private final MainModel presenter;
    private final InviteMessage message;
    private final Context context;
    private final PartyAuthInfo info;

    private InviteAction(MainModel presenter, InviteMessage message, Context context, PartyAuthInfo info) {
        this.presenter = presenter;
        this.message = message;
        this.context = context;
        this.info = info;
    }

    public static Action0 create(MainModel presenter, InviteMessage message, Context context, PartyAuthInfo info) {
        return new InviteAction(presenter, message, context, info);
    }

    @Override
    public void call() {
        // Argument order here is MainModel, message, context, info, which differs from
        // InviteConsumer's context-first order.
        MainModel.access$7900(this.presenter, this.message, this.context, this.info);
    }
}
