package com.lanlalin.common.widget.rv.msg;

import java.util.List;

/**
 * Sent on a list model's replace token: the given items take the place of the whole list.
 */
public class ReplaceMsg {
    public final List<?> items;

    private ReplaceMsg(List<?> items) {
        this.items = items;
    }

    public static ReplaceMsg create(List<?> items) {
        return new ReplaceMsg(items);
    }
}
