/*
 * Describes what opening a chest gave: its type, name and image. When the reward was turned into
 * something else, a before and now pair of ChestBoxChange holds both sides.
 */
package com.lanlalin.blockymods.entity;

/**
 * What opening a chest gave; needTransform 1 when it turned into something else (before/now).
 */
public class ChestOpenBox {

    private String type;
    private String name;
    private String imgUrl;
    /**
     * The class comment gives 1 as the value for a reward that was transformed; before and now
     * matter only then.
     */
    private int needTransform;
    private ChestBoxChange before;
    private ChestBoxChange now;
    /**
     * The only field with a setter, so it can be flagged after the rest of the object is filled.
     */
    private boolean openBox;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNeedTransform() {
        return needTransform;
    }

    public ChestBoxChange getBefore() {
        return before;
    }

    public ChestBoxChange getNow() {
        return now;
    }

    public boolean isOpenBox() {
        return openBox;
    }

    public void setOpenBox(boolean openBox) {
        this.openBox = openBox;
    }
}
