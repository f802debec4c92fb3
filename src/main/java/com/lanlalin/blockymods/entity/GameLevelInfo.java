/*
 * Holds the user's game level integral as a single long with a getter and a setter.
 */
package com.lanlalin.blockymods.entity;

/**
 * The user's game level integral.
 */
public class GameLevelInfo {

    private long integral;

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }
}
