/*
 * Wraps the entry's "coupon" object in a Coupon. A missing coupon is built from an empty object,
 * so every field becomes an empty string.
 */
package com.aldenor.lockScreen.models.config.screens;

import com.aldenor.lockScreen.models.Coupon;

import org.json.JSONObject;

/**
 * A coupon page: the settings entry's "coupon".
 */
public class CouponModel extends ScreenModel {
    private final Coupon coupon;

    public CouponModel(JSONObject json) {
        super(json);
        JSONObject coupon = json.optJSONObject("coupon");
        this.coupon = new Coupon(coupon != null ? coupon : new JSONObject());
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
