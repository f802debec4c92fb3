package com.lanlalin.common.widget.rv.msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Sent on a list model's insert token: puts items at the head or at the end of the list. The data
 * is one item or a List of items.
 */
public class InsertMsg {
    /** Position the items go to; END appends them. */
    public static final int END = -1;

    public final int position;
    public final List<Object> items;

    private InsertMsg(int position, Object data) {
        this.position = position;
        this.items = new ArrayList<>();
        if (data instanceof List) {
            items.addAll((List<?>) data);
        } else {
            items.add(data);
        }
    }

    public static InsertMsg createFirst(Object data) {
        return new InsertMsg(0, data);
    }

    public static InsertMsg createEnd(Object data) {
        return new InsertMsg(END, data);
    }
}
