/*
 * Checks the shop cache query for one menu. Items from several menus are inserted, one of them
 * twice, and the test expects back only the chosen menu's items, each once, in the order new
 * first, then order field descending, then id descending, with the other columns intact.
 */
package com.lanlalin.greendao.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlalin.greendao.entity.ShopDecorationCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The dress shop shows its cached items of a menu before the backend answers: only that menu's
 * items, new ones first, then by the shop's order field and id, both descending.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDecorationDbManagerTest {

    @Before
    public void setUp() throws Exception {
        Managers.reset(ShopDecorationDbManager.class);
    }

    /**
     * Only id, isNew, orderField and menuType vary; every other column gets the same value.
     */
    private static ShopDecorationCache item(long id, int isNew, int orderField, int menuType) {
        return new ShopDecorationCache(id, 1, "details " + id, 7, "http://icon/" + id, isNew, "item " + id,
                120L, -1, "res." + id, 1, 3L, 0, true, menuType, orderField);
    }

    @Test
    public void menuQueryKeepsOnlyThatMenuNewestAndHighestOrderFirst() throws Exception {
        ShopDecorationDbManager manager = ShopDecorationDbManager.getInstance();
        manager.insert(item(1, 0, 5, 2));
        manager.insert(item(2, 1, 1, 2));
        manager.insert(item(3, 0, 9, 2));
        manager.insert(item(4, 0, 5, 2));
        // Item 5 is new and has the highest order field, but it belongs to menu 3, so the query
        // for menu 2 must leave it out.
        manager.insert(item(5, 1, 9, 3));
        // Item 4 again with the same values; it must still appear only once.
        manager.insert(item(4, 0, 5, 2));
        Managers.reset(ShopDecorationDbManager.class);

        List<ShopDecorationCache> cached = ShopDecorationDbManager.getInstance().queryByMenuType(2);

        List<Long> ids = new ArrayList<>();
        for (ShopDecorationCache cache : cached) {
            ids.add(cache.getId());
        }
        // Trace: 2 is the only new item, so it comes first. Item 3 has order field 9. Items 4 and
        // 1 share order field 5 and are ordered by id descending, giving 4 then 1.
        assertEquals(java.util.Arrays.asList(2L, 3L, 4L, 1L), ids);
        ShopDecorationCache first = cached.get(0);
        assertEquals("res.2", first.getResourceId());
        assertEquals(120L, first.getPrice());
        assertEquals(-1, first.getQuantity());
        assertTrue(first.getIsBuySuccess());
        // A menu with no cached items gives an empty list.
        assertTrue(ShopDecorationDbManager.getInstance().queryByMenuType(4).isEmpty());
    }
}
