/*
 * Serializable picture entry that can also carry a game's detail text in place of a picture.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * A picture of a game's warm-up and introduction pages.
 */
public class BannerPic implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;
    private String describe;
    private String gameDetail;
    private boolean first;

    /**
     * picUrl and describe stay null on this path, and they have no setters. Only field-level
     * population fills them.
     */
    public BannerPic(String gameDetail, boolean first) {
        this.gameDetail = gameDetail;
        this.first = first;
    }

    public BannerPic() {
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGameDetail() {
        return gameDetail;
    }

    public boolean isFirst() {
        return first;
    }
}
