package com.lanlalin.common.interfaces;

/**
 * Receives a result that is ready.
 */
public interface OnDataListener<T> {

    void onSuccess(T data);
}
