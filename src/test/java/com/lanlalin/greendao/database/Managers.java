package com.lanlalin.greendao.database;

import java.lang.reflect.Field;

/**
 * Test helper: drops a DbManager's shared instance, so the next getInstance() opens its database
 * in the current test's application (each test gets fresh files).
 */
final class Managers {
    private Managers() {
    }

    static void reset(Class<?>... managers) throws Exception {
        for (Class<?> manager : managers) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
