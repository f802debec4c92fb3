package com.lanlalin.blockymods.web.callback;

import com.lanlalin.common.base.web.OnResponseListener;

/**
 * A listener whose refusals keep the envelope's data: with GenericResponseAdapter a refused
 * purchase reaches onBuyFailed with the code, the message and what the server sent along (e.g.
 * whether an ad may make up for missing diamonds).
 */
public abstract class BaseWebCallback<T> extends OnResponseListener<T> {

    public abstract void onBuyFailed(int code, String message, T response);
}
