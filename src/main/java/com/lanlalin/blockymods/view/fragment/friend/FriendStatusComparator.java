/*
 * Stateless shared comparator that orders Friend rows by ascending getStatus value, found as the
 * difference of the two statuses; FriendListModel uses it to sort the loaded list.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import com.lanlalin.greendao.entity.Friend;

import java.util.Comparator;

final class FriendStatusComparator implements Comparator {
    private static final FriendStatusComparator instance = new FriendStatusComparator();

    private FriendStatusComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return ((Friend) paramObject1).getStatus() - ((Friend) paramObject2).getStatus();
    }
}
