package com.lanlalin.blockymods;

/**
 * Build flavour settings: this is the international build (not the China one), with recharge shown
 * and the engine-version log off.
 */
public class FlavorConfig {
    public static final boolean isChinaBuild = false;
    public static final Boolean hideRecharge = false;
    public static final boolean isLogEnabled = false;
}
