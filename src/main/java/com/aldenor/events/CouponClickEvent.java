package com.aldenor.events;

/**
 * Reported when a coupon has been opened.
 */
public class CouponClickEvent {
    public final String name;

    public CouponClickEvent(String name) {
        this.name = name;
    }
}
