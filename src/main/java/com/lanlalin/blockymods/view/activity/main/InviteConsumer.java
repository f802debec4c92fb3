/*
 * RxJava 2 consumer that waits for a Boolean result, then passes it to
 * PartyExistListener.onStoragePermissionResult together with the context, invite message and auth
 * info captured at creation. The three captured values are fixed for the life of the consumer.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;

import io.reactivex.functions.Consumer;

final class InviteConsumer implements Consumer {

    private final PartyExistListener presenter;
    private final Context context;
    private final InviteMessage message;
    private final PartyAuthInfo info;

    private InviteConsumer(PartyExistListener presenter, Context context, InviteMessage message, PartyAuthInfo info) {
        this.presenter = presenter;
        this.context = context;
        this.message = message;
        this.info = info;
    }

    public static Consumer create(PartyExistListener presenter, Context context, InviteMessage message, PartyAuthInfo info) {
        return new InviteConsumer(presenter, context, message, info);
    }

    @Override
    public void accept(Object value) {
        // The Boolean goes last, after the captured values. A non-Boolean emission throws
        // ClassCastException.
        this.presenter.onStoragePermissionResult(this.context, this.message, this.info, ((Boolean) value));
    }
}
