/*
 * Holds a string durl and an int resVersion, with plain accessors and no logic.
 */
package com.lanlalin.blockymods.entity;

public class GameResInfo {

    private String durl;
    private int resVersion;

    public String getDurl() {
        return durl;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public int getResVersion() {
        return resVersion;
    }

    public void setResVersion(int resVersion) {
        this.resVersion = resVersion;
    }
}
