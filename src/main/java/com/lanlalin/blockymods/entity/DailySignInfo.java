/*
 * Holds one day of the weekly sign-in: what the day gives, its status and sign-in url, and what
 * watching an ad adds. Every field has a getter and a setter, so the object is plain data with no
 * logic of its own.
 */
package com.lanlalin.blockymods.entity;

/**
 * A day of the week sign-in: what it gives (type "gold", "diamond" or a decoration), status and the
 * sign-in url; the ad fields tell what watching an ad adds.
 */
public class DailySignInfo {

    /**
     * id is a long while dailyId is an int; the two are set and read independently of each other.
     */
    private long id;
    private int dailyId;
    /**
     * Text rather than a code: "gold", "diamond" or a decoration, as the class comment lists.
     */
    private String type;
    private String name;
    private int quantity;
    private int status;
    private String url;
    /**
     * An int, while adAndSignQuantity is a long; the two are stored apart, and nothing here
     * computes one from the other or from quantity.
     */
    private int adQuantity;
    private long adAndSignQuantity;
    /**
     * Text like type, kept apart from it, so the ad reward can be of a different kind than the
     * sign-in reward.
     */
    private String adType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDailyId() {
        return dailyId;
    }

    public void setDailyId(int dailyId) {
        this.dailyId = dailyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAdQuantity() {
        return adQuantity;
    }

    public void setAdQuantity(int adQuantity) {
        this.adQuantity = adQuantity;
    }

    public long getAdAndSignQuantity() {
        return adAndSignQuantity;
    }

    public void setAdAndSignQuantity(long adAndSignQuantity) {
        this.adAndSignQuantity = adAndSignQuantity;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
