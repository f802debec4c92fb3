/*
 * Raw Comparator singleton that casts both arguments to Friend and orders them with
 * FriendListModel.compareByStatus; any other argument type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import com.lanlalin.greendao.entity.Friend;

import java.util.Comparator;

final class FriendStatusComparator implements Comparator {
    private static final FriendStatusComparator INSTANCE = new FriendStatusComparator();

    private FriendStatusComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object x, Object y) {
        return FriendListModel.compareByStatus((Friend) x, (Friend) y);
    }
}
