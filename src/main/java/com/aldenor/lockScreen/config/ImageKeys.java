package com.aldenor.lockScreen.config;

/**
 * Names of the drawable resources that ImageLoader.loadResource loads.
 */
public class ImageKeys {
    public static final String BANNER_LAYOUT = "banner_layout";
    public static final String COUPON_LOGO = "coupon_logo";
}
