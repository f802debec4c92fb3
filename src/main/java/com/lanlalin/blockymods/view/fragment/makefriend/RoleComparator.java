/*
 * A single shared comparator casts both items to clan member beans and delegates to compareRole,
 * so members are ordered by descending role; sortMembers uses it on the filtered list.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import com.lanlalin.blockymods.entity.TribeClanMembersBean;

import java.util.Comparator;

final class RoleComparator implements Comparator {
    private static final RoleComparator instance = new RoleComparator();

    private RoleComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return MakeFriendHelper.compareRole((TribeClanMembersBean) object1, (TribeClanMembersBean) object2);
    }
}
