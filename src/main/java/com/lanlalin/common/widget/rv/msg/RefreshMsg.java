package com.lanlalin.common.widget.rv.msg;

/**
 * Sent on a list model's refresh token: the list loads its data again from the start.
 */
public class RefreshMsg {

    public static RefreshMsg create() {
        return new RefreshMsg();
    }
}
