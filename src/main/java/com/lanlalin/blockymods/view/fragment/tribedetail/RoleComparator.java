/*
 * Sorts clan members by role through one shared, stateless instance, handing the work to
 * TribeDetailViewModel.compareByRole; compare casts both arguments to TribeClanMembersBean, so any
 * other element type throws.
 */
package com.lanlalin.blockymods.view.fragment.tribedetail;

import com.lanlalin.blockymods.entity.TribeClanMembersBean;

import java.util.Comparator;

final class RoleComparator implements Comparator {
    private static final RoleComparator INSTANCE = new RoleComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    private RoleComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return TribeDetailViewModel.compareByRole(((TribeClanMembersBean) first), ((TribeClanMembersBean) second));
    }
}
