/*
 * Subscriber for responses whose payload is a List of T; error handling and listener delivery are
 * inherited from ResponseSubscriber, and it only pins isCheckNetwork to false.
 */
package com.lanlalin.blockymods.web.subscriber;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class ListSubscriber<T, R extends HttpResponse<List<T>>> extends ResponseSubscriber<List<T>,R> {

    public ListSubscriber(OnResponseListener<List<T>> listener, ReplyCommand retryCommand) {
        super(listener, retryCommand);
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }
}
