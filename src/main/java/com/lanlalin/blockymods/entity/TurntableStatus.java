package com.lanlalin.blockymods.entity;

/**
 * The lucky wheel's state: isFree > 0 when a free turn is left.
 */
public class TurntableStatus {

    private int isFree;

    public int getIsFree() {
        return isFree;
    }
}
