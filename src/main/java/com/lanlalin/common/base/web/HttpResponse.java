package com.lanlalin.common.base.web;

/**
 * The server's envelope around every answer: {"code": 1, "message": "SUCCESS", "data": ...}.
 * Code 1 is success; any other code is a refusal, which reaches the listener's onError with the
 * code and message.
 */
public class HttpResponse<T> {
    public static final int SUCCESS_CODE = 1;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public boolean isFailed() {
        return !isSuccess();
    }
}
