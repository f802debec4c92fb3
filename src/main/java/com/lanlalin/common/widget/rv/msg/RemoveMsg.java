package com.lanlalin.common.widget.rv.msg;

/**
 * Sent on a list model's remove token: takes the item at index out of the list.
 */
public class RemoveMsg {
    public final int index;

    private RemoveMsg(int index) {
        this.index = index;
    }

    public static RemoveMsg createIndex(int index) {
        return new RemoveMsg(index);
    }
}
