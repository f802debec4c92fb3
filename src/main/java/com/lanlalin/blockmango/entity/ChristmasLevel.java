/*
 * Serializable holder for one level-and-experience result: the constructor fills all seven fields,
 * and getters and setters read or replace them one by one with no checks or derived values, except
 * getStringAddExp, which formats addExp for display.
 */
package com.lanlalin.blockmango.entity;

import java.io.Serializable;

public class ChristmasLevel implements Serializable {
    //当前等级
    private int curLv;
    //升到等级
    private int toLv;
    //增加的经验者
    private int addExp;
    //当前的经验
    private int curExp;
    //升到的经验
    private int toExp;
    //升级经验
    private int upExp;
    /**
     * 0没升级，1升级
     */
    private int status;

    /**
     * Arguments follow field order and are all ints, so swapped values still compile; pass them as
     * curLv, toLv, addExp, curExp, toExp, upExp, status.
     */
    public ChristmasLevel(int curLv, int toLv, int addExp, int curExp, int toExp, int upExp,int status) {
        this.curLv = curLv;
        this.toLv = toLv;
        this.addExp = addExp;
        this.curExp = curExp;
        this.toExp = toExp;
        this.upExp = upExp;
        this.status=status;
    }

    public int getCurLv() {
        return curLv;
    }

    public void setCurLv(int curLv) {
        this.curLv = curLv;
    }

    public int getToLv() {
        return toLv;
    }

    public void setToLv(int toLv) {
        this.toLv = toLv;
    }

    public int getAddExp() {
        return addExp;
    }
    /**
     * Prefixes a plus sign by string concatenation, e.g. addExp 30 gives "+30" and 0 gives "+0".
     */
    public String getStringAddExp() {
        return "+"+addExp;
    }

    public void setAddExp(int addExp) {
        this.addExp = addExp;
    }

    public int getCurExp() {
        return curExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public int getToExp() {
        return toExp;
    }

    public void setToExp(int toExp) {
        this.toExp = toExp;
    }

    public int getUpExp() {
        return upExp;
    }

    public void setUpExp(int upExp) {
        this.upExp = upExp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
