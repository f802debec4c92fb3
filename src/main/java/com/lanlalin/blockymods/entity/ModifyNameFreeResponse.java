package com.lanlalin.blockymods.entity;

/**
 * Whether the next nickname change is free, and its price otherwise.
 */
public class ModifyNameFreeResponse {

    private boolean free;
    private int quantity;

    public boolean isFree() {
        return free;
    }

    public int getQuantity() {
        return quantity;
    }
}
