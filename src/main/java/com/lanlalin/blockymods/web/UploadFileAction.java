/*
 * Wraps AccountApi.uploadFile in an rx Action0: create stores a context, a File, a text string and
 * a listener, and call() forwards all four in that order.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import java.io.File;

import rx.functions.Action0;

final class UploadFileAction implements Action0 {

    private final Context context;

    /**
     * Only a path reference; nothing here checks that the file exists or is readable before
     * uploadFile receives it.
     */
    private final File file;

    private final String text;

    private final OnResponseListener listener;

    private UploadFileAction(Context context, File file, String text,
                             OnResponseListener listener) {
        this.context = context;
        this.file = file;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, File file, String text,
                                 OnResponseListener listener) {
        return new UploadFileAction(context, file, text, listener);
    }

    /**
     * The text follows the file in the forwarded call, matching the constructor's order.
     */
    @Override
    public void call() {
        AccountApi.uploadFile(context, file, text, listener);
    }
}
