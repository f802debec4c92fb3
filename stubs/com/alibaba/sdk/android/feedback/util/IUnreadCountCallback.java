package com.alibaba.sdk.android.feedback.util;

/** Small replacement for Alibaba's feedback SDK (not served): receives the unread reply count. */
public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String message);
}
