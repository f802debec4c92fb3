package com.lanlalin.blockymods.entity;

/**
 * The tribe's settings: freeVerify 1 lets anyone join without a check.
 */
public class ClanResponse {

    private int freeVerify;

    public int getFreeVerify() {
        return freeVerify;
    }
}
