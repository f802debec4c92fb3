/*
 * Holds one app-wide switch as a boxed Boolean constant, set to true.
 */
package com.lanlalin.game;

public final class FeatureFlags {

    public static final Boolean ENABLED = true;
}
