/*
 * Holds the data for a game's warm-up page: cover picture, detail, id, title, publish flag, banner
 * pictures, featured plays and images. It extends BaseObservable so a bound layout can be told to
 * refresh. notifyData copies every field from another response and then signals a single change
 * for the whole object. It also implements Serializable.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameWarmUpResponse extends BaseObservable implements Serializable {

    private String gameCoverPic;
    private String gameDetail;
    private String gameId;
    private String gameTitle;
    private int isPublish;
    private List<String> bannerPic;
    private List<BannerPic> featuredPlay;
    private List<String> images;

    public List<String> getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(List<String> bannerPic) {
        this.bannerPic = bannerPic;
    }

    public List<BannerPic> getFeaturedPlay() {
        return featuredPlay;
    }

    public void setFeaturedPlay(List<BannerPic> featuredPlay) {
        this.featuredPlay = featuredPlay;
    }

    public String getGameCoverPic() {
        return gameCoverPic;
    }

    public void setGameCoverPic(String gameCoverPic) {
        this.gameCoverPic = gameCoverPic;
    }

    public String getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(String gameDetail) {
        this.gameDetail = gameDetail;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * True only when gameId equals this fixed id. A null gameId gives false, because the literal
     * is the object whose equals is called.
     */
    public boolean isCampaign(){
        return "g9992".equals(gameId);
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    /**
     * Returns a new empty list when images is null, so callers can iterate without a null check.
     */
    public List<String> getImages() {
        return images == null ? new ArrayList<String>() : images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * Copies all eight fields through the setters and then calls notifyChange once, so observers
     * refresh every bound property after the copy is complete. Because the copy goes through
     * getImages, a source whose images are null leaves an empty list here, not null.
     */
    public void notifyData(GameWarmUpResponse response) {
        setBannerPic(response.getBannerPic());
        setFeaturedPlay(response.getFeaturedPlay());
        setGameCoverPic(response.getGameCoverPic());
        setGameDetail(response.getGameDetail());
        setGameId(response.getGameId());
        setGameTitle(response.getGameTitle());
        setImages(response.getImages());
        setIsPublish(response.getIsPublish());
        notifyChange();
    }
}
