/*
 * Holds one help-page question with its title and description, which are set through the
 * constructor and only read after that.
 */
package com.lanlalin.blockymods.entity;

/**
 * A question of the help page.
 */
public class HelpDetailInfo {

    private String title;
    private String des;

    public HelpDetailInfo(String title, String des) {
        this.title = title;
        this.des = des;
    }

    public HelpDetailInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
