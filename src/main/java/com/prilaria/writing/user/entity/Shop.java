package com.prilaria.writing.user.entity;

/**
 * A VIP product from the getShops response. money is the price as shown ("99.00"); price and
 * discount_price are in cents. The field names are the JSON keys.
 */
public class Shop {
    private int id;
    private String name;
    private String description;
    private String money;
    private int price;
    private int discount_price;
    private String tag;
    private String fakaLink;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMoney() {
        return money;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public String getTag() {
        return tag;
    }

    public String getFakaLink() {
        return fakaLink;
    }
}
