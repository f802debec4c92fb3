package com.lanlalin.common.base.model;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

/**
 * A model with one request of its own, which answers to the listener.
 */
public interface IDefaultModel<T> extends IModel {

    void loadData(Context context, OnResponseListener<T> listener);
}
