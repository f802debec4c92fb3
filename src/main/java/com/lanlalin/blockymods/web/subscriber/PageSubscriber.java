/*
 * Subscriber for responses carrying a PageData of T; it adds no behavior beyond ResponseSubscriber
 * except pinning isCheckNetwork to false.
 */
package com.lanlalin.blockymods.web.subscriber;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageData;

public class PageSubscriber<T, R extends HttpResponse<PageData<T>>> extends ResponseSubscriber<PageData<T>,R> {

    public PageSubscriber(OnResponseListener<PageData<T>> listener, ReplyCommand retryCommand) {
        super(listener, retryCommand);
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }
}
