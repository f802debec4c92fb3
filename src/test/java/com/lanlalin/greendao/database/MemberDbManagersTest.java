/*
 * Checks that tribe and party members can be looked up by user id, resetting each manager before
 * the test and again after the writes. A second tribe member row with the same user id must
 * replace the first, and an unknown id must read back as null.
 */
package com.lanlalin.greendao.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanlalin.greendao.entity.PartyMemberInfo;
import com.lanlalin.greendao.entity.TribeMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat's user info provider looks up tribe and party members by user id in their tables.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDbManagersTest {

    @Before
    public void setUp() throws Exception {
        Managers.reset(TribeMemberDbManager.class, PartyMemberDbManager.class);
    }

    @Test
    public void tribeMemberIsFoundByUserIdWithItsLatestValues() throws Exception {
        TribeMemberDbManager.getInstance().insert(new TribeMember(42L, 300, null, "http://h/42.png", "Alex", 10, 1, 2));
        // Same user id 42 with new experience, role and expiry date; the read below must give
        // these values.
        TribeMemberDbManager.getInstance().insert(new TribeMember(42L, 450, "2030-01-01", "http://h/42.png", "Alex", 20, 1, 2));
        Managers.reset(TribeMemberDbManager.class);

        TribeMember member = TribeMemberDbManager.getInstance().findById(42L);
        assertEquals(450, member.getExperience());
        assertEquals(20, member.getRole());
        assertEquals("2030-01-01", member.getExpireDate());
        // An id that was never stored reads back as null.
        assertNull(TribeMemberDbManager.getInstance().findById(43L));
    }

    @Test
    public void partyMemberIsFoundByUserId() throws Exception {
        PartyMemberDbManager.getInstance().insert(new PartyMemberInfo(8L, "Mia", "http://h/8.png"));
        // Reset so the lookup below opens the stored table again rather than reusing the instance
        // that wrote it.
        Managers.reset(PartyMemberDbManager.class);

        PartyMemberInfo member = PartyMemberDbManager.getInstance().findById(8L);
        assertEquals("Mia", member.getNickName());
        assertEquals("http://h/8.png", member.getPicUrl());
        assertNull(PartyMemberDbManager.getInstance().findById(9L));
    }
}
