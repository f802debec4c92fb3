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

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTextType() {
        return textType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
