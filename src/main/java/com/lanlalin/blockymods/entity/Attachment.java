package com.lanlalin.blockymods.entity;

import java.io.Serializable;

/**
 * An attachment (reward) of a mail: type, quantity, name and icon.
 */
public class Attachment implements Serializable {

    private int type;
    private int qty;
    private String name;
    private String icon;

    public int getType() {
        return type;
    }

    public int getQty() {
        return qty;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
