package com.lanlalin.blockymods.web.adapter;

import com.lanlalin.blockymods.web.callback.BaseWebCallback;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * Passes a successful envelope's data to onSuccess. A refusal goes to a BaseWebCallback's
 * onBuyFailed together with the envelope's data; any other listener gets onError.
 */
public class GenericResponseAdapter<T> implements IOnResponseAdapter<T> {

    @Override
    public void onResponse(HttpResponse<T> response, OnResponseListener<T> listener) {
        if (response.isSuccess()) {
            listener.onSuccess(response.getData());
        } else if (listener instanceof BaseWebCallback) {
            ((BaseWebCallback<T>) listener).onBuyFailed(response.getCode(), response.getMessage(), response.getData());
        } else {
            listener.onError(response.getCode(), response.getMessage());
        }
    }
}
