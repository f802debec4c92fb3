/*
 * Holds a game's warm-up data: banner and featured pictures, cover, detail text, id, title,
 * images, publish flag and author. It is Serializable, and it is observable for data binding.
 * GameDao stores one of these per Game row as text in the WARM_UP_RESPONSE column through its
 * converter. notifyData copies every field from another instance and then fires a single change
 * notification; the individual setters fire none.
 */
package com.lanlalin.greendao.entity;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameWarmUpResponse extends BaseObservable implements Serializable {

    private List<String> bannerPic;

    private List<BannerPic> featuredPlay;

    private String gameCoverPic;

    private String gameDetail;

    private String gameId;

    private String gameTitle;

    private List<String> images;

    private int isPublish;

    private AuthorInfo authorInfo;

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
     * Returns true only when gameId equals this fixed id. Calling equals on the literal makes a
     * null gameId return false rather than throw.
     */
    public boolean isCampaign() {
        return "g9990".equals(gameId);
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

    public List<String> getImages() {
        // Never returns null. When images is unset, a new empty list is returned on each call, and
        // additions to that list are not kept in this object.
        return images == null ? new ArrayList<>() : images;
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
     * entity must be non-null. Lists and objects are copied by reference, so afterwards both
     * instances share them. Because images is read through getImages, a null source images becomes
     * an empty list here. notifyChange runs once, after every setter, so observers see only the
     * finished state.
     */
    public void notifyData(GameWarmUpResponse entity) {
        setBannerPic(entity.getBannerPic());
        setFeaturedPlay(entity.getFeaturedPlay());
        setGameCoverPic(entity.getGameCoverPic());
        setGameDetail(entity.getGameDetail());
        setGameId(entity.getGameId());
        setGameTitle(entity.getGameTitle());
        setImages(entity.getImages());
        setIsPublish(entity.getIsPublish());
        setAuthorInfo(entity.getAuthorInfo());
        notifyChange();
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }
}
