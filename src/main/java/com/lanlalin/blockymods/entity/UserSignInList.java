/*
 * Holder of one sign-in day. Every field is read-only except select, a local flag that callers set
 * to mark the chosen day.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * A day of the activity sign-in: its rewards, status 1 signed, special days.
 */
public class UserSignInList {

    private int signInId;
    /**
     * status and isSpecial are ints; status 1 means signed, and isSpecial's values are not defined
     * in this class.
     */
    private int status;
    private int isSpecial;
    private List<SignInReward> rewards;
    /**
     * select starts false and changes only through setSelect.
     */
    private boolean select;

    public int getSignInId() {
        return signInId;
    }

    public int getStatus() {
        return status;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public List<SignInReward> getRewards() {
        return rewards;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
