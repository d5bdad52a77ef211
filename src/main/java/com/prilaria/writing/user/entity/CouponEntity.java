package com.prilaria.writing.user.entity;

/**
 * A coupon from Api.getCoupons. type "0" is a discount (priceNumber 0.88 = 8.8折) and "1" an
 * amount in yuan; shopId "-1" fits every shop; actived "0" means not yet activated. The field
 * names are the JSON keys.
 */
public class CouponEntity {
    private String couponId;
    private String type;
    private String priceNumber;
    private String shopId;
    private String actived;

    public String getCouponId() {
        return couponId;
    }

    public String getType() {
        return type;
    }

    public String getPriceNumber() {
        return priceNumber;
    }

    public String getShopId() {
        return shopId;
    }

    public String getActived() {
        return actived;
    }
}
