package com.lanlalin.blockymods.entity;

/**
 * A banner of the tribe pages.
 */
public class TribeBanner {

    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
