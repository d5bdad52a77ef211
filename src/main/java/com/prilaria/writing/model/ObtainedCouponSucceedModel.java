package com.prilaria.writing.model;

import org.litepal.crud.LitePalSupport;

/**
 * A coupon whose "obtained" popup has been shown, stored so it is shown once.
 */
public class ObtainedCouponSucceedModel extends LitePalSupport {

    private String couponId;

    public ObtainedCouponSucceedModel(String couponId) {
        this.couponId = couponId;
    }
}
