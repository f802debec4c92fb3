package com.lanlalin.blockymods.entity;

/**
 * A recharge product (diamond pack or VIP). The ads entry (free) is made locally from the daily
 * ads task: its diamonds are the task's quantity.
 */
public class ProductEntity implements java.io.Serializable {

    private int id;
    private String productId;
    private double price;
    private int diamonds;
    private int gift;
    private int currency;
    private String desc;
    private String resourcePic;
    private String depreciateString;
    private boolean free;
    private boolean vip;
    private int level;
    private int month;

    public ProductEntity(int diamonds, boolean free, int currency) {
        this.diamonds = diamonds;
        this.free = free;
        this.currency = currency;
    }

    public ProductEntity() {
    }

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getGift() {
        return gift;
    }

    public int getCurrency() {
        return currency;
    }

    public String getDesc() {
        return desc;
    }

    public String getResourcePic() {
        return resourcePic;
    }

    public void setResourcePic(String resourcePic) {
        this.resourcePic = resourcePic;
    }

    public String getDepreciateString() {
        return depreciateString;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isVip() {
        return vip;
    }

    public int getLevel() {
        return level;
    }

    public int getMonth() {
        return month;
    }

    /**
     * The bonus text shown on a product card, e.g. "+50"; empty without a bonus.
     */
    public String addGiftText() {
        return gift > 0 ? "+" + gift : "";
    }

    public String getAddGift() {
        return addGiftText();
    }

    public String getStringPrice() {
        return String.valueOf(price);
    }
}
