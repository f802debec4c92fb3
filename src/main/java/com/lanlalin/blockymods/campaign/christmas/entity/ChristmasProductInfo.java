/*
 * Holds one pack's id, price text and status. Status and position are the only fields with
 * setters.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

/**
 * A christmas pack to buy: product id, price text and status (0 not bought).
 */
public class ChristmasProductInfo {

    private String productId;
    /**
     * The price is kept as text, so this class never does arithmetic with it.
     */
    private String productPrice;
    private int status;
    private int position;

    public String getProductId() {
        return productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
