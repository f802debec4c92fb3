/*
 * Singleton raw Comparator that casts both arguments to Friend and orders them with
 * GroupMemberListModel.compareByStatus; loadFriends uses it to sort friends by ascending status.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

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
    public int compare(Object item1, Object item2) {
        return GroupMemberListModel.compareByStatus((Friend) item1, (Friend) item2);
    }
}
