/*
 * Orders GameAttribute objects by delegating each comparison to
 * CareerPentagonView.compareGameTime. getInstance returns the single eagerly built instance, which
 * holds no state.
 */
package com.lanlalin.blockymods.view.widget;

import com.lanlalin.blockymods.entity.GameAttribute;

import java.util.Comparator;

final class GameAttributeComparator implements Comparator {
    private static final GameAttributeComparator instance = new GameAttributeComparator();

    private GameAttributeComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be GameAttribute instances, or the casts throw.
        return CareerPentagonView.compareGameTime((GameAttribute) lhs, (GameAttribute) rhs);
    }
}
