package com.lanlalin.blockymods.entity;

/**
 * A VIP privilege: which level has it and how it is shown.
 */
public class Privilege {

    private String type;
    private String level;
    private String textType;
    private boolean enable;

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getTextType() {
        return textType;
    }

    public boolean isEnable() {
        return enable;
    }
}
