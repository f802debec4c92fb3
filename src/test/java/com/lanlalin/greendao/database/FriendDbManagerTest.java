/*
 * Inserts friends through FriendDbManager and reads them back after dropping its shared instance,
 * so each read goes through a newly opened database. It covers every plain column, the nested
 * party and career objects kept as JSON, replacement of a row with the same user id, and deleting
 * rows by id and all at once.
 */
package com.lanlalin.greendao.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.FriendPartyStatus;
import com.lanlalin.greendao.entity.UserGameCareerInfo;
import com.lanlalin.greendao.entity.UserGameCareerTotalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The friend list is cached in the FRIEND table: the list pages read it first, then write back
 * what the backend answers (replacing by user id), and logout clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendDbManagerTest {

    @Before
    public void setUp() throws Exception {
        // Clears the shared manager so this test opens a database in its own application.
        Managers.reset(FriendDbManager.class);
    }

    /**
     * Builds a friend with every column filled, including the nested party status and career data
     * written as JSON columns. Only userId, alias and status vary between calls.
     */
    private static Friend friend(long userId, String alias, int status) {
        UserGameCareerInfo career = new UserGameCareerInfo();
        career.setKillCount(12);
        career.setGameTimeMap(Collections.singletonMap("g1001", 3600L));
        UserGameCareerTotalData data = new UserGameCareerTotalData();
        data.setUserGameCareerInfo(career);
        FriendPartyStatus party = new FriendPartyStatus(7, "room-1", 2, 4, 1, "g1001", "ps", 1, "team-9", 4, "Bed Wars", 0);
        return new Friend(userId, alias, "hello", "g1001", "Steve", "http://pic/1.png", status, "2030-01-01",
                2, 1, true, 55L, "Tribe", 10, false, "Bed Wars", 18, "en", "US", party, data);
    }

    @Test
    public void cachedFriendReadsBackWithEveryColumnAndItsJsonColumns() throws Exception {
        FriendDbManager.getInstance().insert(friend(1001L, null, 1));
        // Drops the cached manager, so the read below comes from the database and not from memory.
        Managers.reset(FriendDbManager.class);

        Friend read = FriendDbManager.getInstance().findById(1001L);

        // A null alias is written and must read back as null, not as empty text.
        assertNull(read.getAlias());
        assertEquals("Steve", read.getNickName());
        assertEquals(1, read.getStatus());
        assertTrue(read.getFriend());
        assertEquals(55L, read.getClanId());
        assertEquals(10, read.getRole());
        assertEquals("US", read.getCountry());
        assertEquals("team-9", read.getFriendPartyStatus().getTeamId());
        assertEquals(4, read.getFriendPartyStatus().getMax());
        assertEquals(12, read.getUserGameDataResponse().getUserGameCareerInfo().getKillCount());
        assertEquals(Long.valueOf(3600L), read.getUserGameDataResponse().getUserGameCareerInfo().getGameTimeMap().get("g1001"));
        // The month info was never set, so the nested object reads back without it.
        assertNull(read.getUserGameDataResponse().getUserGameMonthInfo());
    }

    @Test
    public void updateReplacesByUserIdAndDeleteAndClearRemove() throws Exception {
        FriendDbManager.getInstance().insert(friend(1001L, null, 1));
        FriendDbManager.getInstance().insert(friend(1002L, null, 1));
        // Same user id 1001 as the first insert, so this row replaces it: two rows remain, with
        // the new alias and status.
        FriendDbManager.getInstance().insert(friend(1001L, "Best", 10));
        Managers.reset(FriendDbManager.class);

        FriendDbManager manager = FriendDbManager.getInstance();
        assertEquals(2, manager.loadAll().size());
        assertEquals("Best", manager.findById(1001L).getAlias());
        assertEquals(10, manager.findById(1001L).getStatus());

        manager.deleteById(1002L);
        // A deleted id reads back as null, not as an empty friend.
        assertNull(manager.findById(1002L));
        assertEquals(1, manager.loadAll().size());

        manager.clearAll();
        assertTrue(manager.loadAll().isEmpty());
    }
}
